/*
 * Stand-in for the BLE SDK's (com.zdk.ble) scan listener: the SDK drives the Bluetooth radio,
 * which this program has none of.
 */
package com.zdk.ble.scan;

import com.zdk.ble.mode.ProductScanDevice;

import java.util.List;

public interface ScanListener {
    void onFinish(List<ProductScanDevice> scanDeviceList);

    void onDeviceFound(ProductScanDevice scanDevice);
}
