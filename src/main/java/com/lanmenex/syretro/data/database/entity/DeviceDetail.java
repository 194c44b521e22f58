/*
 * A Room entity for one cached device or group, with conversion from the two SDK device types.
 * Both convert methods copy their own field set onto this instance and return it, so a new
 * DeviceDetail can be filled in one expression. Fields a convert does not touch keep their earlier
 * values: neither sets id, meshType, switchStatus, isVisible, ip, version, wifiMac or bleToken.
 * Equality and hashing use only deviceId, which matches the unique index on device_id.
 */
package com.lanmenex.syretro.data.database.entity;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudHomeDevice;

import java.util.Locale;
import java.util.Objects;

/**
 * One row of the device table. Devices and groups share the table: a group has deviceType
 * "zdk_group" and its group id as deviceId. device_id is unique, so inserting a row with a known
 * device id replaces the old row.
 */
@Entity(tableName = "device", indices = {@Index(value = "device_id", unique = true)})
public class DeviceDetail {

    // A local row id that Room assigns when the value is 0. Neither convert sets it.
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "bind_time")
    private long bindTime;

    private String category;

    // Holds the group id for group rows; the unique index relies on it.
    @ColumnInfo(name = "device_id")
    private String deviceId;

    /**
     * 设备类型：local_ble 蓝牙单品，4 mesh 设备，zdk_group 群组
     */
    @ColumnInfo(name = "device_type")
    private String deviceType;

    // Neither convert fills this field.
    @ColumnInfo(name = "mesh_type")
    private String meshType;

    private String icon;

    /**
     * master 自己的设备，share 分享来的设备
     */
    private String label;

    private String model;

    private String name;

    /**
     * 在线状态："1" 在线，"0" 离线，"-1" 未知
     */
    private String online;

    @ColumnInfo(name = "house_id")
    private int houseId;

    @ColumnInfo(name = "owner_id")
    private String ownerId;

    @ColumnInfo(name = "product_key")
    private String productKey;

    @ColumnInfo(name = "product_name")
    private String productName;

    @ColumnInfo(name = "room_name")
    private String roomName;

    @ColumnInfo(name = "room_id")
    private int roomId;

    // Neither convert fills this field; it stays 0 on a new object until something sets it.
    @ColumnInfo(name = "switch_status")
    private int switchStatus;

    @ColumnInfo(name = "is_support_group")
    private int isSupportGroup;

    /**
     * 0 显示，1 隐藏
     */
    @ColumnInfo(name = "visible")
    private int isVisible;

    // A long, copied as-is by both converts.
    private long sort;

    private String ip;

    private String mac;

    private String version;

    // A raw string copied unchanged from either SDK type.
    @ColumnInfo(name = "node_json")
    private String nodeJson;

    @ColumnInfo(name = "wifi_mac")
    private String wifiMac;

    // Neither convert fills this field.
    @ColumnInfo(name = "ble_token")
    private String bleToken;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getBindTime() {
        return bindTime;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getMeshType() {
        return meshType;
    }

    public void setMeshType(String meshType) {
        this.meshType = meshType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    public int getIsSupportGroup() {
        return isSupportGroup;
    }

    public void setIsSupportGroup(int isSupportGroup) {
        this.isSupportGroup = isSupportGroup;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNodeJson() {
        return nodeJson;
    }

    public void setNodeJson(String nodeJson) {
        this.nodeJson = nodeJson;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public String getBleToken() {
        return bleToken;
    }

    public void setBleToken(String bleToken) {
        this.bleToken = bleToken;
    }

    // True only for the exact label "master"; a null label gives false.
    public boolean isMaster() {
        return TextUtils.equals("master", label);
    }

    // Only "1" counts as online; "0", "-1" and null all return false.
    public boolean isOnline() {
        return TextUtils.equals("1", online);
    }

    // Requires the exact type "zdk_group"; other device types and null give false.
    public boolean isGroup() {
        return TextUtils.equals("zdk_group", deviceType);
    }

    /**
     * Fills this instance from a device returned by the bind request and returns it.
     */
    public DeviceDetail convert(WCloudDevice input) {
        setDeviceId(input.getDeviceId());
        setName(input.getName());
        setProductName(input.getProductName());
        setModel(input.getModel());
        setLabel(input.getLabel());
        setCategory(input.getCategory());
        setIcon(input.getIcon());
        setDeviceType(input.getDeviceType());
        setOwnerId(input.getOwnerId());
        setProductKey(input.getProductKey());
        setOnline(input.getOnline());
        // The bind response carries the house id. The house-list convert below leaves it to the
        // caller.
        setHouseId(input.getHouseId());
        setIsSupportGroup(input.getIsSupportGroup());
        setNodeJson(input.getNodeJson());
        setBindTime(input.getBindTime());
        // Normalises the address, for example "aabbccddeeff" becomes "AA:BB:CC:DD:EE:FF".
        setMac(formatBleAddress(input.getBleAddress()));
        setSort(input.getSort());
        return this;
    }

    /**
     * Fills this instance from a device of the house device list and returns it. The house id is
     * not in the input and is set by the caller.
     */
    public DeviceDetail convert(WCloudHomeDevice input) {
        setDeviceId(input.getDeviceId());
        setName(input.getName());
        setCategory(input.getCategory());
        setIcon(input.getIcon());
        setModel(input.getModel());
        setOnline(input.getOnline());
        setLabel(input.getLabel());
        setSort(input.getSort());
        setBindTime(input.getBindTime());
        setOwnerId(input.getOwnerId());
        setMac(formatBleAddress(input.getBleAddress()));
        setDeviceType(input.getDeviceType());
        setProductKey(input.getProductKey());
        setProductName(input.getProductName());
        // Only the house-list path sets the room fields; the bind path leaves roomId and roomName
        // as they were.
        setRoomId(input.getRoomId());
        setRoomName(input.getRoomName());
        setIsSupportGroup(input.getIsSupportGroup());
        setNodeJson(input.getNodeJson());
        return this;
    }

    /**
     * Writes a Bluetooth address in the form "AA:BB:CC:DD:EE:FF", whether it comes with or
     * without colons. An empty address gives "".
     */
    public static String formatBleAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return "";
        }
        // Removes all colons first so both input forms reduce to bare hex. Locale.ROOT keeps the
        // upper-casing the same whatever the device language is.
        String hex = address.replace(":", "").toUpperCase(Locale.ROOT);
        StringBuilder builder = new StringBuilder();
        // Steps two characters at a time and adds a colon before every pair except the first. An
        // odd length leaves a single final character, so "ABC" gives "AB:C".
        for (int i = 0; i < hex.length(); i += 2) {
            if (i > 0) {
                builder.append(":");
            }
            builder.append(hex, i, Math.min(i + 2, hex.length()));
        }
        return builder.toString();
    }

    /**
     * Two rows are the same device when their device ids are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing getClass means a subclass instance never equals a DeviceDetail.
        if (obj == null || getClass() != obj.getClass()) return false;
        // TextUtils.equals returns true for two nulls, so two rows without device ids count as
        // equal.
        return TextUtils.equals(deviceId, ((DeviceDetail) obj).deviceId);
    }

    @Override
    public int hashCode() {
        // Hashes only deviceId, matching equals; a null id gives the same hash for every such row.
        return Objects.hash(deviceId);
    }
}
