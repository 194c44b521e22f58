/*
 * Describes a timer request for one device. The outer object names the platform, device, product,
 * method and message id, and its data member nests the timer settings, which in turn nest the port
 * switch values. Gson annotations map each field to the snake_case key shown in the sample
 * comment.
 */
package com.lanmenex.syretro.sdk.message.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 定时
 */
public class WCloudDeviceTimer {

    /**
     * platform : app_id
     * device_id : gw-02
     * product_key : aaaaa
     * method : timer
     * msg_id : 12346
     * data : {"method":"set","execute_time":"12:30","time_type":"unlimited","repeat":[1,2,3],"enabled":1,"port":{"power_switch":1,"power_switch2":1}}
     */
    //请求
    @SerializedName("platform")
    public String platform;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("product_key")
    public String productKey;
    @SerializedName("method")
    public String method;
    @SerializedName("msg_id")
    public String msgId;
    //数据
    @SerializedName("data")
    public TimerData data;

    public static class TimerData {
        /**
         * method : set
         * execute_time : 12:30
         * time_type : unlimited
         * repeat : [1,2,3]
         * enabled : 1
         * port : {"power_switch":1,"power_switch2":1}
         */
        @SerializedName("method")
        public String method;
        /**
         * execute_time is a plain string such as 12:30, and nothing here checks its format.
         */
        @SerializedName("execute_time")
        public String executeTime;
        @SerializedName("time_type")
        public String timeType;
        /**
         * With Gson's defaults, a null repeat list is left out of the written JSON, while an empty
         * list is written as [].
         */
        @SerializedName("repeat")
        public List<Integer> repeat;
        /**
         * enabled and the port switches are Integer rather than int, so an unset value stays null
         * and, under Gson's default settings, is omitted from the output instead of being sent as
         * 0.
         */
        @SerializedName("enabled")
        public Integer enabled;
        @SerializedName("port")
        public PortData port;

        public static class PortData {
            /**
             * power_switch : 1
             * power_switch2 : 1
             */
            @SerializedName("power_switch")
            public Integer powerSwitch;
            @SerializedName("power_switch2")
            public Integer powerSwitch2;
        }
    }
}
