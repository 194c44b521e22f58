package com.lanmenex.syretro.sdk.user.entity;

/**
 * Result of GET /api/v1/share/device: what the user shares and what was shared with the user. No
 * caller reads any field of it yet.
 */
public class WCloudUserShareAndAcceptPlus {
}
