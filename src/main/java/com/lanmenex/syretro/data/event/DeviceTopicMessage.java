package com.lanmenex.syretro.data.event;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A device topic message: a command code with its data, as posted on the EventBus or parsed from
 * a websocket frame.
 */
@Getter
public class DeviceTopicMessage<T> {

    private int command;

    @SerializedName("device_id")
    private String deviceId;

    private String method;

    private T data;

    public DeviceTopicMessage(int command, T data) {
        this.command = command;
        this.data = data;
    }
}
