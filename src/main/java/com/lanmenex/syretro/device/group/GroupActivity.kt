/*
 * Lets a user pick devices to build a new group or to change the members of an existing one, and
 * shows a read-only member list to users who are not masters. Routing fills the injected flags,
 * and initView and initData pick the mode from them. The view model's LiveData feeds the observers
 * that build onlineList and the adapter's selection map, which is keyed by position. Item taps,
 * the title bar's select-all action and the bottom button update that map and the set of selected
 * product keys, and that set decides whether creation opens a naming dialog or another screen.
 * EventBus events close the screen after a save or a group result, or reload the data on a
 * refresh.
 */
package com.lanmenex.syretro.device.group

import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.ArraySet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanmenex.syretro.blemesh.BleMeshManager
import com.lanmenex.syretro.common.annotation.BindEventBus
import com.lanmenex.syretro.common.mvvm.BaseMvvmActivity
import com.lanmenex.syretro.common.react.PackageInfo
import com.lanmenex.syretro.common.react.ReactNativeManager
import com.lanmenex.syretro.common.utils.GlideApp
import com.lanmenex.syretro.common.utils.ResUtil
import com.lanmenex.syretro.common.utils.ToastExUtils
import com.lanmenex.syretro.common.widget.dialog.CommonEditDialog
import com.lanmenex.syretro.common.widget.dialog.MessageDialog
import com.lanmenex.syretro.common.ws.WebsocketRefreshEvent
import com.lanmenex.syretro.data.database.AppDatabase
import com.lanmenex.syretro.data.database.entity.DeviceDetail
import com.lanmenex.syretro.data.entity.Product
import com.lanmenex.syretro.device.R
import com.lanmenex.syretro.device.databinding.DeviceGroupActivityBinding
import com.lanmenex.syretro.device.event.CountEvent
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The three onEvent subscribers below are only called while this activity is registered on the
 * default EventBus.
 */
@BindEventBus
@Route(path = "/device/group")
class GroupActivity : BaseMvvmActivity<GroupViewModel, DeviceGroupActivityBinding>() {

    /**
     * Turns on edit mode: initData fetches the group's members instead of candidates, the button
     * saves instead of creating, and mesh rows are not locked.
     */
    @JvmField
    @Autowired
    var modify = false
    /**
     * Set on the first tap of the bottom button and never cleared; once it is true, websocket
     * refresh events of types 1, 3 and 5 no longer reload and reset the selection.
     */
    var operateFlag = false
    @JvmField
    @Autowired
    var deviceId: String = ""
    @JvmField
    @Autowired
    var productKey: String = ""
    /**
     * Result of loadGroupInfo(deviceId); in modify mode it is passed back on save and stays null
     * until that result arrives.
     */
    var localGroupInfo: DeviceDetail? = null
    /**
     * Set by the loadGroupInfo observer and read when the device list arrives; it decides whether
     * offline devices are dropped and how member selections are placed.
     */
    var isMesh = false
    @JvmField
    @Autowired
    var isMaster = true

    override fun getContentLayoutId(): Int = R.layout.device_group_activity

    /**
     * The list handed to the adapter. For mesh it is filled item by item; otherwise it is replaced
     * by the delivered list object itself.
     */
    var onlineList: MutableList<DeviceDetail> = arrayListOf()

    /**
     * Distinct product keys of the chosen devices. More than one key sends creation to the panel
     * screen and relabels the button. Taps on mesh rows leave it unchanged, but select-all and the
     * starting device add to it.
     */
    private val selectProductKey = ArraySet<String>()

    private val mAdapter: GroupItemAdapter = GroupItemAdapter()

