/*
 * Carries a login authorization: access and refresh tokens, an expiry period, ids, an update time
 * and a user name. Gson SerializedName annotations bind each field to its JSON key, and the
 * getters and setters read or replace the public fields directly.
 */
package com.lanmenex.syretro.sdk.login.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class WCloudAuthorization {
    /**
     * When reading, Gson accepts either accessToken or access_token, but it always writes
     * accessToken; if both keys appear, the one read last wins.
     */
    @SerializedName(value = "accessToken", alternate = {"access_token"})
    public String accessToken;
    @SerializedName("expirePeriod")
    public String expirePeriod; //过期时间
    @SerializedName("id")
    public String id;
    @SerializedName(value = "refresh_token")
    public String refreshToken;
    @SerializedName("uid")
    public String uid;
    /**
     * How the updateAt text becomes a Date depends on how the Gson instance handles dates.
     */
    @SerializedName("updateAt")
    public Date updateAt;
    /**
     * Reading accepts mobile, email or username for this one field, so a response that holds
     * several of them keeps only the last one read; writing always uses mobile.
     */
    @SerializedName(value = "mobile", alternate = {"email", "username"})
    public String userName;

    public String getAccessToken() {
        return accessToken;
    }

    public String getExpirePeriod() {
        return expirePeriod;
    }

    public String getId() {
        return id;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUid() {
        return uid;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpirePeriod(String expirePeriod) {
        this.expirePeriod = expirePeriod;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
