package com.lanmenex.syretro.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Setter;

/**
 * Device report in the form handed to the React Native panel, serialised to JSON.
 */
public class DeviceTopicRNRespMessage {

    private int command;

    private int code;

    private String msg;

    @SerializedName("msg_id")
    private String msgId;

    @Setter
    private List<?> data;

    public DeviceTopicRNRespMessage(int command, int code, String msg, String msgId) {
        this.command = command;
        this.code = code;
        this.msg = msg;
        this.msgId = msgId;
    }
}
