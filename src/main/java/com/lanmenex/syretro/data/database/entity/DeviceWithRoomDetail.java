package com.lanmenex.syretro.data.database.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

/**
 * A device row together with the room row whose room_id it carries. roomDetail is null when the
 * device has no such room.
 */
public class DeviceWithRoomDetail {

    @Embedded
    public DeviceDetail deviceDetail;

    @Relation(parentColumn = "room_id", entityColumn = "room_id")
    public RoomDetail roomDetail;
}
