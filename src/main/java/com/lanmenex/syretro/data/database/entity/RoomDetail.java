package com.lanmenex.syretro.data.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfoList;

/**
 * One row of the room table. roomId is the server id of the room; id is the local row id.
 */
@Entity(tableName = "room")
public class RoomDetail {

    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "room_id")
    private int roomId;

    @ColumnInfo(name = "house_id")
    private int houseId;

    @ColumnInfo(name = "user_id")
    private String userId;

    @ColumnInfo(name = "owner_id")
    private String ownerId;

    private String name;

    private String label;

    /**
     * 房间排序，从 1 开始
     */
    @ColumnInfo(name = "order_num")
    private int orderNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Fills this instance from a room of the house room list and returns it. The house id is not
     * in the input and is set by the caller.
     */
    public RoomDetail convert(WCloudRoomInfo input) {
        setRoomId(input.getRoomId());
        setName(input.getRoomName());
        setOrderNum((int) input.getSort());
        return this;
    }

    /**
     * Fills this instance from a room returned by the v2 room requests and returns it.
     */
    public RoomDetail convert(WCloudRoomInfoList.WCloudRoomInfo input) {
        setRoomId(input.getId());
        setHouseId(input.getHouseId());
        setUserId(input.getUserId());
        setOwnerId(input.getOwnerId());
        setName(input.getName());
        setLabel(input.getLabel());
        setOrderNum(input.getOrderNum());
        return this;
    }
}