    override fun initView() {
        mDataBinding.list.layoutManager =
            LinearLayoutManager(applicationContext)
        mDataBinding.list.adapter = mAdapter
        if (isMaster) mTitleBar?.setRightTitle(getString(R.string.action_select_all))
        mDataBinding.flBottom.visibility = if (isMaster) View.VISIBLE else View.GONE
        mDataBinding.btnCreate.setText(if (modify) R.string.common_save else R.string.device_create_group)
        mAdapter.isMaster = isMaster
        mAdapter.isModify = modify
        setTitle(if (isMaster) R.string.device_select else R.string.device_group_device)
        mDataBinding.topTips.visibility = if (!isMaster) View.GONE else View.VISIBLE
    }

    override fun initListener() {
        // A tap toggles the row's entry in the position-keyed map. A mesh row is refused when
        // convert marked its view as locked (tag true), or when its online value is not "1".
        mAdapter.setOnItemClickListener { _, view, position ->
            val device = mAdapter.getItem(position)
            if (Product.isBleMeshProduct(device.deviceType) && view.tag as Boolean) {
                ToastUtils.showShort(R.string.string_mesh_group_tip)
                return@setOnItemClickListener
            } else if (Product.isBleMeshProduct(device.deviceType) && device.online != "1") {
                ToastUtils.showShort(R.string.device_offline)
                return@setOnItemClickListener
            }
            val selected = mAdapter.selectedItem[position] ?: false
            mAdapter.selectedItem[position] = !selected
            mAdapter.notifyItemChanged(position)
            if (!Product.isBleMeshProduct(device.deviceType)) {
                if (!selected) {
                    // Example: selecting devices with keys A and B leaves two keys, so
                    // updateActionText shows the next-step label and the button opens the panel
                    // route.
                    selectProductKey.add(device.productKey)
                } else {
                    if (selectProductKey.contains(device.productKey)) {
                        selectProductKey.remove(device.productKey)
                    }
                }
            }
            updateActionText(mAdapter.isSelectAll())
        }

        mDataBinding.btnCreate.setOnClickListener {
            operateFlag = true
            // An empty selection only shows a toast; operateFlag has already been set by then.
            if (mAdapter.selectedItem.filter { it.value }.isEmpty()) {
                ToastExUtils.showCustomToast(
                    2,
                    getString(R.string.device_group_tips_1_device)
                )
                return@setOnClickListener
            } else if (modify) {
                mViewModel.updateGroupDevices(localGroupInfo, mAdapter.getSelectedDevices())
            } else {
                val devices = mAdapter.getSelectedDevices()
                // With two or more product keys, the selected devices go to the
                // /device/group_pancel route instead of the naming dialog.
                if (selectProductKey.size > 1) {
                    ARouter.getInstance().build("/device/group_pancel")
                        .withObject("data", devices)
                        .navigation()
                } else {
                    // With one key, the group is created under that key even if it differs from
                    // the injected one; with no keys (for example when only mesh rows were
                    // tapped), the injected productKey stays.
                    if (selectProductKey.isNotEmpty() && selectProductKey.valueAt(0) != productKey)
                        productKey = selectProductKey.valueAt(0).toString()
                    CommonEditDialog.Builder()
                        .setConfirmText(getString(R.string.common_save))
                        .setTitleText(getString(R.string.device_group_input))
                        .setHintText(getString(R.string.device_group_input))
                        .setListener {

                            // The typed name, the final productKey and the devices captured when
                            // the button was tapped go to the view model.
                            mViewModel.createDeviceGroup(it, productKey, devices)
                        }
                        .build()
                        .show(this)
                }

            }
        }
    }

    private fun modifySave(notSelected: Boolean) {
        if (notSelected)
        MessageDialog.show(this, "您没有选择任何一个设备, 保存后群组将解散")
            .setConfirmClickListener {

        }
    }

    /**
     * Also called again by websocket refreshes. Create mode fetches candidates for productKey at
     * once; modify mode fetches members first, and a master's candidate fetch starts later in the
     * groupDeviceListLiveData observer.
     */
    override fun initData() {
        if (modify) {
            mViewModel.fetchGroupDevices(deviceId)
        } else {
            mViewModel.fetchGroupProductKeys(productKey)
        }
    }

