/*
 * Carries a report message for a combined action: product and device ids, method, command, message
 * id, timestamp and an untyped data payload. Gson binds each field to a snake_case JSON key.
 */
package com.lanmenex.syretro.sdk.message.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @description use：组合动作 reported 上报数据
 */
public class WCloudThingReport {

    @SerializedName("product_id")
    public String productId;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("method")
    public String method;
    /**
     * command is an Integer, so it stays null when unset and, under Gson's default settings, is
     * dropped from the written JSON rather than sent as 0.
     */
    @SerializedName("command")
    public Integer command;
    /**
     * As an Object, data keeps whatever generic structure Gson builds when reading, with numbers
     * as Double by default; when writing, Gson serializes the runtime type of the assigned value.
     */
    @SerializedName("data")
    public Object data;
    @SerializedName("msg_id")
    public String msgId;
    /**
     * timestamp is a String, so no numeric range or format check applies to it here.
     */
    @SerializedName("timestamp")
    public String timestamp;

    public Integer getCommand() {
        return command;
    }

    public Object getData() {
        return data;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMethod() {
        return method;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getProductId() {
        return productId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCommand(Integer command) {
        this.command = command;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
