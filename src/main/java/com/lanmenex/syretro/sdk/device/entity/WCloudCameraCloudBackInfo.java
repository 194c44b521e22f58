package com.lanmenex.syretro.sdk.device.entity;

/**
 * Cloud video records of a camera (GET /api/v1/video_list). No caller reads any field of it.
 */
public class WCloudCameraCloudBackInfo {
}
