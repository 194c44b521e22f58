package com.lanmenex.syretro.login.data;

/**
 * One entry of assets/countries.json ({"list":[...]}); the stored country region is this bean as
 * JSON.
 */
public class Country {

    private String name;
    private String code;
    private String phoneCode;

    public String getPhoneCode() {
        return phoneCode;
    }
}
