/*
 * Declares the group operations the data layer offers: creating plain and mesh groups, renaming,
 * deleting, listing a group's members or a device's groups, changing membership, leaving a group,
 * fetching a share code, sending commands and looking up product keys. Every method returns
 * nothing, and results and errors arrive later through the supplied WCloudHttpCallback. Most calls
 * address a group by a house id plus an integer group id, while devices are named by string ids.
 */
package com.lanmenex.syretro.data.repository.group.source

import com.lanmenex.syretro.sdk.device.entity.WCloudDevice
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRegistration
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupDevice
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupInfo
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback
import com.lanmenex.syretro.sdk.share.entity.WCloudDeviceShareCode

interface GroupDataSource {

    fun createGroup(houseId: Int,
                    groupName: String,
                    productKey: String?,
                    devices: List<WCloudDevice>?,
                    callback: WCloudHttpCallback<WCloudGroupInfo>
    )

    /**
     * Same inputs as createGroup plus mesh data; in GroupDataSourceImpl only meshGroupAddress and
     * meshField go to the server, while meshTypeField is only saved on the local row.
     */
    fun createMeshGroup( houseId: Int,
                    groupName: String,
                    productKey: String?,
                    meshGroupAddress: String?,
                    meshTypeField: String?,
                    meshField: Any?,
                    devices: List<WCloudDevice>?,
                    callback: WCloudHttpCallback<WCloudGroupInfo>
    )

    fun fetchDeviceInGroups(
        houseId: Int,
        deviceId: String,
        callback: WCloudHttpCallback<List<WCloudGroupInfo>>
    )

    fun updateGroupName(
        houseId: Int,
        groupId: Int,
        groupName: String,
        callback: WCloudHttpCallback<Any>
    )

    /**
     * Success yields a String, which in GroupDataSourceImpl is the deleted group's id rather than
     * the server's reply.
     */
    fun deleteGroup(houseId: Int, groupId: Int, callback: WCloudHttpCallback<String>)

    fun fetchGroupDevices(houseId: Int, groupId: Int,
                          callback: WCloudHttpCallback<WCloudGroupInfo>)

    fun updateGroupDevices(
        houseId: Int, groupId: Int,
        devices: List<WCloudGroupDevice>,
        callback: WCloudHttpCallback<Any>)

    fun exitGroup(houseId: Int, groupId: Int,
                  deviceId: String, callback: WCloudHttpCallback<Any>)

    fun fetchGroupShareCode(houseId: Int, groupId: Int,
                            callback: WCloudHttpCallback<WCloudDeviceShareCode>)

    /**
     * The two overloads differ only in how commands are given: a free key-value map here, or a
     * structured CommandParams below.
     */
    fun groupSendCommand(
        houseId: Int, groupId: Int,
        commands: Map<String, Any>,
        callback: WCloudHttpCallback<Any>
    )

    fun groupSendCommand(
        houseId: Int, groupId: Int,
        commands: WCloudDeviceRegistration.CommandParams,
        callback: WCloudHttpCallback<Any>
    )

    fun fetchGroupProductKeys(productKey: String, callback: WCloudHttpCallback<List<String>>)
}
