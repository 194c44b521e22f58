package com.lanmenex.syretro.sdk.family.entity;

/**
 * Result of GET /api/v1/house/{id}. No caller reads any field of it.
 */
public class WCloudFamilyDetail {
}
