/*
 * Carries the device details the server returns to fetchDeviceBasicInfo, modifyDeviceInfo and
 * modifyDeviceVersion in WCloudDevice. Gson reads them into public fields, which the getters and
 * setters only wrap. There is no logic, equals or hashCode, so two instances compare by identity.
 */
package com.lanmenex.syretro.sdk.device.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 设备基本信息。
 */
public class WCloudDeviceBasicInfo {
    /**
     * Only the key device_id is mapped here, whereas WCloudDevice also accepts deviceId and
     * virtual_device_id.
     */
    @SerializedName("device_id")
    public String deviceId;

    public String name;

    @SerializedName("product_name")
    public String productName;

    public String model;

    public String label;

    public String icon;

    public String category;

    @SerializedName("device_type")
    public String deviceType;

    @SerializedName("owner_id")
    public String ownerId;

    /**
     * Has no annotation, so it maps the key owner and is separate from ownerId.
     */
    public String owner;

    @SerializedName("product_key")
    public String productKey;

    /**
     * ui_version is stored in mUiVersion, which getUiVersion and setUiVersion read and write
     * despite the different name.
     */
    @SerializedName("ui_version")
    public String mUiVersion;

    public String version;

    public String mac;

    /**
     * create_time as an int, the same key WCloudDevice reads into its bindTime.
     */
    @SerializedName("create_time")
    public int bindTime;

    public String ip;

    /**
     * A boxed Integer, so it stays null when the key is missing, and unboxing that null into an
     * int throws NullPointerException. WCloudDevice holds online as a String instead.
     */
    public Integer online;

    /**
     * Plain int, so a missing group_mark reads as 0.
     */
    @SerializedName("group_mark")
    public int groupMark;

    /**
     * mesh_json, the key WCloudDevice maps to nodeJson and modifyDeviceVersion sends; here it is
     * named deviceJson.
     */
    @SerializedName("mesh_json")
    public String deviceJson;

    /**
     * 获取设备id。
     *
     * @return 设备id
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 获取设备名称。
     *
     * @return 设备名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取产品名称。
     */
    public String getProductName() {
        return productName;
    }

    /**
     * 获取设备型号。
     *
     * @return 设备型号
     */
    public String getModel() {
        return model;
    }

    /**
     * 获取设备标签。
     *
     * @return 设备标签
     */
    public String getLabel() {
        return label;
    }

    /**
     * 获取设备图标。
     *
     * @return 设备图标
     */
    public String getIcon() {
        return icon;
    }

    /**
     * 获取设备品类。
     *
     * @return 设备品类
     */
    public String getCategory() {
        return category;
    }

    /**
     * 获取设备类型。
     *
     * @return 设备类型
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * 获取所有者id。
     *
     * @return 用户id
     */
    public String getOwnerId() {
        return ownerId;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * 获取设备产品key。
     *
     * @return 设备产品key
     */
    public String getProductKey() {
        return productKey;
    }

    /**
     * 获取设备ui版本。
     *
     * @return 设备ui版本
     */
    public String getUiVersion() {
        return mUiVersion;
    }

    /**
     * 获取设备版本信息。
     *
     * @return 设备版本信息
     */
    public String getVersion() {
        return version;
    }

    /**
     * 获取设备mac地址。
     *
     * @return 设备mac地址
     */
    public String getMac() {
        return mac;
    }

    public int getBindTime() {
        return bindTime;
    }

    public String getIp() {
        return ip;
    }

    /**
     * May return null; see the field.
     */
    public Integer getOnline() {
        return online;
    }

    public int getGroupMark() {
        return groupMark;
    }

    public String getDeviceJson() {
        return deviceJson;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setUiVersion(String mUiVersion) {
        this.mUiVersion = mUiVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setBindTime(int bindTime) {
        this.bindTime = bindTime;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public void setGroupMark(int groupMark) {
        this.groupMark = groupMark;
    }

    public void setDeviceJson(String deviceJson) {
        this.deviceJson = deviceJson;
    }
}
