/*
 * Holds a pairing token returned for network setup. It carries an int expiry from expire_time, a
 * type string from paring_type, and region and token strings bound under their own field names.
 * The fields are public, and the getters and setters only read and assign them. A response missing
 * expire_time leaves 0.
 */
package com.lanmenex.syretro.sdk.device.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudParingToken {
    /**
     * 过期时间
     */
    @SerializedName("expire_time")
    public int expireTime;
    /**
     * 配网类型
     */
    @SerializedName("paring_type")
    public String paringType;
    /**
     * 所属区域
     */
    public String  region;
    /**
     * token值
     */
    public String token;


    public int getExpireTime() {
        return expireTime;
    }
    public String getParingType() {
        return paringType;
    }
    public String getRegion() {
        return region;
    }
    public String getToken() {
        return token;
    }
    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }
    public void setParingType(String paringType) {
        this.paringType = paringType;
    }
    public void setRegion(String region) {
        this.region = region;
    }
    public void setToken(String token) {
        this.token = token;
    }
}
