/*
 * Shows the user's manually triggered scenes for multi-selection and turns the chosen ones into
 * scene actions. The scene list from the view model is filtered, rows whose task id appears in
 * selectItems are pre-marked, and each tap flips a per-position flag kept in the adapter's
 * selectedItem map. On confirm, the flagged scenes become actions. They go back to the caller as
 * the activity result when updateScene is set; otherwise they are passed with conditionList to the
 * scene edit route. The screen finishes in both cases.
 */
package com.lanmenex.syretro.smart

import android.app.Activity
import android.content.Intent
import android.util.ArrayMap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanmenex.syretro.common.mvvm.BaseMvvmActivity
import com.lanmenex.syretro.common.utils.ResUtil
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneAction
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCondtion
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneInfo
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneTaskInfo
import com.lanmenex.syretro.smart.constant.DeviceFuncType
import com.lanmenex.syretro.smart.constant.SceneTriggerMode
import com.lanmenex.syretro.smart.databinding.SmartManualListActivityBinding
import com.lanmenex.syretro.smart.viewmodel.SceneManualListViewModel
import java.io.Serializable

/**
 * 选择手动触发场景
 */
@Route(path = "/scene/scene_manual_list")
class SceneManualListActivity : BaseMvvmActivity<SceneManualListViewModel, SmartManualListActivityBinding>() {
    /**
     * When true, the chosen actions are returned to the caller with setResult instead of opening
     * the scene editor.
     */
    @JvmField
    @Autowired
    var updateScene = false
    /**
     * Comma-separated task ids of scenes already chosen; each matching row starts selected, and
     * null skips the marking.
     */
    @JvmField
    @Autowired
    var selectItems: String? = ""
    /**
     * Passed on to the scene editor, with null or empty turned into an empty list.
     */
    @JvmField
    @Autowired
    var conditionList: List<WCloudSceneCondtion>? = null

    private val mAdapter = ManualItemAdapter()
    /**
     * Replaced by the filtered list on every scene-data emission, and this same list is handed to
     * the adapter.
     */
    var sceneList: MutableList<WCloudSceneInfo> = mutableListOf()

    override fun initView() {
        mTitleBar?.setRightTitle(getString(R.string.confirm))
        mDataBinding.list.layoutManager = LinearLayoutManager(applicationContext)
        mDataBinding.list.adapter = mAdapter
    }

    /**
     * Builds one action per selected scene, carrying its task id and scene name, in the iteration
     * order of the adapter's selection map.
     */
    override fun onRightClick(v: View) {
        val executeTasks = mutableListOf<WCloudSceneAction>()
        for (info in mAdapter.getSelectedTask()) {
            val action = WCloudSceneAction()
            action.executionTaskId = info.taskId
            val taskInfo = WCloudSceneTaskInfo()
            taskInfo.sceneName = info.sceneName
            action.sceneTaskInfo = taskInfo
            action.type = 2
            executeTasks.add(action)
        }
        // With nothing selected, the user sees a toast and the screen stays open.
        if (executeTasks.isEmpty()) {
            ToastUtils.showShort(getString(R.string.smart_unselect_scene))
            return
        }
        if (updateScene) {
            val data = Intent()
            data.putExtra("actionList", executeTasks as Serializable)
            data.putExtra("smartType", 1)
            setResult(Activity.RESULT_OK, data)
        } else {
            ARouter.getInstance().build("/scene/scene_edit")
                .withObject("actionList", executeTasks as Serializable)
                .withObject("conditionList", if (conditionList.isNullOrEmpty()) emptyList() else conditionList)
                .withInt("funcType", DeviceFuncType.ACTION.value)
                .withInt("smartType", 1)
                .navigation(this@SceneManualListActivity)
        }
        // Runs after either branch, so the list closes whether it returned a result or opened the
        // editor.
        finish()
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.selectedItem[position] ?: false
            mAdapter.selectedItem[position] = !item
            mAdapter.notifyItemChanged(position)
        }
    }

    override fun initData() {
        mViewModel.fetchSceneList()
    }

    override fun getContentLayoutId(): Int = R.layout.smart_manual_list_activity

    override fun initViewObservable() {
        mViewModel.sceneDataLiveData.observe(this) { task ->
            sceneList = task?.sceneList?.filter {
                (it.type == SceneTriggerMode.TRIGGER_MANUAL_RECOMMEND.value &&
                        it.hasAction == 1) ||
                        it.type == SceneTriggerMode.TRIGGER_MANUAL.value
            } as MutableList<WCloudSceneInfo>
            if (sceneList.isNotEmpty()) {
                mDataBinding.llDataEmpty.visibility = View.GONE
                mDataBinding.list.visibility = View.VISIBLE
                //之前添加过的场景需要做标记
                selectItems?.split(",")?.forEach {
                    for (i in sceneList.indices) {
                        if (sceneList[i].taskId == it) {
                            mAdapter.selectedItem[i] = true
                        }
                    }
                }
                mAdapter.setNewInstance(sceneList)
            } else {//数据为空
                mDataBinding.llDataEmpty.visibility = View.VISIBLE
                mDataBinding.list.visibility = View.GONE
            }
        }
        // On error, the list is shown and the message for the error code is written to tvMsg.
        mViewModel.showErrorViewEvent.observe(this) { error ->
            mDataBinding.llDataEmpty.visibility = View.GONE
            mDataBinding.list.visibility = View.VISIBLE
            mDataBinding.tvMsg.text = ResUtil.getErrorMessageByCode(applicationContext, error.code)
        }
        mViewModel.showLoadingViewEvent.observe(this) { show ->
            toggleLoading(show)
        }
    }

    class ManualItemAdapter :
        BaseQuickAdapter<WCloudSceneInfo, BaseViewHolder>(R.layout.smart_manual_list_item) {
        /**
         * Keyed by adapter position; deselected rows stay in the map with false rather than being
         * removed.
         */
        val selectedItem by lazy { ArrayMap<Int, Boolean>() }

        fun getSelectedTask(): List<WCloudSceneInfo> {
            val selected = selectedItem.filter { entry -> entry.value }
            // Turns positions back into items with getItem, so it relies on the item list being
            // the same one the selections were made against.
            return selected.map { getItem(it.key) }
        }

        override fun convert(baseViewHolder: BaseViewHolder, sceneInfo: WCloudSceneInfo) {
            baseViewHolder.getView<TextView>(android.R.id.title).text = sceneInfo.sceneName
            val position = getItemPosition(sceneInfo)
            // The divider is hidden only on the last row: with 3 items, position 2 has none.
            baseViewHolder.setVisible(R.id.divider, position != getDefItemCount() - 1)
            baseViewHolder.itemView.isSelected = selectedItem[position] ?: false
            // The arrow follows isMaster, which is true by default and is not changed anywhere in
            // this class.
            baseViewHolder.setVisible(R.id.arrow, isMaster)
        }

        var isMaster: Boolean = true
    }
}
