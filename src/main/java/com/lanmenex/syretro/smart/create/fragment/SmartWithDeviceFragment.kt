/*
 * Shows the devices of one room in a list. When a device is tapped, it turns that device into a
 * new scene action or condition and opens the feature setup page through ARouter. initView reads
 * the room and mode from the arguments and binds the adapter. initViewObservable fills the adapter
 * from the root view model's device query for that room, and initListener picks setAction or
 * setCondition for each tap. The page result comes back to the host activity under
 * ADD_SCENE_ACTION or ADD_SCENE_CONDITION, not to this fragment.
 */
package com.lanmenex.syretro.smart.create.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.lanmenex.syretro.common.mvvm.BaseMvvmFragment
import com.lanmenex.syretro.common.mvvm.viewmodel.CommonViewModel
import com.lanmenex.syretro.common.mvvm.viewmodel.ViewModelFactory
import com.lanmenex.syretro.data.database.entity.DeviceDetail
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneAction
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCondtion
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDeviceInfo
import com.lanmenex.syretro.smart.R
import com.lanmenex.syretro.smart.constant.DeviceFuncType
import com.lanmenex.syretro.smart.constant.SceneConditionMatchRule
import com.lanmenex.syretro.smart.create.CreateSmartViewModel
import com.lanmenex.syretro.smart.create.adapter.SmartDeviceListAdapter
import com.lanmenex.syretro.smart.databinding.FragmentSmartDeviceBinding
import com.lanmenex.syretro.smart.viewmodel.SceneNewTaskSettingViewModel

class SmartWithDeviceFragment : BaseMvvmFragment<CommonViewModel, FragmentSmartDeviceBinding>() {
  private var mRootViewModel: CreateSmartViewModel? = null
  private var mTaskViewModel: SceneNewTaskSettingViewModel? = null
  private val deviceListAdapter = SmartDeviceListAdapter()
  /**
   * The defaults of -1 and true hold only until initView reads the arguments; a key missing from
   * the Bundle then yields 0 or false.
   */
  private var roomId = -1
  private var funType = -1
  private var smartType = -1
  private var withBackResult = true
  var sceneActions: List<WCloudSceneAction>? = null
  /**
   * Set in initView to the task view model's list and forwarded as conditionList with each new
   * action; it stays null if that view model is absent.
   */
  var sceneConditions: List<WCloudSceneCondtion>? = null
  var sceneCondition: WCloudSceneCondtion? = null

  /**
   * The argument keys here must match those read in initView. The result is a new fragment,
   * separate from the instance this is called on.
   */
  fun start(roomId: Int, funcType: Int, smartType: Int, withBackResult: Boolean): SmartWithDeviceFragment {
    val fragment = SmartWithDeviceFragment()
    val args = Bundle().apply {
      putInt("roomId", roomId)
      putInt("funType", funcType)
      putInt("smartType", smartType)
      putBoolean("withBackResult", withBackResult)
    }
    fragment.arguments = args
    return fragment
  }
  /**
   * Only roomId is stored, so initView reads funType and smartType as 0 and withBackResult as
   * false.
   */
  fun start(roomId: Int): SmartWithDeviceFragment {
    val fragment = SmartWithDeviceFragment()
    val args = Bundle().apply {
      putInt("roomId", roomId)
    }
    fragment.arguments = args
    return fragment
  }

  override fun getContentLayoutId(): Int {
    return R.layout.fragment_smart_device
  }

  override fun initView() {
    mRootViewModel = getRootViewModel(ViewModelFactory.getInstance(requireActivity().application), CreateSmartViewModel::class.java)
    mTaskViewModel = getRootViewModel(ViewModelFactory.getInstance(requireActivity().application), SceneNewTaskSettingViewModel::class.java)

    mTaskViewModel?.let {
      sceneConditions = it.sceneConditions
    }

    arguments?.also {
      roomId = it.getInt("roomId")
      funType = it.getInt("funType")
      smartType = it.getInt("smartType")
      withBackResult = it.getBoolean("withBackResult")
    }
    LogUtils.e("funType:" + funType)
    mDataBinding.rvDevices.layoutManager = LinearLayoutManager(requireContext())
    mDataBinding.rvDevices.adapter = deviceListAdapter
  }

