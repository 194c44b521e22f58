/*
 * Holds one device's property snapshot as Gson maps it from JSON: the device and product keys, an
 * integer online status, a raw status map, a map of data point records and a nested base-info
 * record. Each JSON key is bound through @SerializedName, except remark and the nested fields
 * code, time, value and ip, which are read under their own field names. The fields are public, and
 * the getters and setters only read and assign them, so the maps are shared by reference and never
 * checked or copied. The top-level online status is an int, while the same key inside the base
 * info is a String.
 */
package com.lanmenex.syretro.sdk.device.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * 设备属性的实体类
 */
public class WCloudDeviceProperty {

    @SerializedName("base_info")
    public WCloudDeviceBaseInfo mBaseInfo;

    /**
     * Values are typed Object, so with a default Gson a JSON number lands here as Double (1 reads
     * back as 1.0), a nested object as a map and an array as a list.
     */
    @SerializedName("dp_status")
    public Map<String, Object> mDpStatus;

    @SerializedName("device_id")
    public String mDeviceId;

    /**
     * Keyed by string, with each value parsed into a WCloudDevicePropertyInfo holding that point's
     * code, update time and value.
     */
    @SerializedName("data_points")
    public Map<String, WCloudDevicePropertyInfo> mDataPoints;

    @SerializedName("product_key")
    public String mProductKey;

    /**
     * An int, so a response without online_status leaves 0 and cannot be told apart from a real 0.
     */
    @SerializedName("online_status")
    public int mOnlineStatus;

    public String remark;

    public WCloudDeviceBaseInfo getBaseInfo() {
        return mBaseInfo;
    }
    public Map<String, WCloudDevicePropertyInfo> getDataPoints() {
        return mDataPoints;
    }
    public String getDeviceId() {
        return mDeviceId;
    }
    public Map<String, Object> getDpStatus() {
        return mDpStatus;
    }
    public int getOnlineStatus() {
        return mOnlineStatus;
    }
    public String getProductKey() {
        return mProductKey;
    }
    public String getRemark() {
        return remark;
    }
    public void setBaseInfo(WCloudDeviceBaseInfo baseInfo) {
        this.mBaseInfo = baseInfo;
    }
    public void setDataPoints(Map<String, WCloudDevicePropertyInfo> dataPoints) {
        this.mDataPoints = dataPoints;
    }
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }
    public void setDpStatus(Map<String, Object> dpStatus) {
        this.mDpStatus = dpStatus;
    }
    public void setOnlineStatus(int onlineStatus) {
        this.mOnlineStatus = onlineStatus;
    }
    public void setProductKey(String productKey) {
        this.mProductKey = productKey;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * One data point entry; its three fields carry no annotation and bind to the JSON keys code,
     * time and value.
     */
    public static class WCloudDevicePropertyInfo {

        public String code;
        public long time;
        /**
         * An int, so only whole numbers fit; a fractional JSON value such as 1.5 makes Gson fail
         * the parse instead of truncating.
         */
        public int value;

        /**
         * 数据点标识码
         *
         * @return
         */
        public String getCode() {
            return code;
        }

        /**
         * 数据点值更新时间
         *
         * @return
         */
        public long getTime() {
            return time;
        }

        /**
         * 数据点值
         *
         * @return
         */
        public int getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }
        public void setTime(long time) {
            this.time = time;
        }
        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Hardware and activation details, all kept as strings, including online_status and is_active,
     * which the outer class treats differently.
     */
    public static class WCloudDeviceBaseInfo {
        @SerializedName("bd_addr")
        public String bleAddress;
        @SerializedName("firmware_version")
        public String firmwareVersion;
        @SerializedName("active_time")
        public String mActiveTime;
        @SerializedName("is_active")
        public String mIsActive;
        @SerializedName("mac")
        public String wifiMac;

        /**
         * Unannotated, so it is read from the JSON key "ip".
         */
        public String ip;

        @SerializedName("online_status")
        public String mOnlineStatus;

        public String getActiveTime() {
            return mActiveTime;
        }
        public String getBleAddress() {
            return bleAddress;
        }
        public String getFirmwareVersion() {
            return firmwareVersion;
        }
        public String getIp() {
            return ip;
        }
        public String getIsActive() {
            return mIsActive;
        }
        public String getOnlineStatus() {
            return mOnlineStatus;
        }
        public String getWifiMac() {
            return wifiMac;
        }

        public void setActiveTime(String activeTime) {
            this.mActiveTime = activeTime;
        }
        public void setBleAddress(String bleAddress) {
            this.bleAddress = bleAddress;
        }
        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }
        public void setIp(String ip) {
            this.ip = ip;
        }
        public void setIsActive(String isActive) {
            this.mIsActive = isActive;
        }
        public void setOnlineStatus(String onlineStatus) {
            this.mOnlineStatus = onlineStatus;
        }
        public void setWifiMac(String wifiMac) {
            this.wifiMac = wifiMac;
        }
    }
}
