/*
 * Stand-in for the app's BLE mesh model controller (com.lanmenex.syretro.blemesh), which sends
 * mesh model messages over the Bluetooth radio. This program has no radio: a message is only
 * logged, and nothing answers it.
 */
package com.lanmenex.syretro.blemesh

import android.util.Log

class BleMeshModelController private constructor() {

    /** Generic OnOff set to one node: onOff 1 is on, 0 off. */
    fun sendOffSetMessage(meshAddress: Int, onOff: Int) {
        Log.d(TAG, "onoff set $meshAddress -> $onOff (no radio)")
    }

    /** Generic OnOff set to every node of a group. */
    fun sendGroupDeviceOffMessage(group: MeshGroup, onOff: Int) {
        sendOffSetMessage(group.meshAddress, onOff)
    }

    /** Generic OnOff get to one node. */
    fun getStatus(meshAddress: Int) {
        Log.d(TAG, "onoff get $meshAddress (no radio)")
    }

    companion object {
        private const val TAG = "BleMesh"
        private val instance = BleMeshModelController()

        @JvmStatic
        fun getInstance(): BleMeshModelController = instance
    }
}
