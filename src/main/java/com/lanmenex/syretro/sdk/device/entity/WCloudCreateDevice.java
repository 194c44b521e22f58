/*
 * Device record for Gson. It holds a device id and name, house and room ids, a product key, a mesh
 * address, a mesh JSON string and a time-zone id, each mapped to a snake-case key. The numeric ids
 * use Integer, so they can be left unset. Accessors pass the fields through unchanged.
 */
package com.lanmenex.syretro.sdk.device.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudCreateDevice {

    @SerializedName("device_id")
    public String  mDeviceId;
    @SerializedName("device_name")
    public String  mDeviceName;
    /**
     * A boxed Integer lets the id be absent. With Gson's default settings, a null field is left
     * out of the output entirely rather than sent as 0; the same holds for room_id and mesh_addr.
     */
    @SerializedName("house_id")
    public Integer mHouseId;
    @SerializedName("room_id")
    public Integer mRoomId;
    @SerializedName("product_key")
    public String  mProductKey;
    /**
     * The field name nodeAddress differs from its key mesh_addr, and only the annotation decides
     * the JSON key.
     */
    @SerializedName("mesh_addr")
    public Integer nodeAddress;
    /**
     * Stored as a String, so Gson writes it as quoted text. When reading, a JSON object under
     * mesh_json would not parse into this field.
     */
    @SerializedName("mesh_json")
    public String  deviceInfo;
    /**
     * The time-zone id is a plain string. This class does not check it against any list of zones.
     */
    @SerializedName("time_zone_id")
    public String  mTimeZoneId;

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public Integer getHouseId() {
        return mHouseId;
    }

    public Integer getNodeAddress() {
        return nodeAddress;
    }

    public String getProductKey() {
        return mProductKey;
    }

    public Integer getRoomId() {
        return mRoomId;
    }

    public String getTimeZoneId() {
        return mTimeZoneId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public void setHouseId(Integer houseId) {
        mHouseId = houseId;
    }

    public void setNodeAddress(Integer nodeAddress) {
        this.nodeAddress = nodeAddress;
    }

    public void setProductKey(String productKey) {
        mProductKey = productKey;
    }

    public void setRoomId(Integer roomId) {
        mRoomId = roomId;
    }

    public void setTimeZoneId(String timeZoneId) {
        mTimeZoneId = timeZoneId;
    }
}
