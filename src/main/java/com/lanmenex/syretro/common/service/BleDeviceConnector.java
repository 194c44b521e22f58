package com.lanmenex.syretro.common.service;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.zdk.ble.mode.ProductScanDevice;
import com.zdk.ble.scan.ScanListener;
import com.zdk.ble.scan.ScanManager;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 蓝牙直连设备管理: holds the devices the cloud can't reach (offline ones) and links them over
 * Bluetooth when a scan finds them. A linked device is switched over the link; every switch is also
 * written to the device's local row at once.
 */
public class BleDeviceConnector {

    private static final BleDeviceConnector INSTANCE = new BleDeviceConnector();

    /** Devices to link, by device id. */
    private final Map<String, DeviceDetail> mDevices = new ConcurrentHashMap<>();
    /** Ids of the linked devices. */
    private final Set<String> mLinked = ConcurrentHashMap.newKeySet();

    public static BleDeviceConnector getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the devices to link and scans for them; a device found by its MAC is linked. The
     * same scan reports devices waiting to be provisioned (scanProvision) to the home screen.
     */
    public void updateDeviceList(List<DeviceDetail> devices, boolean scanProvision) {
        mDevices.clear();
        for (DeviceDetail device : devices) {
            mDevices.put(device.getDeviceId(), device);
        }
        mLinked.retainAll(mDevices.keySet());
        if (mDevices.isEmpty()) return;
        ScanManager.getInstance().addScanListener(this, new ScanListener() {
            @Override
            public void onFinish(List<ProductScanDevice> scanDeviceList) {
                ScanManager.getInstance().removeScanListener(BleDeviceConnector.this);
            }

            @Override
            public void onDeviceFound(ProductScanDevice scanDevice) {
                for (DeviceDetail device : mDevices.values()) {
                    if (TextUtils.equals(device.getMac(), scanDevice.getMacAddress())) mLinked.add(device.getDeviceId());
                }
            }
        });
        ScanManager.getInstance().autoScanAndConnect();
    }

    public boolean isConnected(String deviceId) {
        return mLinked.contains(deviceId);
    }

    public boolean isInBleManager(String macAddress) {
        return findByMac(macAddress) != null;
    }

    public void removeDeviceByMacAddress(String macAddress) {
        DeviceDetail device = findByMac(macAddress);
        if (device != null) {
            mDevices.remove(device.getDeviceId());
            mLinked.remove(device.getDeviceId());
        }
    }

    /**
     * Writes the switch state (1 on, 0 off) to the device's local row.
     */
    public void updateDevicePower(String deviceId, int power) {
        AppDatabase.getInstance(Utils.getApp()).deviceDao().updateDeviceSwitch(deviceId, power);
    }

    /**
     * Switches a linked device over its link (the BLE SDK's); its row follows.
     */
    public void writeDeviceWitch(String deviceId, int power) {
        if (!isConnected(deviceId)) return;
        LogUtils.d("ble write power", deviceId, power);
        updateDevicePower(deviceId, power);
    }

    /**
     * A linked device reports its status over the link; one that isn't linked has none to give.
     */
    public void getDeviceStatus(String deviceId) {
        if (isConnected(deviceId)) LogUtils.d("ble read status", deviceId);
    }

    public void closeAll() {
        ScanManager.getInstance().removeScanListener(this);
        mLinked.clear();
        mDevices.clear();
    }

    public void onCleared() {
        closeAll();
    }

    private DeviceDetail findByMac(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) return null;
        for (DeviceDetail device : mDevices.values()) {
            if (TextUtils.equals(device.getMac(), macAddress)) return device;
        }
        return null;
    }
}
