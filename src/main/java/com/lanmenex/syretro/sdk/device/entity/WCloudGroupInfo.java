/*
 * Holds a device group as Gson maps it: id, name, creation time, label, mesh MAC, power switch,
 * product key and icon, a sort value and a free-form extend field. Members are held in two
 * separate fields: deviceList is an array of ids from the JSON key device_list, and devices is a
 * list of WCloudGroupDevice entries. Two setDeviceList overloads, chosen by argument type, fill
 * one field or the other. toString prints only the scalar fields.
 */
package com.lanmenex.syretro.sdk.device.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WCloudGroupInfo {
    @SerializedName("group_id")
    public int groupId;
    @SerializedName("group_name")
    public String groupName;
    @SerializedName("create_time")
    public long createTime;
    /**
     * Unannotated, so Gson reads it from the JSON key "devices"; it is filled by the List overload
     * of setDeviceList, not by the String[] one.
     */
    public List<WCloudGroupDevice> devices;
    @SerializedName("device_list")
    public String[] deviceList;
    public String label;
    @SerializedName("mesh_mac")
    public String meshMac;
    @SerializedName("power_switch")
    public int powerSwitch;
    /**
     * Typed Object, so it keeps whatever JSON shape arrives, such as a map, list, string, number
     * or boolean, and the getter returns it as is.
     */
    @SerializedName("extend")
    public Object extendField;
    @SerializedName("product_icon")
    public String productIcon;
    @SerializedName("product_key")
    public String productKey;
    public long sort;



    public long getCreateTime() {
        return createTime;
    }
    public String[] getDeviceList() {
        return deviceList;
    }
    public List<WCloudGroupDevice> getDevices() {
        return devices;
    }
    public Object getExtendField() {
        return extendField;
    }
    public int getGroupId() {
        return groupId;
    }
    public String getGroupName() {
        return groupName;
    }
    public String getLabel() {
        return label;
    }
    public String getMeshMac() {
        return meshMac;
    }
    public int getPowerSwitch() {
        return powerSwitch;
    }
    public String getProductIcon() {
        return productIcon;
    }
    public String getProductKey() {
        return productKey;
    }
    public long getSort() {
        return sort;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public void setDeviceList(String[] deviceList) {
        this.deviceList = deviceList;
    }
    /**
     * Takes only a String, although the field can hold any shape that Gson reads into it.
     */
    public void setExtendField(String extendField) {
        this.extendField = extendField;
    }
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public void setMeshMac(String meshMac) {
        this.meshMac = meshMac;
    }
    public void setPowerSwitch(int powerSwitch) {
        this.powerSwitch = powerSwitch;
    }
    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }
    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }
    public void setSort(long sort) {
        this.sort = sort;
    }

    /**
     * Leaves out devices, deviceList, extendField and sort.
     */
    @Override
    public String toString() {
        return "WCloudGroupInfo{" +
                "productKey='" + productKey + '\'' +
                ", productIcon='" + productIcon + '\'' +
                ", groupId=" + groupId +
                ", groupName='" + groupName + '\'' +
                ", createTime=" + createTime +
                ", label='" + label + '\'' +
                ", meshMac='" + meshMac + '\'' +
                ", powerSwitch=" + powerSwitch +
                '}';
    }

    /**
     * An overload chosen by parameter type: a String[] sets deviceList and a List sets devices. A
     * bare null argument matches both and does not compile without a cast.
     */
    public void setDeviceList(List<WCloudGroupDevice> data) {
        this.devices = data;
    }
}
