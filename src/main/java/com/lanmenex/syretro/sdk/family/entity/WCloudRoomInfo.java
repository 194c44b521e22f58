/*
 * Gson data holder for a room under the JSON keys room_id, room_name and sort.
 */
package com.lanmenex.syretro.sdk.family.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudRoomInfo {

    @SerializedName("room_id")
    public int roomId;

    @SerializedName("room_name")
    public String roomName;

    /**
     * Unannotated, so it is read from a JSON key named "sort"; it is a long, and 0 when missing.
     */
    public long sort;

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public long getSort() {
        return sort;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }
}
