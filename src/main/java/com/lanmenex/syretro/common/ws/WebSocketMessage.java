package com.lanmenex.syretro.common.ws;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * One push frame (websocket or MQTT topic): its command code, the device it concerns, the thing
 * method and message id, and the data. Numbers in data are read as Double.
 */
public class WebSocketMessage {

    private int command;
    @SerializedName("device_id")
    private String deviceId;
    private String method;
    @SerializedName("msg_id")
    private String msgId;
    private Map<String, Object> data;

    public int getCommand() {
        return command;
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

    public Map<String, Object> getData() {
        return data;
    }
}
