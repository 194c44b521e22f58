/*
 * Turns an on/off request for a device or group into a command on one of three paths: BLE Mesh
 * messages, a direct Bluetooth write, or a cloud command sent through the model. Mesh products and
 * groups that have a MAC use the mesh path. Groups without a MAC and unconnected single devices go
 * to the cloud after their message id is registered with WSMessageCallback. isCheckDeviceStatus
 * lets subclasses hold back cloud commands while a status query runs.
 */
package com.lanmenex.syretro.family.main

import android.app.Application
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lanmenex.syretro.blemesh.BleMeshManager
import com.lanmenex.syretro.blemesh.BleMeshModelController
import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel
import com.lanmenex.syretro.common.service.BleDeviceConnector
import com.lanmenex.syretro.common.ws.WSMessageCallback
import com.lanmenex.syretro.data.database.entity.DeviceDetail
import com.lanmenex.syretro.data.entity.Product
import com.lanmenex.syretro.family.room.detail.RoomDetailModel
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRegistration
import java.util.concurrent.atomic.AtomicBoolean

open class DeviceControlViewModel<M : RoomDetailModel>(application: Application, model: M) : BaseViewModel<M>(application, model) {
  /**
   * Only the cloud path for unconnected single devices reads this flag. Nothing in this class sets
   * it, so subclasses must set and clear it.
   */
  protected val isCheckDeviceStatus = AtomicBoolean(false)

  fun setDeviceSwitch(detail: DeviceDetail, switchOn: Boolean, onlineStatus: String?) {
    if (Product.isBleMeshProduct(detail.getDeviceType())) {
      // If there is no mesh info, or no node has this MAC, the request is dropped without a log or
      // callback.
      val deviceInfo = BleMeshManager.getInstance().meshInfo?.getDeviceByMacAddress(detail.getDeviceId()) ?: return
      BleMeshModelController.getInstance().sendOffSetMessage(deviceInfo.meshAddress, if (switchOn) 1 else 0)
      return
    }
    val params = WCloudDeviceRegistration.CommandParams(detail.productKey, detail.deviceId, 300013)
    // The power value is 1 for on and 0 for off, the same value used on every path below.
    params.addProperty("power_switch", if (switchOn) 1 else 0)
    if (detail.isGroup) {
      try {
        if (TextUtils.isEmpty(detail.mac)) {
          //是小循环网络控制组的
          ThreadUtils.getSinglePool().execute { BleDeviceConnector.getInstance().updateDevicePower(detail.getDeviceId(), if (switchOn) 1 else 0) }
          WSMessageCallback.addMessageId(detail.getDeviceId(), params.messageId)
          // toInt throws for a non-numeric id. The catch below then only logs it, after
          // updateDevicePower has been queued and the message id registered.
          mModel.sendGroupCommand(detail.getDeviceId().toInt(), params) { }
        } else {
          //BLE Mesh
          val groupInfo = BleMeshManager.getInstance().meshInfo?.getGroupByMacAddress(detail.getDeviceId())
          // When no mesh group matches, no mesh message is sent, but the power update on the next
          // line still runs.
          if (groupInfo != null) {
            BleMeshModelController.getInstance().sendGroupDeviceOffMessage(groupInfo, if (switchOn) 1 else 0)
          }
          BleDeviceConnector.getInstance().updateDevicePower(detail.getDeviceId(), if (switchOn) 1 else 0)
        }
      } catch (e: Exception) {
        LogUtils.e(e)
      }
    } else {
      //设备的指令
      if (BleDeviceConnector.getInstance().isConnected(detail.getDeviceId())) {
        //如果已连接,则发送协议到蓝牙
        WSMessageCallback.addMessageId(detail.getDeviceId(), params.messageId)
        BleDeviceConnector.getInstance().writeDeviceWitch(detail.getDeviceId(), if (switchOn) 1 else 0)
      } else {
        //没有连接才走后台请求
        if (isCheckDeviceStatus.get()) {
          LogUtils.e("正在查询后台设备状态，暂时不能控制设备...")
          // The request is dropped, not queued, so the caller must retry once the status query
          // finishes.
          return
        }
        ThreadUtils.getSinglePool().execute { BleDeviceConnector.getInstance().updateDevicePower(detail.getDeviceId(), if (switchOn) 1 else 0) }
        WSMessageCallback.addMessageId(detail.getDeviceId(), params.messageId)
        mModel.sendCommand(params) { }
      }
    }
  }
}
