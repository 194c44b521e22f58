package com.lanmenex.syretro.sdk.device.entity;

/**
 * Alarm counts per day for a camera (GET /api/v1/even/daily/{device_id}). No caller reads any
 * field of it.
 */
public class WCloudCameraWarnDailyCount {
}
