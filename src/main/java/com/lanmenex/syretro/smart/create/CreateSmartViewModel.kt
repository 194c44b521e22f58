/*
 * Exposes the model's room list and per-room device lists as LiveData for SmartCreateActivity, and
 * holds the scene type it passes on.
 */
package com.lanmenex.syretro.smart.create

import android.app.Application
import androidx.lifecycle.LiveData
import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel
import com.lanmenex.syretro.data.database.entity.DeviceDetail
import com.lanmenex.syretro.data.database.entity.RoomDetail
import com.lanmenex.syretro.smart.model.IntelligentModel

/**
 * 新建场景：按房间选择设备
 */
class CreateSmartViewModel(application: Application, model: IntelligentModel) :
    BaseViewModel<IntelligentModel>(application, model) {

    /**
     * 新建的场景类型：0 手动场景，1 自动场景（本程序的场景编辑页是自动场景）
     */
    var smartType = 1

    /**
     * Plain delegation to the model; callers observe the returned LiveData.
     */
    fun getDeviceListWithRoomId(roomId: Int): LiveData<List<DeviceDetail>> = mModel.getDeviceListWithRoomId(roomId)

    fun getRoomList(): LiveData<List<RoomDetail>> = mModel.roomList
}
