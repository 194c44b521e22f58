/*
 * Holds a message configuration record for one device: message type, device and product ids, an
 * id, a message limit and an untyped data payload. Gson binds the annotated fields to their
 * snake_case keys.
 */
package com.lanmenex.syretro.sdk.message.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 获取物流模型词
 */
public class WCloudThingConfig {

    @SerializedName("msg_type")
    public String msgType;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("product_key")
    public String productKey;
    public int id;
    @SerializedName("msg_limit")
    public int msgLimit;

    /**
     * data is declared as Object, so Gson reads it into generic maps, lists, strings, booleans or
     * numbers (Double by default), and callers must cast or re-parse it.
     */
    public Object data;

    public Object getData() {
        return data;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getMsgLimit() {
        return msgLimit;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMsgLimit(int msgLimit) {
        this.msgLimit = msgLimit;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }


}
