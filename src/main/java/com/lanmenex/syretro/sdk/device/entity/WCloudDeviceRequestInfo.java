/*
 * Holds a device id and product key for a request, bound to the JSON keys device_id and
 * product_key, with getters and setters that just read and assign the public fields.
 */
package com.lanmenex.syretro.sdk.device.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudDeviceRequestInfo{

    @SerializedName("device_id")
    public String mDeviceId;
    @SerializedName("product_key")
    public String mProductKey;

    public String getDeviceId() {
        return mDeviceId;
    }
    public String getProductKey() {
        return mProductKey;
    }
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }
    public void setProductKey(String productKey) {
        this.mProductKey = productKey;
    }
}
