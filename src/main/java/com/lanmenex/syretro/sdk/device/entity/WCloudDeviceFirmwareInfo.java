/*
 * Describes one firmware version as returned by fetchDeviceLatestFirmware and
 * checkDeviceFirmwareversion in WCloudDevice. Gson reads the download URL, md5, size, version
 * strings and update flags into public fields, and the getters and setters only wrap them.
 */
package com.lanmenex.syretro.sdk.device.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 设备固件信息
 */
public class WCloudDeviceFirmwareInfo {
    public int id;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("attachment_https_url")
    public String mAttachmentHttpsUrl;
    public String md5;
    public String name;

    @SerializedName("current_version")
    public String mCurrentVersion;

    public String version;
    /**
     * Boxed Integer, so it is null when size is missing, and getSize then returns null.
     */
    public Integer size;
    /**
     * is_update arrives as an int in updateAvailable, separate from the boolean isUpdate below;
     * nothing keeps the two in step.
     */
    @SerializedName("is_update")
    public int updateAvailable;
    /**
     * Without an annotation it maps the key isUpdate and is false when absent; isUpdate() and
     * setUpdate read and write it.
     */
    public boolean isUpdate;

    /**
     * update_status as a raw int, 0 when missing.
     */
    @SerializedName("update_status")
    public int mUpdateStatus;

    /**
     * Explicit no-arg constructor; all fields start at their Java defaults.
     */
    public WCloudDeviceFirmwareInfo() {

    }

    /**
     * 获取固件文件名称。
     *
     * @return 固件文件名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取固件文件大小。
     *
     * @return 固件文件大小
     */
    public Integer getSize() {
        return size;
    }

    /**
     * 获取固件文件MD5。
     *
     * @return 固件文件MD5
     */
    public String getMd5() {
        return md5;
    }

    /**
     * 获取固件下载https url.
     *
     * @return 固件下载https url
     */
    public String getAttachmentHttpsUrl() {
        return mAttachmentHttpsUrl;
    }

    /**
     * 获取设备固件的id。
     *
     * @return 设备固件的id
     */
    public int getId() {
        return id;
    }

    public String getDeviceId() {

        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 获取固件版本。
     *
     * @return 固件版本
     */
    public String getVersion() {
        return version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setAttachmentHttpsUrl(String attachmentHttpsUrl) {
        this.mAttachmentHttpsUrl = attachmentHttpsUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @return 是否需要更新
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * @return 获取当前固件版本
     */
    public String getCurrentVersion() {
        return mCurrentVersion;
    }

    public void setCurrentVersion(String mCurrentVersion) {
        this.mCurrentVersion = mCurrentVersion;
    }

    /**
     * @return 是否有新版本
     */
    public int getUpdateAvailable() {
        return updateAvailable;
    }

    public void setUpdateAvailable(int updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    /**
     * @return 获取固件更新状态
     */
    public int getUpdateStatus() {
        return mUpdateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.mUpdateStatus = updateStatus;
    }

    @Override
    public String toString() {
        // Labels some fields by their JSON key (attachment_https_url, current_version,
        // update_status) and others by field name; null strings print as null.
        return "WCloudDeviceFirmwareInfo{" +
                "id=" + id + "deviceId=" + deviceId +
                ", attachment_https_url='" + mAttachmentHttpsUrl + '\'' +
                ", md5='" + md5 + '\'' +
                ", name='" + name + '\'' +
                ", current_version='" + mCurrentVersion + '\'' +
                ", version='" + version + '\'' +
                ", size=" + size +
                ", isUpdate=" + isUpdate +
                ", update_status=" + mUpdateStatus +
                ", updateAvailable=" + updateAvailable +
                '}';
    }

}
