/*
 * Exposes group operations to the UI layer by forwarding each call to GroupDataSource. Most
 * methods wrap the OnViewStateCallback with createCallback from BaseRepository before handing it
 * on. fetchGroupShareCode unwraps the share code string itself. groupSendCommand4Json takes a
 * command string parsed by toMap and returns the command's msg_id. When a context is present, it
 * also writes the power switch value to the local database.
 */
package com.lanmenex.syretro.data.repository.group

import android.app.Application
import com.lanmenex.syretro.data.OnViewStateCallback
import com.lanmenex.syretro.data.ViewState
import com.lanmenex.syretro.data.database.AppDatabase
import com.lanmenex.syretro.data.repository.BaseRepository
import com.lanmenex.syretro.data.repository.group.source.GroupDataSource
import com.lanmenex.syretro.data.utils.toMap
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRegistration
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupDevice
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupInfo
import com.lanmenex.syretro.sdk.network.WCloudHTTPError
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback
import com.lanmenex.syretro.sdk.share.entity.WCloudDeviceShareCode

/**
 * context is nullable. Without it, groupSendCommand4Json skips the local database write.
 */
class GroupRepository(private val context: Application?, private val dataSource: GroupDataSource): BaseRepository() {

    /**
     * Builds a repository with no context, for callers that only need the remote calls.
     */
    constructor(dataSource: GroupDataSource) : this(null, dataSource)

    /**
     * productKey may be null and is passed through as is.
     */
    fun createGroup(houseId: Int, groupName: String, productKey: String?, devices: List<WCloudDevice>, callback: OnViewStateCallback<WCloudGroupInfo?>) {
        val callbackWrapper = createCallback(callback)
        dataSource.createGroup(houseId, groupName, productKey, devices, callbackWrapper)
    }

    /**
     * The optional mesh fields default to null and go to the data source unchanged, so callers can
     * name only the ones they use.
     */
    fun createMeshGroup(
        houseId: Int,
        groupName: String,
        productKey: String? = null,
        meshGroupAddress: String? = null,
        groupMeshType: String? = null,
        field: Any? = null,
        devices: List<WCloudDevice>,
        callback: OnViewStateCallback<WCloudGroupInfo?>
    ) {
        val callbackWrapper = createCallback(callback)
        dataSource.createMeshGroup(
            houseId, groupName, productKey, meshGroupAddress, groupMeshType, field,
            devices, callbackWrapper
        )
    }

    fun fetchDeviceInGroups(houseId: Int, deviceId: String, callback: OnViewStateCallback<List<WCloudGroupInfo>?>) {
        val callbackWrapper = createCallback(callback)
        dataSource.fetchDeviceInGroups(houseId, deviceId, callbackWrapper)
    }

    fun updateGroupName(houseId: Int, groupId: Int, groupName: String, callback: OnViewStateCallback<Any?>) {
        val callbackWrapper = createCallback(callback)
        dataSource.updateGroupName(houseId, groupId, groupName, callbackWrapper)

    }

    fun deleteGroup(houseId: Int, groupId: Int, callback: OnViewStateCallback<String?>) {
        val callbackWrapper = createCallback(callback)
        dataSource.deleteGroup(houseId, groupId, callbackWrapper)
    }

    fun fetchGroupDevices(houseId: Int, groupId: Int, callback: OnViewStateCallback<WCloudGroupInfo?>) {
        val callbackWrapper = createCallback(callback)
        dataSource.fetchGroupDevices(houseId, groupId, callbackWrapper)
    }

    fun updateGroupDevices(houseId: Int, groupId: Int, devices: List<WCloudGroupDevice>, callback: OnViewStateCallback<Any?>) {
        val callbackWrapper = createCallback(callback)
        dataSource.updateGroupDevices(houseId, groupId, devices, callbackWrapper)
    }

    fun exitGroup(houseId: Int, groupId: Int, deviceId: String, callback: OnViewStateCallback<Any?>) {
        val callbackWrapper = createCallback(callback)
        dataSource.exitGroup(houseId, groupId, deviceId, callbackWrapper)
    }

    /**
     * Builds its own callback instead of using createCallback. On success it reports only
     * shareCode.shareCode; on failure it passes the HTTP error code and message.
     */
    fun fetchGroupShareCode(houseId: Int, groupId: Int, callback: OnViewStateCallback<String?>) {
        dataSource.fetchGroupShareCode(houseId, groupId, object : WCloudHttpCallback<WCloudDeviceShareCode> {
            override fun httpSuccessCallback(shareCode: WCloudDeviceShareCode) {
                callback.onCallback(ViewState.ofSuccess(shareCode.shareCode))
            }

            override fun httpFailureCallback(error: WCloudHTTPError) {
                callback.onCallback(ViewState.ofError(error.errorCode, error.errorMsg))
            }
        })
    }

    /**
     * Returns the msg_id from the parsed command, or null after reporting failure to callback.
     */
    fun groupSendCommand4Json(houseId: Int, groupId: String, commands: String, callback: WCloudHttpCallback<Any>): String? {
        try {
            val commandParams = commands.toMap()
            // Only a nested map under data is inspected. Any other shape skips the local update.
            val data = commandParams["data"]
            if (data is Map<*, *>) {
                var value = data["power_switch"]
                // power_switch wins, and power_switch1 is read only when power_switch is absent or
                // null. For example, data {power_switch1: 0} writes switch 0 for groupId.
                if (value == null) {
                    value = data["power_switch1"]
                }
                // Non-numeric values, such as the string "1", leave the database untouched. A
                // Number like 1.0 is stored as 1.
                if (value is Number) {
                    context?.let { AppDatabase.getInstance(it).deviceDao().updateDeviceSwitch(groupId, value.toInt()) }
                }
            }
            // Throws if msg_id is missing or not a String, which lands in the catch below.
            val msgId = commandParams["msg_id"] as String
            // groupId must parse as Int. A value like "g1" throws NumberFormatException and is
            // reported as a failure.
            dataSource.groupSendCommand(houseId, groupId.toInt(), commandParams, callback)
            return msgId
        } catch (e: Exception) {
            // Failures are reported synchronously on the caller's thread, with code -2 and the
            // exception message.
            callback.httpFailureCallback(WCloudHTTPError(-2, e.message))
            return null
        }
    }

    /**
     * Typed variant that sends a CommandParams object. It skips the local switch update and
     * returns no msg_id.
     */
    fun groupSendCommand(houseId: Int, groupId: Int, commands: WCloudDeviceRegistration.CommandParams, callback: OnViewStateCallback<Any?>) {
        val callbackWrapper = createCallback(callback)
        dataSource.groupSendCommand(houseId, groupId, commands, callbackWrapper)
    }

    fun fetchGroupProductKeys(productKey: String, callback: OnViewStateCallback<List<String>?>) {
        val callbackWrapper = createCallback(callback)
        dataSource.fetchGroupProductKeys(productKey, callbackWrapper)
    }
}
