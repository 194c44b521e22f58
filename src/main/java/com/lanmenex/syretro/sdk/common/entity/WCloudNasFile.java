/*
 * Holds a download URL and an int update time, filled by Gson from the snake-case keys
 * download_url and update_time. Getters and setters just pass the fields through, and toString
 * prints both values for logging.
 */
package com.lanmenex.syretro.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudNasFile {

    @SerializedName("download_url")
    public String downloadUrl;
    /**
     * The value is kept as an int, so Gson can only fill it from a whole number that fits in 32
     * bits; a fractional or larger value does not parse into this field.
     */
    @SerializedName("update_time")
    public int    updateTime;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "WCloudNasFile{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", updateTime=" + updateTime +
                '}';
    }
}
