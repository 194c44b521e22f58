/*
 * Holds the list of push switches for devices. Each SwitchListBean pairs task, product and device
 * ids with a type, an enable flag and an update time. Gson fills the list from the key list and
 * fills the nested beans from the snake_case keys shown in the sample.
 */
package com.lanmenex.syretro.sdk.message.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取推送开关
 */
public class WCloudPushSwitchList {

    /**
     * list : [{"task_id":"aaa","product_key":"AAA","device_id":"BBB","type":1,"enable":1,"update_time":1590732816}]
     */

    public List<SwitchListBean> list;

    /**
     * Returns the list itself, not a copy, so changes a caller makes alter this object; it is null
     * when the key was absent.
     */
    public List<SwitchListBean> getList() {
        return list;
    }

    public void setList(List<SwitchListBean> list) {
        this.list = list;
    }

    public static class SwitchListBean {
        /**
         * task_id : aaa
         * product_key : AAA
         * device_id : BBB
         * type : 1
         * enable : 1
         * update_time : 1590732816
         */

        @SerializedName("task_id")
        public String mTaskId;
        @SerializedName("product_key")
        public String mProductKey;
        @SerializedName("device_id")
        public String mDeviceId;
        /**
         * type and enable carry no annotation, so they bind to keys of the same name; both are
         * int, so a missing key reads as 0.
         */
        public int type;
        public int enable;
        /**
         * The sample update_time 1590732816 fits under the int limit of 2147483647; a larger
         * number would fail to parse into this field.
         */
        @SerializedName("update_time")
        public int mUpdateTime;

        public int getEnable() {
            return enable;
        }

        public int getType() {
            return type;
        }

        public String getmDeviceId() {
            return mDeviceId;
        }

        public String getmProductKey() {
            return mProductKey;
        }

        public String getmTaskId() {
            return mTaskId;
        }

        public int getmUpdateTime() {
            return mUpdateTime;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setmDeviceId(String mDeviceId) {
            this.mDeviceId = mDeviceId;
        }

        public void setmProductKey(String mProductKey) {
            this.mProductKey = mProductKey;
        }

        public void setmTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
        }

        public void setmUpdateTime(int mUpdateTime) {
            this.mUpdateTime = mUpdateTime;
        }
    }
}
