package com.lanmenex.syretro.sdk.product.entity;

/**
 * Speaker verify code (GET /api/v1/speaker/creat_verify_code).
 */
public class WCloudSpeakerVerifyCode {
    public String code;

    public String getCode() {
        return code;
    }
}
