/*
 * Gson model for a product's panel files, with separate Android and iOS download URLs read from
 * android_file_url and ios_file_url, plus product_key. version has no annotation and maps to the
 * key version. The setters assign the m-prefixed fields directly.
 */
package com.lanmenex.syretro.sdk.product.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudProductPanelExpInfo {
    @SerializedName("android_file_url")
    public String mAndroidFileUrl;
    @SerializedName("ios_file_url")
    public String mIosFileUrl;
    @SerializedName("product_key")
    public String mProductKey;
    public String version;

    public String getAndroidFileUrl() {
        return mAndroidFileUrl;
    }

    public String getIosFileUrl() {
        return mIosFileUrl;
    }

    public String getProductKey() {
        return mProductKey;
    }

    public String getVersion() {
        return version;
    }

    public void setAndroidFileUrl(String androidFileUrl) {
        mAndroidFileUrl = androidFileUrl;
    }

    public void setIosFileUrl(String iosFileUrl) {
        mIosFileUrl = iosFileUrl;
    }

    public void setProductKey(String productKey) {
        mProductKey = productKey;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
