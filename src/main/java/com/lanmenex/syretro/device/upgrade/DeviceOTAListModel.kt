/*
 * Builds the list of devices in the current house that can take a firmware upgrade, by fetching
 * firmware records for houseId from the house repository and matching them against devices and
 * rooms read from the local database. fetchDeviceOTAListInfo passes the server list to
 * filterDeviceList, which fills in room names and then keeps only online master devices whose
 * target firmware is newer. The result is wrapped in a ViewState for the caller's callback. Type
 * "1" devices rely on the server's version flags, while other types compare parsed versions
 * locally in comparedSingleBleVersion.
 */
package com.lanmenex.syretro.device.upgrade

import android.app.Application
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.lanmenex.syretro.common.mvvm.model.BaseFamilyModel
import com.lanmenex.syretro.common.utils.ByteUtils
import com.lanmenex.syretro.data.OnViewStateCallback
import com.lanmenex.syretro.data.ViewState
import com.lanmenex.syretro.data.database.AppDatabase
import com.lanmenex.syretro.data.database.entity.DeviceDetail
import com.lanmenex.syretro.data.database.entity.RoomDetail
import com.lanmenex.syretro.data.repository.device.DeviceRepository
import com.lanmenex.syretro.data.repository.house.HouseRepository
import com.lanmenex.syretro.device.data.DeviceOTAInfo
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceFirmwareInfo
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceLabel
import com.lanmenex.syretro.sdk.utils.LogUtil

class DeviceOTAListModel(application: Application) : BaseFamilyModel(application) {

    /**
     * Created on first use, so constructing the model opens neither the database nor the
     * repositories.
     */
    private val appDatabase by lazy {
        AppDatabase.getInstance(mApplication)
    }
    private val mHouseRepository by lazy {
        HouseRepository(application)
    }
    private val mDeviceRepository by lazy {
        DeviceRepository(application)
    }

    /**
     * On error, the repository's code and message are passed on unchanged; on success, the raw
     * list is filtered before delivery.
     */
    fun fetchDeviceOTAListInfo(callback: OnViewStateCallback<List<DeviceOTAInfo>>) {
        mHouseRepository.fetchDeviceOTAListInfo(houseId.toString()) {
            it.onSuccess { info ->
                callback.onCallback(ViewState.ofSuccess(filterDeviceList(info)))
            }.onError { e ->
                callback.onCallback(ViewState.ofError(e.code, e.message))
            }
        }
    }

    private fun filterDeviceList(info: List<WCloudDeviceFirmwareInfo>?): List<DeviceOTAInfo> {
        LogUtil.e("ota list====" + info?.size)
        val devicesOTA = ArrayList<DeviceOTAInfo>()
        // Both lists come from the local database for the same houseId used in the server request.
        val deviceList: List<DeviceDetail> = appDatabase.deviceDao().loadAllDevicesNotGroupByHouseId(houseId)
        val roomDetails: List<RoomDetail> = appDatabase.roomDao().loadAllRoomListByHouseId(houseId)
        for (device in deviceList) {
            LogUtil.e("ota deviceList ====" + GsonUtils.toJson(deviceList))
            // Copies the matching room's name onto the in-memory device; if several rooms share
            // the id, the last one wins, and with no match roomName stays as loaded.
            for (room in roomDetails) {
                if (room.roomId == device.roomId) {
                    device.roomName = room.name
                }
            }
            // A null server list skips every device, so the result is empty.
            for (deviceOTAInfo in info ?: continue) {
                LogUtil.e("ota list each====" + info.size)
                // The server's id is converted to a string before comparing; a device matched by
                // several firmware records is added once per match.
                if (device.deviceId == deviceOTAInfo.deviceId.toString()) {
                    if (!device.isOnline) {
                        continue
                    }
                    // Type "1" is skipped when the current and target versions are equal or when
                    // updateAvailable is anything but 1; other types need a strictly newer parsed
                    // version.
                    if (device.deviceType == "1") {
                        if (deviceOTAInfo.currentVersion == deviceOTAInfo.version) {
                            continue
                        }
                        if (deviceOTAInfo.updateAvailable != 1) {
                            continue
                        }
                    } else {
                        if (!comparedSingleBleVersion(device, deviceOTAInfo.version)) {
                            continue
                        }
                    }
                    // Ids starting with "vdev" and non-master devices are never listed, even when
                    // an upgrade exists.
                    if (device.deviceId.startsWith("vdev")
                        || !device.isMaster) {
                        continue
                    }
                    LogUtil.e("ota list available====" + info.size)
                    val newDeviceOTAInfo = DeviceOTAInfo()
                    newDeviceOTAInfo.deviceId = device.deviceId
                    newDeviceOTAInfo.deviceName = device.name
                    newDeviceOTAInfo.icon = device.icon
                    newDeviceOTAInfo.roomId = device.roomId
                    newDeviceOTAInfo.roomName = device.roomName
                    // Uses the server's reported current version, falling back to the database
                    // version when it is null or empty.
                    newDeviceOTAInfo.current_version =
                        if (!TextUtils.isEmpty(deviceOTAInfo.currentVersion)) deviceOTAInfo.currentVersion else device.version
                    newDeviceOTAInfo.productKey = device.productKey
                    newDeviceOTAInfo.online = device.online
                    newDeviceOTAInfo.deviceType = device.deviceType
                    newDeviceOTAInfo.version = deviceOTAInfo.version
                    newDeviceOTAInfo.attachment_https_url = deviceOTAInfo.attachmentHttpsUrl
                    devicesOTA.add(newDeviceOTAInfo)
                }
            }
        }
        return devicesOTA
    }

    // True when the firmware version is newer than the device's; unparsable versions count as not newer
    private fun comparedSingleBleVersion(device: DeviceDetail, otaVersion: String): Boolean {
        val currentVersion: String? = device.version
        // A null or empty version on either side means no upgrade is offered.
        if (TextUtils.isEmpty(otaVersion) || TextUtils.isEmpty(currentVersion))
            return false
        // Any parse exception is swallowed and yields false, so the device is left out rather than
        // failing the whole list; for example, parsed values 5 and 7 give true, while 7 and 7 give
        // false.
        try {
            val currentIntVersion: Int = ByteUtils.meshWebFirmwareVersion2Vid(currentVersion)
            val otaIntVersion: Int = ByteUtils.meshWebFirmwareVersion2Vid(otaVersion)
            if (currentIntVersion < otaIntVersion) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Forwards directly to the device repository; the callback may be null.
     */
    fun checkDeviceLabel(productKey: String?, callback: OnViewStateCallback<List<WCloudDeviceLabel>>?) {
        mDeviceRepository.checkDeviceLabel(productKey, callback)
    }
}
