/*
 * Holds the status of scheduled push tasks and their switches as a list under control_list. Each
 * ControlListBean carries device, product and task ids plus type, enable and update time. Its
 * fields match SwitchListBean in WCloudPushSwitchList, but it is read from a different key and its
 * getters drop the m prefix.
 */
package com.lanmenex.syretro.sdk.message.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取定时推送任务并开关状态
 */
public class WCloudPushSwitchStatus {

    /**
     * Stays null when control_list is missing, and getControlList returns this same list
     * reference.
     */
    @SerializedName("control_list")
    public List<ControlListBean> mControlList;

    public List<ControlListBean> getControlList() {
        return mControlList;
    }

    public void setControlList(List<ControlListBean> controlList) {
        mControlList = controlList;
    }

    public static class ControlListBean {
        /**
         * device_id : aaa
         * product_key : agagg
         * task_id : deetw
         * type : 1
         * enable : 1
         * update_time : 24553435
         */

        @SerializedName("device_id")
        public String mDeviceId;
        @SerializedName("product_key")
        public String mProductKey;
        @SerializedName("task_id")
        public String mTaskId;
        /**
         * Without annotations, these int fields match the keys type and enable by name, and absent
         * keys leave them at 0.
         */
        public int type;
        public int enable;
        /**
         * As an int, update_time takes values up to 2147483647; the sample 24553435 is well inside
         * that.
         */
        @SerializedName("update_time")
        public int mUpdateTime;

        public String getDeviceId() {
            return mDeviceId;
        }

        public int getEnable() {
            return enable;
        }

        public String getProductKey() {
            return mProductKey;
        }

        public String getTaskId() {
            return mTaskId;
        }

        public int getType() {
            return type;
        }

        public int getUpdateTime() {
            return mUpdateTime;
        }

        public void setDeviceId(String deviceId) {
            mDeviceId = deviceId;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setProductKey(String productKey) {
            mProductKey = productKey;
        }

        public void setTaskId(String taskId) {
            mTaskId = taskId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(int updateTime) {
            mUpdateTime = updateTime;
        }
    }
}
