/*
 * Gson model for a product summary: icon, key, name and platform come from their product_
 * snake_case keys. domain has no annotation and is read from the key domain.
 * WCloudArrayProductSimpleInfo collects entries of this type in its list, and any field stays null
 * when its key is absent.
 */
package com.lanmenex.syretro.sdk.product.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudProductSimpleInfo {
    public String domain;
    @SerializedName("product_icon")
    public String mProductIcon;
    @SerializedName("product_key")
    public String mProductKey;
    @SerializedName("product_name")
    public String mProductName;
    @SerializedName("product_platform")
    public String mProductPlatform;

    public String getDomain() {
        return domain;
    }

    public String getProductIcon() {
        return mProductIcon;
    }

    public String getProductKey() {
        return mProductKey;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getProductPlatform() {
        return mProductPlatform;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setProductIcon(String productIcon) {
        mProductIcon = productIcon;
    }

    public void setProductKey(String productKey) {
        mProductKey = productKey;
    }

    public void setProductName(String productName) {
        mProductName = productName;
    }

    public void setProductPlatform(String productPlatform) {
        mProductPlatform = productPlatform;
    }
}
