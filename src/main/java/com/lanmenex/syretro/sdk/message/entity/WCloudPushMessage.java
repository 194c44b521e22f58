/*
 * Describes one pushed message for a device: its id and name, message type, content, an int time
 * and a nested WCloudPushMessageDetail. Gson annotations bind these to their JSON keys.
 */
package com.lanmenex.syretro.sdk.message.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 消息并
 */
public class WCloudPushMessage {

    @SerializedName("device_id")
    public String mDeviceId;
    @SerializedName("device_name")
    public String mDeviceName;
    @SerializedName("message_type")
    public String mMessageType;
    @SerializedName("even_content")
    public String mEvenContent;
    /**
     * even_time is read as an int, so a JSON value above 2147483647 or one with a fraction fails
     * to parse, and a missing key leaves 0.
     */
    @SerializedName("even_time")
    public int mEvenTime;
    @SerializedName("even_data")
    public WCloudPushMessageDetail mEvenData;
    /**
     * type has no annotation, so Gson matches it to the key type by field name unless a naming
     * policy changes that.
     */
    public String type;

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getMessageType() {
        return mMessageType;
    }

    public String getEvenContent() {
        return mEvenContent;
    }

    public int getEvenTime() {
        return mEvenTime;
    }

    public WCloudPushMessageDetail getEvenData() {
        return mEvenData;
    }

    public String getType() {
        return type;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public void setMessageType(String messageType) {
        mMessageType = messageType;
    }

    public void setEvenContent(String evenContent) {
        mEvenContent = evenContent;
    }

    public void setEvenTime(int evenTime) {
        mEvenTime = evenTime;
    }

    public void setEvenData(WCloudPushMessageDetail evenData) {
        mEvenData = evenData;
    }

    public void setType(String type) {
        this.type = type;
    }
}
