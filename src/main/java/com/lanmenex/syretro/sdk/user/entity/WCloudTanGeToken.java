package com.lanmenex.syretro.sdk.user.entity;

/**
 * Result of GET /api/v1/tang/init_sdk. No caller reads any field of it.
 */
public class WCloudTanGeToken {
}
