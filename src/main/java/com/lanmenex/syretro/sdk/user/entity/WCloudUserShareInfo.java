/*
 * Gson builds one WCloudUserShareInfo per entry of the share and accept lists, mapping snake_case
 * keys through the annotations; it is Serializable, so every field type, including the nested
 * account list, must be too.
 */
package com.lanmenex.syretro.sdk.user.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One shared device or group. houseId is 0 when the key is missing.
 */
public class WCloudUserShareInfo implements Serializable {

    /**
     * name and icon use their own names as JSON keys and are null when absent.
     */
    public String name;
    public String icon;
    @SerializedName("device_id")
    public String deviceId;
    /**
     * "zdk_group" (in any letter case) marks a group; anything else is a device.
     */
    @SerializedName("device_type")
    public String deviceType;
    @SerializedName("house_id")
    public int houseId;
    /**
     * The account that shared it.
     */
    @SerializedName("owner_name")
    public String ownerName;
    /**
     * Null when the key is missing; Gson fills a List with an ArrayList, which is serializable.
     */
    @SerializedName("shared_user_list")
    public List<WCloudSharedAccountInfo> sharedUserList;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getIcon() {
        return icon;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getName() {
        return name;
    }

    public List<WCloudSharedAccountInfo> getSharedUserList() {
        return sharedUserList;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
