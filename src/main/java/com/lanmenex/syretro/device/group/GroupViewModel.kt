package com.lanmenex.syretro.device.group

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanmenex.syretro.common.mvvm.model.BaseFamilyModel
import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel
import com.lanmenex.syretro.data.ViewState
import com.lanmenex.syretro.data.database.AppDatabase
import com.lanmenex.syretro.data.database.entity.DeviceDetail
import com.lanmenex.syretro.data.repository.group.GroupRepository
import com.lanmenex.syretro.data.repository.group.source.GroupDataSourceImpl
import com.lanmenex.syretro.device.event.CountEvent
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupDevice
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupInfo
import org.greenrobot.eventbus.EventBus

/**
 * 群组: the devices that can join a group (those of its product keys), a group's members, and
 * creating a group or saving its members, within the current house.
 */
class GroupViewModel(application: Application) :
    BaseViewModel<BaseFamilyModel>(application, object : BaseFamilyModel(application) {}) {

    private val database = AppDatabase.getInstance(application)
    private val repository = GroupRepository(application, GroupDataSourceImpl(database))

    /** The devices that can join the group. */
    val deviceLiveData = MutableLiveData<List<DeviceDetail>?>()

    /** The group with its members. */
    val groupDeviceListLiveData = MutableLiveData<WCloudGroupInfo?>()

    /** The group just created. */
    val wCloudGroupInfoLiveData = MutableLiveData<WCloudGroupInfo?>()

    fun loadGroupInfo(groupId: String): LiveData<DeviceDetail?> = database.deviceDao().loadDeviceById(groupId)

    fun fetchGroupDevices(groupId: String) {
        showLoadingViewEvent.postValue(true)
        repository.fetchGroupDevices(mModel.houseId, groupId.toInt()) {
            it.onSuccess(groupDeviceListLiveData::postValue).onError(showErrorViewEvent::postValue)
            showLoadingViewEvent.postValue(false)
        }
    }

    /** The house's own devices of the product keys that can be grouped with this one. */
    fun fetchGroupProductKeys(productKey: String) {
        showLoadingViewEvent.postValue(true)
        repository.fetchGroupProductKeys(productKey) {
            it.onSuccess { keys ->
                deviceLiveData.postValue(database.deviceDao().loadCloudDevicesByProductKey(mModel.houseId, keys.orEmpty()))
            }.onError(showErrorViewEvent::postValue)
            showLoadingViewEvent.postValue(false)
        }
    }

    fun createDeviceGroup(name: String, productKey: String, devices: List<DeviceDetail>) {
        showLoadingViewEvent.postValue(true)
        val members = devices.map { WCloudDevice().apply { deviceId = it.deviceId; this.productKey = it.productKey } }
        repository.createGroup(mModel.houseId, name, productKey, members) {
            it.onSuccess(wCloudGroupInfoLiveData::postValue).onError(showErrorViewEvent::postValue)
            showLoadingViewEvent.postValue(false)
        }
    }

    /** Saves the group's member list; CountEvent tells the screen it is saved. */
    fun updateGroupDevices(group: DeviceDetail?, devices: List<DeviceDetail>) {
        val groupId = group?.deviceId?.toIntOrNull()
        if (groupId == null) {
            showErrorViewEvent.postValue(ViewState.ofError<Any>(-1, null))
            return
        }
        showLoadingViewEvent.postValue(true)
        val members = devices.map { WCloudGroupDevice().apply { deviceId = it.deviceId; productKey = it.productKey } }
        repository.updateGroupDevices(mModel.houseId, groupId, members) {
            it.onSuccess { EventBus.getDefault().post(CountEvent()) }.onError(showErrorViewEvent::postValue)
            showLoadingViewEvent.postValue(false)
        }
    }
}
