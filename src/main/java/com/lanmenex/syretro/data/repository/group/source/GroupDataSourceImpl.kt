/*
 * Implements GroupDataSource by forwarding each call to the cloud SDK's device or share API and,
 * for create, rename and delete, mirroring a successful result into the local device table. Those
 * three wrap the caller's callback: on success they first insert, rename or delete a DeviceDetail
 * row whose deviceId is the group id as a string, then pass success on, while failures go straight
 * through. Every other method hands the caller's callback to the SDK unchanged, so the local table
 * is not touched. Both API handles are fetched lazily on first use.
 */
package com.lanmenex.syretro.data.repository.group.source

import android.text.TextUtils
import com.lanmenex.syretro.data.database.AppDatabase
import com.lanmenex.syretro.data.database.entity.DeviceDetail
import com.lanmenex.syretro.sdk.WCloudAPISDK
import com.lanmenex.syretro.sdk.api.IDeviceApi
import com.lanmenex.syretro.sdk.api.IShareApi
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRegistration
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupDevice
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupInfo
import com.lanmenex.syretro.sdk.network.WCloudHTTPError
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback
import com.lanmenex.syretro.sdk.share.entity.WCloudDeviceShareCode

class GroupDataSourceImpl(val database: AppDatabase) : GroupDataSource {

    /**
     * Obtained from WCloudAPISDK on first access rather than when this object is built.
     */
    private val groupApi: IDeviceApi by lazy { WCloudAPISDK.getDeviceApi() }
    private val shareApi: IShareApi by lazy { WCloudAPISDK.getShareApi()  }

    override fun createGroup(
        houseId: Int,
        groupName: String,
        productKey: String?,
        devices: List<WCloudDevice>?,
        callback: WCloudHttpCallback<WCloudGroupInfo>
    ) {
        // A plain group sends an empty mesh address and a null mesh field; apart from houseId, the
        // local row is filled from the server's reply, not from the arguments.
        groupApi.createGroup(houseId, groupName, productKey, "",
            null, devices, object : WCloudHttpCallback<WCloudGroupInfo> {
                override fun httpSuccessCallback(data: WCloudGroupInfo) {
                    val detail = DeviceDetail().apply {
                        icon = data.productIcon
                        name = data.groupName
                        this.productKey = data.productKey
                        this.houseId = houseId
                        // Storing the group id as a string lets updateGroupName and deleteGroup
                        // find the row by groupId.toString(); for example, group 57 becomes
                        // deviceId "57".
                        deviceId = data.groupId.toString()
                        // Every group row created in this class gets this deviceType and the label
                        // "master".
                        deviceType = "zdk_group"
                        bindTime = data.createTime
                        label = "master"
                        mac = data.meshMac
                        // switchStatus is set to -1 only when the reply carries a non-empty mesh
                        // MAC; otherwise it keeps DeviceDetail's default.
                        if (!TextUtils.isEmpty(data.meshMac)) {
                            switchStatus = -1
                        }
                    }
                    // The insert is issued before the caller's success callback runs, so the row
                    // already exists when the caller is told of success.
                    database.deviceDao().insertDevice(detail)
                    callback.httpSuccessCallback(data)
                }

                override fun httpFailureCallback(error: WCloudHTTPError) {
                    callback.httpFailureCallback(error)
                }
            })
    }

    override fun createMeshGroup(
        houseId: Int,
        groupName: String,
        productKey: String?,
        meshGroupAddress: String?,
        meshTypeField: String?,
        meshField: Any?,
        devices: List<WCloudDevice>?,
        callback: WCloudHttpCallback<WCloudGroupInfo>
    ) {
        // Unlike createGroup, the mesh address and field are forwarded to the server, and
        // meshTypeField, which is not sent, is kept on the local row.
        groupApi.createGroup(houseId, groupName, productKey, meshGroupAddress,
            meshField, devices, object : WCloudHttpCallback<WCloudGroupInfo> {
                override fun httpSuccessCallback(data: WCloudGroupInfo) {
                    val detail = DeviceDetail().apply {
                        icon = data.productIcon
                        name = data.groupName
                        this.productKey = data.productKey
                        this.houseId = houseId
                        deviceId = data.groupId.toString()
                        deviceType = "zdk_group"
                        meshType = meshTypeField
                        bindTime = data.createTime
                        label = "master"
                        mac = data.meshMac
                        if (!TextUtils.isEmpty(data.meshMac)) {
                            switchStatus = -1
                        }
                    }
                    database.deviceDao().insertDevice(detail)
                    callback.httpSuccessCallback(data)
                }

                override fun httpFailureCallback(error: WCloudHTTPError) {
                    callback.httpFailureCallback(error)
                }
            })
    }

