package com.lanmenex.syretro.sdk.product.entity;

/**
 * Speaker verify code (GET /api/v1/speaker/creat_verify_code). No caller reads any field of it.
 */
public class WCloudSpeakerVerifyCode {
}
