/*
 * Holds a temporary credential set (key id, key secret, expiration, security token) together with
 * a message and a numeric status code. Getters and setters read or replace the public fields
 * directly.
 */
package com.lanmenex.syretro.sdk.login.entity;

public class WCloudOSSConfig{
    public String AccessKeyId;
    public String AccessKeySecret;
    public String Expiration;
    public String SecurityToken;
    public String msg;
    /**
     * Unlike the String status code in OSSTokenEntity, this one is an int, so it stays 0 until it
     * is set.
     */
    public int StatusCode;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public String getMsg() {
        return msg;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }
}
