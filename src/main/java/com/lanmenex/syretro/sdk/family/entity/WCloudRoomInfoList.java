/*
 * Gson data holder for a house together with its rooms, device groups, devices, mesh keys and
 * members. It declares two nested types, WCloudHouseMember and WCloudRoomInfo, which
 * WCloudHouseDetail also uses. Primitive ids default to 0 and lists to null when their keys are
 * absent. All accessors read and write the public fields directly, so lists are stored as passed
 * in rather than copied.
 */
package com.lanmenex.syretro.sdk.family.entity;

import com.google.gson.annotations.SerializedName;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupInfo;

import java.util.List;

public class WCloudRoomInfoList {

    /**
     * Unannotated fields take their JSON keys from their Java names.
     */
    public String address;
    @SerializedName("house_id")
    public int houseId;
    public String label;
    public String name;
    @SerializedName("owner_id")
    public String ownerId;
    @SerializedName("user_id")
    public String userId;
    /**
     * Inside this class the simple name WCloudRoomInfo resolves to the nested class below, not to
     * the package's top-level WCloudRoomInfo. Gson therefore reads each room with the keys id,
     * name, order_number and list, not room_id and room_name.
     */
    @SerializedName("room_list")
    public List<WCloudRoomInfo> roomList;
    /**
     * Groups come from "device_group_list" and devices from "device_list"; the two lists are
     * filled independently.
     */
    @SerializedName("device_group_list")
    public List<WCloudGroupInfo> deviceGroupList;
    @SerializedName("device_list")
    public List<WCloudDevice> deviceList;
    @SerializedName("net_keys")
    public List<MeshConfigKey> netKeys;

    /**
     * Members are parsed into the nested WCloudHouseMember type declared below.
     */
    @SerializedName("house_member")
    public List<WCloudHouseMember> houseMember;

    public String getAddress() {
        return address;
    }

    public List<WCloudGroupInfo> getDeviceGroupList() {
        return deviceGroupList;
    }

    public List<WCloudDevice> getDeviceList() {
        return deviceList;
    }

    public int getHouseId() {
        return houseId;
    }

    public List<WCloudHouseMember> getHouseMember() {
        return houseMember;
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

    /**
     * Returns and accepts the nested room type, so callers outside this class must refer to it as
     * WCloudRoomInfoList.WCloudRoomInfo.
     */
    public List<WCloudRoomInfo> getRoomList() {
        return roomList;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeviceGroupList(List<WCloudGroupInfo> deviceGroupList) {
        this.deviceGroupList = deviceGroupList;
    }

    public void setDeviceList(List<WCloudDevice> deviceList) {
        this.deviceList = deviceList;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setHouseMember(List<WCloudHouseMember> houseMember) {
        this.houseMember = houseMember;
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

    public void setRoomList(List<WCloudRoomInfo> roomList) {
        this.roomList = roomList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Nested member record for a house. Fields without annotations are read from JSON keys
     * matching their names; only shareNickName is remapped.
     */
    public static class WCloudHouseMember {

        public String icon;
        public int id;
        public String mobile;
        public String nickname;
        /**
         * The JSON key "share_nickname" maps to the camel-cased field shareNickName.
         */
        @SerializedName("share_nickname")
        public String shareNickName;
        /**
         * The member carries two identifiers, an int id and a String uid. The int type defaults to
         * 0 when absent.
         */
        public int type;
        public String uid;

        public String username;

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getShareNickName() {
            return shareNickName;
        }

        public int getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setShareNickName(String shareNickName) {
            this.shareNickName = shareNickName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Nested room record, distinct from the package's top-level WCloudRoomInfo. Its id comes from
     * "id", and its devices come from the JSON key "list".
     */
    public static class WCloudRoomInfo {

        public int id;
        @SerializedName("house_id")
        public int houseId;
        public String name;
        public String label;
        @SerializedName("owner_id")
        public String ownerId;
        @SerializedName("user_id")
        public String userId;
        /**
         * Position value read from "order_number"; it is 0 when the key is missing.
         */
        @SerializedName("order_number")
        public int orderNum;

        /**
         * Devices in this room, filled from the JSON key "list" into deviceList.
         */
        @SerializedName("list")
        public List<WCloudDevice> deviceList;

        public List<WCloudDevice> getDeviceList() {
            return deviceList;
        }

        public int getHouseId() {
            return houseId;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public String getUserId() {
            return userId;
        }

        public void setDeviceList(List<WCloudDevice> deviceList) {
            this.deviceList = deviceList;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }


}
