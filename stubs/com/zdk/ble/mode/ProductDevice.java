/*
 * Stand-in for the BLE SDK's (com.zdk.ble) product helper: the SDK drives the Bluetooth radio,
 * which this program has none of.
 */
package com.zdk.ble.mode;

public class ProductDevice {
    /** A mesh product advertises a device UUID (its unprovisioned mesh beacon). */
    public static boolean isMeshProduct(ProductScanDevice device) {
        return device != null && device.getDeviceUUID() != null;
    }
}