    override fun initViewObservable() {

        mViewModel.loadGroupInfo(deviceId).observe(this) {
            localGroupInfo = it
            // In modify mode a group record with a mac makes the screen mesh; otherwise the
            // record's device type decides, and a null record passes a null type to the check.
            isMesh = if (modify && TextUtils.isEmpty(it?.mac).not()) {
                true
            } else {
                Product.isBleMeshProduct(localGroupInfo?.deviceType)
            }
        }
        // Each delivery rebuilds the list, the selection map and the key set from scratch, so
        // choices made before a refresh are lost.
        mViewModel.deviceLiveData.observe(this) {
            onlineList.clear()
            mAdapter.selectedItem.clear()
            selectProductKey.clear()
            if (!modify) {
                // In create mode a mesh screen shows online devices only.
                if (isMesh) {
                    it?.forEach { detail ->
                        if (detail.online == "1") {
                            onlineList.add(detail)
                        }
                    }
                } else {
                    onlineList = it as MutableList<DeviceDetail>
                }
                // The launching device starts selected and its product key is recorded. A mesh
                // node with 8 or more subscriptions is switched back to unselected, which matches
                // the lock that convert draws; for example, getNodeSubSize 9 marks the row true
                // and then false.
                var index = onlineList.indexOfFirst { device ->
                    device.deviceId == this.deviceId
                }
                if (index > -1) {
                    selectProductKey.add(onlineList[index].productKey)
                    mAdapter.selectedItem[index] = true
                    if (isMesh && BleMeshManager.getInstance().getNodeSubSize(deviceId) >= 8) {
                        mAdapter.selectedItem[index] = false
                    }
                }

            } else {
                // This reads the group members that arrived first (see the groupDeviceListLiveData
                // observer). Mesh members are appended in their group order, skipping any the
                // fetch no longer holds, and selected there. Non-mesh lists keep the fetched order,
                // so the fetched index is marked. Example: members [B, A] and fetched [A, B, C]
                // give a mesh list [B, A, C] with positions 0 and 1 selected.
                mViewModel.groupDeviceListLiveData.value?.devices?.forEach { device ->

                    it?.forEachIndexed { index, deviceDetail ->
                        if (deviceDetail.deviceId == device.deviceId) {
                            if (isMesh) {
                                onlineList.add(deviceDetail)
                                mAdapter.selectedItem[onlineList.size - 1] = true
                            } else {
                                mAdapter.selectedItem[index] = true
                            }
                        }
                    }
                }
                // The remaining online mesh devices are appended after the members without
                // duplicates; offline members stay because the loop above has already added them.
                if (isMesh) {
                    it?.forEach { detail ->
                        if (detail.online == "1" ) {
                            if (!onlineList.contains(detail)) onlineList.add(detail)
                        }
                    }
                } else {
                    onlineList = it as MutableList<DeviceDetail>
                }
            }

            // An empty list hides the list and the button but keeps their space (INVISIBLE), and
            // the adapter keeps its previous data.
            if (onlineList.size == 0) {
                mDataBinding.list.visibility = View.INVISIBLE
                mDataBinding.btnCreate.visibility = View.INVISIBLE
            } else {
                mDataBinding.list.visibility = View.VISIBLE
                mDataBinding.btnCreate.visibility = View.VISIBLE
                mAdapter.setNewInstance(onlineList)
                updateActionText(mAdapter.isSelectAll())
            }
        }

        // The loading flag goes straight to the base activity's toggleLoading.
        mViewModel.showLoadingViewEvent.observe(this) { isShowingLoading ->
            LogUtils.e(isShowingLoading)
            toggleLoading(isShowingLoading)
        }

        mViewModel.showErrorViewEvent.observe(this) { error ->
            error?.let {
                // Code -2 shows the server message as it is, -1 shows a fixed save-failed text,
                // and any other code is turned into a message by ResUtil.
                if (error.code == -2) {
                    ToastUtils.showShort(error.message)
                } else {
                    ToastUtils.showShort(if (error.code == -1) getString(R.string.scene_save_fail) else ResUtil.getErrorMessageByCode(
                        applicationContext,
                        error.code
                    ))
                }
            }
        }

        mViewModel.wCloudGroupInfoLiveData.observe(this) {
            if (it != null) {
                // The new group's React Native page is opened under its product key, with the
                // group id as its device id; a group without meshMac while offline also gets a
                // blocking no-network dialog.
                if (!NetworkUtils.isConnected() && TextUtils.isEmpty(it.meshMac)) {
                    MessageDialog.show(this, R.string.common_not_network_dialog_text, true, isCancel = false)
                }
                ReactNativeManager.getInstance().open(PackageInfo.with(it.productKey).setDeviceId(it.groupId.toString()))

            }
            // Posted even for a null result; the onEvent(WCloudGroupInfo) subscriber below
            // finishes this screen when it receives it.
            EventBus.getDefault().post(WCloudGroupInfo())

        }


        if (modify) {
            // For a master, the candidate fetch starts only here, after the member list has a
            // value, which the modify branch of the deviceLiveData observer reads.
            mViewModel.groupDeviceListLiveData.observe(this) { groupInfo ->
                LogUtils.e(groupInfo.toString())
                if (isMaster) {
                    mViewModel.fetchGroupProductKeys(productKey)
                } else {
                    // Other users get a display-only list built from the members, each row using
                    // the group's product icon and none selected.
                    mDataBinding.list.visibility = View.VISIBLE
                    mAdapter.setNewInstance(groupInfo?.devices?.map {
                        DeviceDetail().apply {
                            deviceId = it.deviceId
                            name = it.deviceName
                            roomName = it.roomName
                            icon = groupInfo.productIcon

                        }
                    } as MutableList<DeviceDetail>?)
                }
            }
        }
    }

