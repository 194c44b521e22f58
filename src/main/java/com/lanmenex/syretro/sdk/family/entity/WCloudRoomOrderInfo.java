/*
 * Gson data holder pairing a room id with its order number. The m-prefixed fields are reached
 * through accessors without the prefix.
 */
package com.lanmenex.syretro.sdk.family.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudRoomOrderInfo {
    /**
     * order_number : 10
     * room_id : 111
     */
    @SerializedName("order_number")
    public int mOrderNumber;
    /**
     * Both values are ints, so a key missing from the JSON leaves them at 0.
     */
    @SerializedName("room_id")
    public int mRoomId;

    public int getOrderNumber() {
        return mOrderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        mOrderNumber = orderNumber;
    }

    public int getRoomId() {
        return mRoomId;
    }

    public void setRoomId(int roomId) {
        mRoomId = roomId;
    }
}
