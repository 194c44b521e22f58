/*
 * Stand-in for the app's BLE mesh layer (com.lanmenex.syretro.blemesh), which provisions mesh nodes
 * and joins the house's mesh network over the Bluetooth radio. This program has no radio, so no
 * network is ever joined: meshInfo stays null and node lookups find nothing. It keeps the mesh
 * devices and groups the app hands it.
 */
package com.lanmenex.syretro.blemesh

import com.lanmenex.syretro.data.database.entity.DeviceDetail

class BleMeshManager private constructor() {

    /** The joined mesh network, or null while none is joined. */
    var meshInfo: MeshInfo? = null

    /** The house's mesh devices and groups, as the app last handed them over. */
    val meshDevices = ArrayList<DeviceDetail>()
    val meshGroups = ArrayList<DeviceDetail>()

    var isIdle = false
        private set

    fun setMeshDevs(devices: List<DeviceDetail>) {
        meshDevices.clear()
        meshDevices.addAll(devices)
    }

    fun setMeshGroups(groups: List<DeviceDetail>) {
        meshGroups.clear()
        meshGroups.addAll(groups)
    }

    /** How many groups the node with this address subscribes to. */
    fun getNodeSubSize(macAddress: String): Int = meshInfo?.getDeviceByMacAddress(macAddress)?.subscriptions ?: 0

    fun removeDev(device: DeviceDetail) {
        meshDevices.remove(device)
        meshInfo?.nodes?.remove(device.mac)
    }

    fun idle(idle: Boolean) {
        isIdle = idle
    }

    fun clear() {
        meshInfo = null
        meshDevices.clear()
        meshGroups.clear()
    }

    /** Asks every joined node for its state; the answers come back over the radio. */
    fun getMeshNodeStatus() {
        meshInfo?.nodes?.values?.forEach { BleMeshModelController.getInstance().getStatus(it.meshAddress) }
    }

    companion object {
        private val instance = BleMeshManager()

        @JvmStatic
        fun getInstance(): BleMeshManager = instance
    }
}

/** A joined mesh network: its nodes and groups by MAC address. */
class MeshInfo {
    val nodes = HashMap<String, MeshNode>()
    val groups = HashMap<String, MeshGroup>()

    fun getDeviceByMacAddress(macAddress: String): MeshNode? = nodes[macAddress]

    fun getGroupByMacAddress(macAddress: String): MeshGroup? = groups[macAddress]
}

class MeshNode(val meshAddress: Int, val subscriptions: Int)

class MeshGroup(val meshAddress: Int)
