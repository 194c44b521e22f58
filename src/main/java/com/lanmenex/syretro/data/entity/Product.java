package com.lanmenex.syretro.data.entity;

import android.text.TextUtils;

/**
 * Product kinds, told apart by the device type stored on each device row.
 */
public class Product {

    /**
     * 蓝牙单品，只保存在本地数据库
     */
    public static boolean isSingleBleProduct(String deviceType) {
        return TextUtils.equals("local_ble", deviceType);
    }

    /**
     * 蓝牙 mesh 设备，设备类型为 "4"
     */
    public static boolean isBleMeshProduct(String deviceType) {
        return TextUtils.equals("4", deviceType);
    }
}
