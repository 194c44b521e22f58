/*
 * Gson data holder for one house in full: its location text fields, id, owner and user ids, mesh
 * keys, devices, rooms and members. Each field is filled from the JSON key in its annotation, or
 * from its own Java name when it has none. The accessors read and write the public fields
 * directly, so a list set here is stored as given and shared with the caller. Room and member
 * entries reuse types declared in WCloudRoomInfoList.
 */
package com.lanmenex.syretro.sdk.family.entity;

import com.google.gson.annotations.SerializedName;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;

import java.util.List;

public class WCloudHouseDetail {
    /**
     * Unannotated fields use their Java names as JSON keys, so a server key such as "address" must
     * match the field name exactly.
     */
    public String address;
    public String country;
    public String province;
    public String city;
    public String label;
    public String name;

    /**
     * When reading, Gson accepts either "id" or "house_id" for this field; when writing, it always
     * uses "id". The value stays a String here, unlike the int house id in WCloudHouseInfo.
     */
    @SerializedName(value = "id", alternate = "house_id")
    public String houseId;

    /**
     * Each room entry is a whole WCloudRoomInfoList object, with its own house fields, and not the
     * smaller WCloudRoomInfo type.
     */
    @SerializedName("room_list")
    public List<WCloudRoomInfoList> roomList;

    @SerializedName("net_keys")
    public List<MeshConfigKey> netKeys;

    @SerializedName("device_list")
    public List<WCloudDevice> deviceList;

    @SerializedName("owner_id")
    public String ownerId;

    @SerializedName("user_id")
    public String userId;

    /**
     * The JSON key "house_member" fills a field named userList, and its elements use the nested
     * member type from WCloudRoomInfoList.
     */
    @SerializedName("house_member")
    public List<WCloudRoomInfoList.WCloudHouseMember> userList;

    public WCloudHouseDetail() {
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public List<WCloudDevice> getDeviceList() {
        return deviceList;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public List<MeshConfigKey> getNetKeys() {
        return netKeys;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getProvince() {
        return province;
    }

    public List<WCloudRoomInfoList> getRoomList() {
        return roomList;
    }

    public String getUserId() {
        return userId;
    }

    public List<WCloudRoomInfoList.WCloudHouseMember> getUserList() {
        return userList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceList(List<WCloudDevice> deviceList) {
        this.deviceList = deviceList;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetKeys(List<MeshConfigKey> netKeys) {
        this.netKeys = netKeys;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRoomList(List<WCloudRoomInfoList> roomList) {
        this.roomList = roomList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserList(List<WCloudRoomInfoList.WCloudHouseMember> userList) {
        this.userList = userList;
    }
}
