package com.lanmenex.syretro.smart.create.adapter

import com.lanmenex.syretro.smart.adapter.SceneDeviceListAdapter

/**
 * 一个房间的设备，行与选择条件/动作时的设备行相同
 */
class SmartDeviceListAdapter : SceneDeviceListAdapter()
