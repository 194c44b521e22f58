/*
 * Gson model of a panel file: its download URL from file_url, a version, the mobile OS from
 * mobile_os and a product key. productKey has no @SerializedName, so unlike the snake_case keys it
 * is matched by the camelCase key productKey.
 */
package com.lanmenex.syretro.sdk.product.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudDevicePanelInfo {

    @SerializedName("file_url")
    public String fileUrl;
    public String version;
    @SerializedName("mobile_os")
    public String mobileOS;
    public String productKey;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getMobileOS() {
        return mobileOS;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getVersion() {
        return version;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setMobileOS(String mobileOS) {
        this.mobileOS = mobileOS;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints all four fields in quotes; unset ones appear as the literal text null.
     */
    @Override
    public String toString() {
        return "WCloudDevicePanelInfo{" +
                "fileUrl='" + fileUrl + '\'' +
                ", version='" + version + '\'' +
                ", mobileOS='" + mobileOS + '\'' +
                ", productKey='" + productKey + '\'' +
                '}';
    }
}
