package com.lanmenex.syretro.common.ws;

import com.google.gson.annotations.SerializedName;
import com.lanmenex.syretro.data.event.DeviceTopicMessage;

import java.util.Map;

/**
 * One push frame (websocket or MQTT topic): a device topic message with its message id. Numbers in
 * data are read as Double.
 */
public class WebSocketMessage extends DeviceTopicMessage<Map<String, Object>> {

    @SerializedName("msg_id")
    private String msgId;

    public WebSocketMessage() {
        super(0, null);
    }

    public String getMsgId() {
        return msgId;
    }
}