    /**
     * Select-all switches to the opposite of the current full-selection state. Selecting adds the
     * product key of every selected device, mesh ones included, while clearing empties the key
     * set.
     */
    override fun onRightClick(v: View) {
        super.onRightClick(v)
        val newState = mAdapter.isSelectAll().not()
        mAdapter.selectToggle(newState)
        if (newState) {
            mAdapter.getSelectedDevices().forEach {
                if (!selectProductKey.contains(it.productKey)) {
                    selectProductKey.add(it.productKey)
                }
            }
        } else {
            selectProductKey.clear()

        }
        updateActionText(newState)
    }

    /**
     * The right title and the create label follow the selection; the button is enabled only while
     * at least one device is selected, and in modify mode its save label is left alone.
     */
    private fun updateActionText(selectAll: Boolean) {
        if (isMaster) mTitleBar?.setRightTitle(getString(if (selectAll) R.string.cancel else R.string.action_select_all))
        if (!modify) {
            mDataBinding.btnCreate.setText(if (selectProductKey.size > 1) R.string.next_step else R.string.device_create_group)
        }
        mDataBinding.btnCreate.isEnabled = mAdapter.getSelectedDevices().isNotEmpty()
    }

    /**
     * Rows show icon, name and room. Selection lives in selectedItem keyed by adapter position,
     * not on the items, so it has to be rebuilt whenever the data is replaced.
     */
    class GroupItemAdapter :
        BaseQuickAdapter<DeviceDetail, BaseViewHolder>(R.layout.device_group_list_item) {

        /**
         * Maps a position to its selected flag; a position with no entry counts as unselected.
         */
        val selectedItem by lazy { ArrayMap<Int, Boolean>() }
        var isMaster = true
        var isModify = true

        /**
         * A mesh row is selected only when it is online and BleMeshManager reports at most 8
         * subscriptions, so offline mesh rows are cleared even by select-all; other rows simply
         * take selectAll.
         */
        fun selectToggle(selectAll: Boolean) {
            for (i in 0 until getDefItemCount()) {
                val deviceDetail = getItem(i)
                selectedItem[i] = if (Product.isBleMeshProduct(deviceDetail.deviceType)) {
                    if (deviceDetail.online == "1") {
                        if (BleMeshManager.getInstance().getNodeSubSize(deviceDetail.deviceId) <= 8) selectAll else false
                    } else false
                } else selectAll
            }
            notifyDataSetChanged()
        }

        fun isSelectAll(): Boolean {
            // True when the number of true flags equals the item count, so an empty list with
            // nothing selected counts as all selected (0 == 0), and a mesh row that cannot be
            // selected keeps the result false.
            val selectedCount = if (selectedItem.isEmpty()) 0 else selectedItem.count { it.value }
            LogUtils.d("选中的设备个数", selectedCount, getDefItemCount())

            return selectedCount == getDefItemCount()
        }

        /**
         * Maps the position of each true flag back to the current data, so every key must still be
         * a valid position in the adapter's list.
         */
        fun getSelectedDevices(): List<DeviceDetail> = selectedItem.filter {
            it.value
        }.map {
            getItem(it.key)
        }

        override fun convert(holder: BaseViewHolder, item: DeviceDetail) {


            GlideApp.with(holder.itemView)
                .load(item.icon)
                .placeholder(R.mipmap.ic_product_default)
                .into(holder.getView<ImageView>(android.R.id.icon))

            val titleTv = holder.getView<TextView>(android.R.id.title)
            val summaryTv = holder.getView<TextView>(android.R.id.summary)
            titleTv.text = item.name
            // The room name is re-read from the local database on every bind; an unknown room id
            // keeps the item's own value.
            item.roomName =
                AppDatabase.getInstance(context).roomDao().getRoomById(item.roomId)?.name ?: item.roomName
            summaryTv.text = item.roomName
            val emptyRoom = item.roomName.isNullOrEmpty()
            summaryTv.visibility = if (emptyRoom) View.GONE else View.VISIBLE

            // The position is found by searching the adapter data for this item.
            val itemPosition = getItemPosition(item)

            // Outside modify mode, a mesh node with 8 or more subscriptions is locked: the arrow
            // shows a lock, the tag makes the click listener refuse it, and its flag is forced off
            // while binding.
            if (Product.isBleMeshProduct(item.deviceType) && BleMeshManager.getInstance()
                    .getNodeSubSize(item.deviceId) >= 8 && !isModify
            ) {
                holder.getView<AppCompatImageView>(R.id.arrow)
                    .setImageResource(R.mipmap.icon_smart_manual_list_lock)
                LogUtils.e("--01锁住状态")
                holder.itemView.tag = true
                selectedItem[itemPosition] = false
            } else {
                LogUtils.e("--02正常")
                holder.itemView.tag = false
                // The row's selected state mirrors its flag in the map.
                holder.itemView.isSelected = (selectedItem[itemPosition] ?: false)
            }


            // Without a room the title is centred on the parent; with a room its bottom is tied to
            // device_guideline.
            val layoutParams = titleTv.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop =
                if (emptyRoom) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
            layoutParams.bottomToBottom =
                if (emptyRoom) ConstraintLayout.LayoutParams.PARENT_ID else R.id.device_guideline
            titleTv.layoutParams = layoutParams

            // No divider is drawn under the last row.
            holder.setVisible(R.id.divider, itemPosition != getDefItemCount() - 1)

            // The arrow view, which also carries the lock icon, is shown only to masters.
            holder.setVisible(R.id.arrow, isMaster)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(groupInfo: WCloudGroupInfo) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CountEvent) {
        ToastExUtils.showCustomToast(0, getString(R.string.save_success))
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WebsocketRefreshEvent?) {
        // A type-2 event for this device returns to the main screen; types 1, 3 and 5 reload the
        // data unless the bottom button has been used; any other type, or a null event, is
        // ignored.
        if (event != null && event.type == 2 && TextUtils.equals(event.deviceId, deviceId)) {
            ARouter.getInstance().build("/main/index").navigation()
            finish()
        } else if (event != null && (event.type == 5 || event.type == 1 || event.type == 3) && !operateFlag) {
            initData()
        }
    }

}
