/*
 * Holds a device's bind and online status as ints from bind_status and online_status; a key
 * missing from the JSON leaves 0, so a missing key reads the same as an explicit 0.
 */
package com.lanmenex.syretro.sdk.device.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudDeviceStatus {
    /**
     * 绑定状态
     */
    @SerializedName("bind_status")
    public int bindStatus;

    /**
     * 在线状态
     */
    @SerializedName("online_status")
    public int onlineStatus;

    public int getBindStatus() {
        return bindStatus;
    }
    public int getOnlineStatus() {
        return onlineStatus;
    }
    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }
    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
