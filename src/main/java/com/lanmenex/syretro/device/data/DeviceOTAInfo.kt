package com.lanmenex.syretro.device.data

/**
 * 可升级设备: one device of the house with a newer firmware, as the OTA list shows it.
 */
class DeviceOTAInfo {
    var deviceId: String? = null
    var deviceName: String? = null
    var icon: String? = null
    var roomId: Int = 0
    var roomName: String? = null
    var current_version: String? = null
    var productKey: String? = null
    var online: String? = null
    var deviceType: String? = null
    var version: String? = null
    var attachment_https_url: String? = null
}
