/*
 * Stand-in for the BLE SDK's (com.zdk.ble) scanned device: the SDK drives the Bluetooth radio,
 * which this program has none of, so no scan ever finds one.
 */
package com.zdk.ble.mode;

/**
 * Only setters fill the product fields, and nothing here sets the MAC address, UUID or keys, so
 * their getters always return null.
 */
public class ProductScanDevice {
    private String macAddress;
    private String deviceUUID;
    private String otherType;
    private String otherWebProductKey;
    private String webProductKey;
    private String productName;
    private String productKey;
    private String productIcon;
    private String domain;
    private String product_platform;
    private int state;

    public String getMacAddress() {
        return macAddress;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public String getOtherType() {
        return otherType;
    }

    public String getOtherWebProductKey() {
        return otherWebProductKey;
    }

    public String getWebProductKey() {
        return webProductKey;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setProduct_platform(String product_platform) {
        this.product_platform = product_platform;
    }

    public void setState(int state) {
        this.state = state;
    }
}
