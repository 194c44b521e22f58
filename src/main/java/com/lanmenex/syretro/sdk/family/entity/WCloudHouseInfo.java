/*
 * Gson data holder for a house summary as seen by one user: id, name, address, label, role, room
 * count, mesh keys and a list of per-house statistics. Numeric fields are primitives, so a key
 * missing from the JSON leaves them at 0. Accessors read and write the public fields directly.
 */
package com.lanmenex.syretro.sdk.family.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WCloudHouseInfo {
    public String address;

    /**
     * Parsed as an int, so Gson throws on a JSON value it cannot read as a number, and the field
     * stays 0 when the key is absent.
     */
    @SerializedName("house_id")
    public int houseId;
    public String label;
    public String name;

    @SerializedName("net_keys")
    public List<MeshConfigKey> netKeys;

    @SerializedName("owner_id")
    public String ownerId;
    public String role;
    /**
     * Plain int count that defaults to 0 when the key is missing.
     */
    @SerializedName("room_num")
    public int roomNum;
    @SerializedName("user_id")
    public String userId;

    /**
     * The JSON key "list" fills houseStatisticsList, which getList returns; no setter is declared
     * for it.
     */
    @SerializedName("list")
    public List<WCloudHouseStatistics> houseStatisticsList;


    public WCloudHouseInfo() {
    }

    public String getAddress() {
        return address;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getLabel() {
        return label;
    }

    public List<WCloudHouseStatistics> getList() {
        return houseStatisticsList;
    }

    public String getName() {
        return name;
    }

    public List<MeshConfigKey> getNetKeys() {
        return netKeys;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getRole() {
        return role;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
