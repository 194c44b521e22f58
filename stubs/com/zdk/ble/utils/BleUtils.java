/*
 * Stand-in for the BLE SDK's (com.zdk.ble) Bluetooth helper: asks the platform's Bluetooth adapter,
 * if there is one, to switch on.
 */
package com.zdk.ble.utils;

import android.bluetooth.BluetoothAdapter;

public class BleUtils {
    @SuppressWarnings("MissingPermission")
    public static boolean enableBle() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && (adapter.isEnabled() || adapter.enable());
    }
}
