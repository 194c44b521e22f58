/*
 * Builds one radio tab per room from the view model's room list and, on each check, swaps in a
 * SmartWithDeviceFragment for that room to pick action devices.
 */
package com.lanmenex.syretro.smart.create

import android.widget.RadioButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanmenex.syretro.common.mvvm.BaseMvvmActivity
import com.lanmenex.syretro.smart.R
import com.lanmenex.syretro.smart.constant.DeviceFuncType
import com.lanmenex.syretro.smart.create.fragment.SmartWithDeviceFragment
import com.lanmenex.syretro.smart.databinding.SmartHostActivityBinding

/**
 * 新建场景：每个房间一个标签，选中的房间的设备列表里点设备，为它设置动作，再进入场景编辑。
 */
@Route(path = "/scene/main_create")
class SmartCreateActivity : BaseMvvmActivity<CreateSmartViewModel, SmartHostActivityBinding>() {

    override fun getContentLayoutId(): Int = R.layout.smart_host_activity

    override fun initView() {
        mTitleBar.setTitle(R.string.device_select)
    }

    /**
     * 标签的 id 是房间 id
     */
    override fun initListener() {
        // replace() keeps only one room's fragment in smart_pages, set up for action functions and
        // the view model's smartType.
        mDataBinding.smartRoomTabs.setOnCheckedChangeListener { _, roomId ->
            supportFragmentManager.beginTransaction().replace(R.id.smart_pages,
                SmartWithDeviceFragment().start(roomId, DeviceFuncType.ACTION.value, mViewModel.smartType, false)).commit()
        }
    }

    override fun initData() {
    }

    override fun initViewObservable() {
        mViewModel.getRoomList().observe(this) { rooms ->
            mDataBinding.smartRoomTabs.removeAllViews()
            for (room in rooms) {
                mDataBinding.smartRoomTabs.addView(RadioButton(this).apply {
                    id = room.roomId
                    text = room.name
                })
            }
            // Checking the first room fires the listener above, so its devices load at once; an
            // empty list checks nothing.
            rooms.firstOrNull()?.let { mDataBinding.smartRoomTabs.check(it.roomId) }
        }
    }
}
