package com.lanmenex.syretro.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The data of a device's "thing.ota.report" push: the running and the offered firmware version
 * and the upgrade progress (0 = idle, 1..100 = percent).
 */
public class FirmwareUpdateInfo {

    @SerializedName("current_version")
    private String currentVersion;

    @SerializedName("update_version")
    private String updateVersion;

    @SerializedName(value = "update_status", alternate = {"upgrade_status"})
    private int updateStatus;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    /**
     * Same value as getUpdateStatus(); the websocket handler reads it under this name.
     */
    public int getUpgradeStatus() {
        return updateStatus;
    }
}
