/*
 * Upgrade record filled by Gson: a force flag, a numeric version code, a version name, a download
 * link and a description. Fields with SerializedName map from snake-case keys. version and
 * description have no annotation, so Gson matches the field names themselves. Accessors pass
 * fields through, and toString lists all five values.
 */
package com.lanmenex.syretro.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudUpgradeInfo {

    /**
     * Kept as an int, not a boolean, so Gson reads 0 or 1 style numbers here. Nothing in this
     * class gives meaning to particular values; callers interpret them.
     */
    @SerializedName("force_update")
    public int    forceUpdate;
    /**
     * 软件版本号
     */
    @SerializedName("version_code")
    public int    versionCode;
    /**
     * 软件版本名称
     */
    public String version;
    /**
     * 下载链接
     */
    @SerializedName("download_url")
    public String downloadUrl;
    /**
     * 升级说明
     */
    public String description;

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        return "WCloudUpgradeInfo{" +
                "forceUpdate=" + forceUpdate +
                ", versionCode=" + versionCode +
                ", version='" + version + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
