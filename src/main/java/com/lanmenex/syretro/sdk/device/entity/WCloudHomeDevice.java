/*
 * Holds one device in a home's device list as Gson maps it. It covers identity, naming, product,
 * room, owner, Bluetooth address, group support and a raw mesh JSON string. The device id can come
 * from any of three JSON keys, and the name from either of two. Equality and hashing look only at
 * deviceId. Two entries with the same id are therefore one key in a HashSet or HashMap, even when
 * their other fields differ, and two entries whose ids are both null are equal too.
 */
package com.lanmenex.syretro.sdk.device.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class WCloudHomeDevice {
    /**
     * Read from "deviceId", or from device_id or virtual_device_id when those keys are used
     * instead; toJson writes it as "deviceId".
     */
    @SerializedName(value = "deviceId", alternate = {"device_id", "virtual_device_id"})
    public String deviceId;
    @SerializedName(value = "device_name", alternate = {"virtual_device_name"})
    public String name;
    public String category;
    @SerializedName("product_icon")
    public String icon;
    public String model;
    /**
     * Kept as a String, unlike the int online status used in WCloudDeviceStatus.
     */
    public String online;
    public String platform;
    public String label;
    public long sort;
    /**
     * An int, so only whole values up to 2147483647 fit; WCloudGroupInfo reads its create_time
     * into a long.
     */
    @SerializedName("create_time")
    public int bindTime;

    @SerializedName("owner_id")
    public String ownerId;
    @SerializedName("bd_addr")
    public String bleAddress;
    @SerializedName("device_type")
    public String deviceType;
    @SerializedName("product_key")
    public String productKey;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("room_id")
    public int roomId;
    @SerializedName("room_name")
    public String roomName;
    @SerializedName("group_mark")
    public int groupMark;
    @SerializedName("is_support_group")
    public int isSupportGroup;
    /**
     * The mesh_json value is kept as an unparsed string.
     */
    @SerializedName("mesh_json")
    public String nodeJson;


    public int getBindTime() {
        return bindTime;
    }
    public String getBleAddress() {
        return bleAddress;
    }
    public String getCategory() {
        return category;
    }
    public String getDeviceId() {
        return deviceId;
    }
    public String getDeviceType() {
        return deviceType;
    }
    public int getGroupMark() {
        return groupMark;
    }
    public String getIcon() {
        return icon;
    }
    public int getIsSupportGroup() {
        return isSupportGroup;
    }
    public String getLabel() {
        return label;
    }
    public String getModel() {
        return model;
    }
    public String getName() {
        return name;
    }
    public String getNodeJson() {
        return nodeJson;
    }
    public String getOnline() {
        return online;
    }
    public String getOwnerId() {
        return ownerId;
    }
    public String getPlatform() {
        return platform;
    }
    public String getProductKey() {
        return productKey;
    }
    public String getProductName() {
        return productName;
    }
    public int getRoomId() {
        return roomId;
    }
    public String getRoomName() {
        return roomName;
    }
    public long getSort() {
        return sort;
    }
    public void setBindTime(int bindTime) {
        this.bindTime = bindTime;
    }
    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }
    public void setCategory(String category) {
        this.category = category;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    public void setGroupMark(int groupMark) {
        this.groupMark = groupMark;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public void setIsSupportGroup(int isSupportGroup) {
        this.isSupportGroup = isSupportGroup;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public void setModel(String model) {
        this.model = model;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNodeJson(String nodeJson) {
        this.nodeJson = nodeJson;
    }
    public void setOnline(String online) {
        this.online = online;
    }
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
    public void setPlatform(String platform) {
        this.platform = platform;
    }
    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }
    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
    public void setSort(long sort) {
        this.sort = sort;
    }

    /**
     * Compares exact classes, so a subclass instance never equals a WCloudHomeDevice; this keeps
     * equals symmetric.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (WCloudHomeDevice.class == obj.getClass()){
            // TextUtils.equals is true when both ids are null, so two devices without ids count as
            // equal.
            return TextUtils.equals(deviceId,((WCloudHomeDevice)obj).deviceId);
        }
        return false;
    }

    /**
     * Hashes only deviceId, which keeps equal objects on equal hashes; Objects.hash(x) is 31 plus
     * x's hash code, so a null id gives 31.
     */
    @Override
    public int hashCode() {
        return Objects.hash(deviceId);
    }
}
