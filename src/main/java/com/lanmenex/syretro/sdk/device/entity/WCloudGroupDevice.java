/*
 * Describes one device inside a group: its id, display name, product key and room name, bound
 * through @SerializedName to device_id, device_name, product_key and room_name. Each field is a
 * public String, and its getter and setter only read and assign it.
 */
package com.lanmenex.syretro.sdk.device.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudGroupDevice {
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("device_name")
    public String deviceName;
    @SerializedName("product_key")
    public String productKey;
    /**
     * Carries the room name as a plain string, with no room id.
     */
    @SerializedName("room_name")
    public String roomName;


    public String getDeviceId() {
        return deviceId;
    }
    public String getDeviceName() {
        return deviceName;
    }
    public String getProductKey() {
        return productKey;
    }
    public String getRoomName() {
        return roomName;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

}
