/*
 * Holds the parts of an STS authorization token (access key id, key secret, expiration and
 * security token) plus a status code, each a public String that its getter and setter read or
 * replace directly, with no checks or conversion. Any name-based JSON binding has to use the
 * capitalized field names exactly as written.
 */
package com.lanmenex.syretro.sdk.login.entity;

/**
 * @description use：获取STS鉴权Token
 */
public class OSSTokenEntity {
    public String AccessKeyId;
    public String AccessKeySecret;
    public String Expiration;
    public String SecurityToken;
    /**
     * StatusCode is kept as a String, so any numeric test on it must parse it first.
     */
    public String StatusCode;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public String getStatusCode() {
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

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }
}
