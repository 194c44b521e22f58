package com.lanmenex.syretro.data.database.entity;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfoList;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One row of the house table, keyed by the server house id.
 */
@Getter
@Setter
@NoArgsConstructor
@Entity(tableName = "house")
public class HouseDetail {

    @PrimaryKey
    @ColumnInfo(name = "house_id")
    private int houseId;

    private String name;

    private String address;

    private String label;

    @ColumnInfo(name = "owner_id")
    private String ownerId;

    @ColumnInfo(name = "user_id")
    private String userId;

    private String role;

    @ColumnInfo(name = "room_num")
    private int roomNum;

    /**
     * True for a house the current user owns (userId equals ownerId), the same test
     * HouseDataSourceImpl uses to put owned houses first.
     */
    public boolean hasAuthority() {
        return TextUtils.equals(userId, ownerId);
    }

    /**
     * Fills this instance from a house of the house list and returns it.
     */
    public HouseDetail convert(WCloudHouseInfo input) {
        setHouseId(input.getHouseId());
        setName(input.getName());
        setAddress(input.getAddress());
        setLabel(input.getLabel());
        setOwnerId(input.getOwnerId());
        setUserId(input.getUserId());
        setRole(input.getRole());
        setRoomNum(input.getRoomNum());
        return this;
    }

    /**
     * Fills this instance from the house returned with its rooms and devices and returns it. The
     * room count is the size of its room list.
     */
    public HouseDetail convert(WCloudRoomInfoList input) {
        setHouseId(input.getHouseId());
        setName(input.getName());
        setAddress(input.getAddress());
        setLabel(input.getLabel());
        setOwnerId(input.getOwnerId());
        setUserId(input.getUserId());
        setRoomNum(input.getRoomList() == null ? 0 : input.getRoomList().size());
        return this;
    }
}
