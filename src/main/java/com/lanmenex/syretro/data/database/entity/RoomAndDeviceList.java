package com.lanmenex.syretro.data.database.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A room row together with the device rows that carry its room_id.
 */
public class RoomAndDeviceList {

    @Embedded
    public RoomDetail roomDetail;

    @Relation(parentColumn = "room_id", entityColumn = "room_id")
    public List<DeviceDetail> deviceList;
}
