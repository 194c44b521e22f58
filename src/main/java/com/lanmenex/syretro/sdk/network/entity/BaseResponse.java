package com.lanmenex.syretro.sdk.network.entity;

/**
 * The cloud's envelope: code (200 = success), msg and data.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