    override fun fetchDeviceInGroups(
        houseId: Int,
        deviceId: String,
        callback: WCloudHttpCallback<List<WCloudGroupInfo>>
    ) {
        // Pass-through: the SDK answers the caller's callback directly and nothing is stored
        // locally.
        groupApi.getGroupListOfDevice(houseId, deviceId, callback)
    }

    override fun updateGroupName(
        houseId: Int,
        groupId: Int,
        groupName: String,
        callback: WCloudHttpCallback<Any>
    ) {
        groupApi.updateGroupName(houseId, groupId, groupName,
            object : WCloudHttpCallback<Any> {
                override fun httpSuccessCallback(data: Any) {
                    // The stored name is the requested groupName, because the reply is typed Any
                    // and carries no usable name; the row is matched by the group id as a string.
                    database.deviceDao().updateDeviceName(groupName, groupId.toString())
                    callback.httpSuccessCallback(data)
                }

                override fun httpFailureCallback(error: WCloudHTTPError?) {
                    callback.httpFailureCallback(error)
                }
            })
    }

    override fun deleteGroup(houseId: Int, groupId: Int, callback: WCloudHttpCallback<String>) {
        // The server's reply is discarded; after the local row is removed, the caller receives
        // groupId as a string, such as "57" for group 57.
        groupApi.deleteGroup(houseId, groupId, object : WCloudHttpCallback<Any> {
            override fun httpSuccessCallback(data: Any) {
                database.deviceDao().deleteById(groupId.toString())
                callback.httpSuccessCallback(groupId.toString())
            }

            override fun httpFailureCallback(error: WCloudHTTPError?) {
                callback.httpFailureCallback(error)
            }
        })
    }

    override fun fetchGroupDevices(
        houseId: Int,
        groupId: Int,
        callback: WCloudHttpCallback<WCloudGroupInfo>
    ) {
        groupApi.getGroupDeviceList(houseId, groupId, callback)
    }

    override fun updateGroupDevices(
        houseId: Int,
        groupId: Int,
        devices: List<WCloudGroupDevice>,
        callback: WCloudHttpCallback<Any>
    ) {
        // Membership changes go only to the server; the local table is not updated here.
        groupApi.updateGroupDeviceList(houseId, groupId, devices, callback)
    }

    override fun exitGroup(houseId: Int, groupId: Int, deviceId: String, callback: WCloudHttpCallback<Any>) {
        // Leaving a group is also server-only, so the local group row stays as it is.
        groupApi.exitGroup(houseId, groupId, deviceId, callback)
    }

    override fun fetchGroupShareCode(
        houseId: Int,
        groupId: Int,
        callback: WCloudHttpCallback<WCloudDeviceShareCode>
    ) {
        // Share codes come from the share API, not the device API used by the other methods.
        shareApi.getGroupShareCode(houseId, groupId, callback)
    }

    override fun groupSendCommand(
        houseId: Int,
        groupId: Int,
        commands: Map<String, Any>,
        callback: WCloudHttpCallback<Any>
    ) {
        // The map overload passes a fixed 2 to sendGroupCommand, which the CommandParams overload
        // below does not.
        groupApi.sendGroupCommand(houseId, groupId, 2, commands, callback)
    }

    override fun groupSendCommand(
        houseId: Int,
        groupId: Int,
        commands: WCloudDeviceRegistration.CommandParams,
        callback: WCloudHttpCallback<Any>
    ) {
        groupApi.sendGroupCommand(houseId, groupId, commands, callback)
    }

    override fun fetchGroupProductKeys(
        productKey: String,
        callback: WCloudHttpCallback<List<String>>
    ) {
        // Not scoped to a house: only the product key is sent.
        groupApi.getGroupProductKeys(productKey, callback)
    }

}
