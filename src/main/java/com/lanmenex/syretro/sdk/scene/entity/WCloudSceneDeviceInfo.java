/*
 * Holds the device summary nested inside scene actions and conditions. It is Serializable, so
 * those holders can be Java-serialized along with it.
 */
package com.lanmenex.syretro.sdk.scene.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WCloudSceneDeviceInfo implements Serializable {

    /**
     * Only this field, mDeviceName and mDeviceIcon are bound to snake_case keys.
     */
    @SerializedName("device_id")
    public String mDeviceId;

    @SerializedName("device_name")
    public String mDeviceName;

    @SerializedName("device_icon")
    public String mDeviceIcon;

    /**
     * mOnline, mProductKey and mRoomName lack SerializedName, so Gson looks for keys spelled
     * exactly "mOnline", "mProductKey" and "mRoomName". A snake_case key such as product_key will
     * not fill them. mOnline is kept as a string, not a boolean.
     */
    public String mOnline;

    public String mProductKey;

    public String mRoomName;

    public String getDeviceIcon() {
        return mDeviceIcon;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getOnline() {
        return mOnline;
    }

    public String getProductKey() {
        return mProductKey;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setDeviceIcon(String mDeviceIcon) {
        this.mDeviceIcon = mDeviceIcon;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public void setDeviceName(String mDeviceName) {
        this.mDeviceName = mDeviceName;
    }

    public void setOnline(String mOnline) {
        this.mOnline = mOnline;
    }

    public void setProductKey(String mProductKey) {
        this.mProductKey = mProductKey;
    }

    public void setRoomName(String mRoomName) {
        this.mRoomName = mRoomName;
    }
}
