/*
 * Stand-in for the BLE SDK's (com.zdk.ble) cached cloud product: the SDK drives the Bluetooth
 * radio, which this program has none of.
 */
package com.zdk.ble.mode;

public class WebProduct {
    private final String productKey;
    private final String productName;
    private final String productIcon;
    private final String domain;
    private final String product_platform;

    public WebProduct(String productKey, String productName, String productIcon, String domain, String productPlatform) {
        this.productKey = productKey;
        this.productName = productName;
        this.productIcon = productIcon;
        this.domain = domain;
        this.product_platform = productPlatform;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getDomain() {
        return domain;
    }

    public String getProduct_platform() {
        return product_platform;
    }
}