  override fun initListener() {
    deviceListAdapter.setOnItemClickListener { adapter, view, position ->
      val device = adapter.data[position] as DeviceDetail
      // The branch follows the root view model's smartType, not the smartType argument. A value of
      // 0 always builds an action; any other value builds a condition only when funType equals
      // DeviceFuncType.CONDITION.value. initView must have set mRootViewModel before a tap, or the
      // !! throws.
      when (mRootViewModel!!.smartType) {
        0 -> {
          setAction(device)
        }
        else -> {

          if (funType == DeviceFuncType.CONDITION.value) {
            // 条件跳转
            setCondition(device)
          } else {
            // 其他跳转到配置界面
            LogUtils.e("跳转到配置界面")
            setAction(device)
          }
        }
      }
    }
  }

  /**
   * The result comes back to the activity under request code ADD_SCENE_ACTION. A null roomName
   * becomes an empty room name.
   */
  fun setAction(deviceInfo: DeviceDetail) {
    val action = WCloudSceneAction()
    action.productKey = deviceInfo.productKey
    // Conditions built in setCondition use the same type value 1.
    action.type = 1
    action.name = deviceInfo.name
    action.deviceId = deviceInfo.deviceId

    val deviceItem = WCloudSceneDeviceInfo()
    deviceItem.deviceIcon = deviceInfo.icon
    deviceItem.deviceName = deviceInfo.name
    deviceItem.roomName = deviceInfo.roomName ?: ""
    action.deviceInfo = deviceItem
    // The current sceneConditions list goes along as conditionList, next to the action and the
    // flags read from the arguments.
    ARouter.getInstance().build("/scene/scene_feature")
        .withSerializable("action", action)
        .withObject("conditionList", sceneConditions)
        .withInt("funcType", funType)
        .withInt("smartType", smartType)
        .withBoolean("resultBack", withBackResult)
        .withBoolean("addAction", true)
        .navigation(requireActivity(), ADD_SCENE_ACTION)
  }

  fun setCondition(deviceInfo: DeviceDetail) {
    val condition = WCloudSceneCondtion()
    condition.productKey = deviceInfo.productKey
    condition.type = 1
    // Every new device condition starts with the EQ match rule. Unlike setAction, no conditionList
    // is sent, only this condition and the addCondition flag.
    condition.matchRule = SceneConditionMatchRule.EQ.value
    condition.name = deviceInfo.name
    condition.deviceId = deviceInfo.deviceId

    val deviceItem = WCloudSceneDeviceInfo()
    deviceItem.deviceIcon = deviceInfo.icon
    deviceItem.deviceName = deviceInfo.name
    deviceItem.roomName = deviceInfo.roomName ?: ""
    condition.deviceInfo = deviceItem
    // As with setAction, the result is delivered to the activity, here under ADD_SCENE_CONDITION.
    ARouter.getInstance().build("/scene/scene_feature")
        .withSerializable("condition", condition)
        .withBoolean("addCondition", true)
        .withInt("funcType", funType)
        .withInt("smartType", smartType)
        .withBoolean("resultBack", withBackResult)
        .navigation(requireActivity(), ADD_SCENE_CONDITION)
  }

  override fun initData() {

  }

  override fun initViewObservable() {
    // roomId is the value initView read, or -1 if it has not yet run; each emission replaces the
    // whole adapter list.
    mRootViewModel?.getDeviceListWithRoomId(roomId)?.observe(this) {
      LogUtils.e("设备数量：" + it.size)
      // For example, an empty list shows emptyDevice and hides rvDevices, while a list of three
      // devices does the reverse.
      mDataBinding.emptyDevice.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
      mDataBinding.rvDevices.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
      // The cast requires the emitted list to be mutable at runtime, because setNewInstance takes
      // a MutableList.
      deviceListAdapter.setNewInstance(it as MutableList<DeviceDetail>)
    }

  }


  /**
   * Request codes passed to navigation so the activity can tell a returned condition (103) from a
   * returned action (104).
   */
  companion object {
    /**
     * 添加条件
     */
    const val ADD_SCENE_CONDITION = 103
    /**
     * 添加动作
     */
    const val ADD_SCENE_ACTION = 104
  }
}
