/*
 * Kinds of thing a share covers: a house, a room or a device.
 */
package com.lanmenex.syretro.sdk.share;

public enum WCloudShareType {
    HOUSE_SHARE,
    ROOM_SHARE,
    DEVICE_SHARE
}
