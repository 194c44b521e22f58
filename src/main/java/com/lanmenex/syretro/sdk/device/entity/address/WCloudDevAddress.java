/*
 * Gson data holder for a JSON object whose "addr_list" array is read into, and written from, a
 * single Integer array field.
 */
package com.lanmenex.syretro.sdk.device.entity.address;

import com.google.gson.annotations.SerializedName;

public class WCloudDevAddress {
    @SerializedName("addr_list")
    public Integer[] addressList;

    public Integer[] getAddressList() {
        return addressList;
    }

    public void setAddressList(Integer[] addressList) {
        this.addressList = addressList;
    }
}
