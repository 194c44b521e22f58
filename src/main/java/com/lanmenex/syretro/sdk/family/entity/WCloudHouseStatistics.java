/*
 * Gson data holder for per-house counts of devices, rooms and users, alongside the house id, name
 * and owner id.
 */
package com.lanmenex.syretro.sdk.family.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudHouseStatistics {
    /**
     * All counts and the house id are ints that remain 0 when the JSON omits them. Only the name
     * and owner id have setters.
     */
    @SerializedName("device_num")
    public int devicesNum;

    @SerializedName("house_id")
    public int houseId;

    @SerializedName("house_name")
    public String houseName;

    @SerializedName("owner_id")
    public String ownerId;

    @SerializedName("room_num")
    public int roomsNum;

    @SerializedName("user_num")
    public int usersNum;

    public int getDevicesNum() {
        return devicesNum;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public int getRoomsNum() {
        return roomsNum;
    }

    public int getUsersNum() {
        return usersNum;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
