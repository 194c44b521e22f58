/*
 * Screen where the user picks a device whose property a scene should act on, showing two
 * trigger-mode labels above the device list. Choosing a device builds a device-property action
 * with display info and opens the feature page with a request code. A RESULT_OK reply for that
 * request is passed back to this screen's caller before it closes. The trigger-mode labels only
 * show a wait toast, and tapping the title closes the screen.
 */
package com.lanmenex.syretro.smart;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanmenex.syretro.common.mvvm.BaseMvvmActivity;
import com.lanmenex.syretro.common.utils.ToastExUtils;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneAction;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDeviceInfo;
import com.lanmenex.syretro.smart.adapter.SceneDeviceListAdapter;
import com.lanmenex.syretro.smart.constant.DeviceFuncType;
import com.lanmenex.syretro.smart.databinding.SmartTaskSettingActivityBinding;
import com.lanmenex.syretro.smart.viewmodel.SceneTaskSettingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 设置场景任务的选择界面
 */
@Route(path = "/scene/scene_new_task_setting")
public class SceneTaskSettingActivity extends BaseMvvmActivity<SceneTaskSettingViewModel, SmartTaskSettingActivityBinding>
        implements View.OnClickListener {


    /**
     * Request code for the feature page, distinct from the condition screen's 101.
     * onActivityResult only reacts to this code with RESULT_OK.
     */
    public static final int TASK_SET = 102;

    /**
     * Trigger-mode labels read from resources. initView uses indexes 0 and 1, so the array must
     * hold at least two entries.
     */
    private String[] sceneTypeArray;

    private SceneDeviceListAdapter deviceListAdapter;

    /**
     * Shared with the adapter as the same list instance, so click positions index it directly.
     * initData may replace it with null, leaving the adapter empty.
     */
    private List<DeviceDetail> deviceDetails = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.smart_task_setting_activity;
    }

    @Override
    public void initView() {
        // Must be read before the two label assignments below, which index into it.
        sceneTypeArray = getResources().getStringArray(R.array.array_scene_trigger_mode);

        mTitleBar.setTitle(R.string.scene_setting_task);
        mDataBinding.tvSceneManual.setText(sceneTypeArray[0]);
        mDataBinding.tvSceneAuto.setText(sceneTypeArray[1]);

        mDataBinding.rvDevices.setLayoutManager(new LinearLayoutManager(this));
        deviceListAdapter = new SceneDeviceListAdapter();
        deviceListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position maps straight into deviceDetails because the adapter was given that
                // very list.
                DeviceDetail detail = deviceDetails.get(position);
                // A null element is ignored, so no action is built without a device.
                if (detail == null) return;
                WCloudSceneAction sceneAction = new WCloudSceneAction();
                sceneAction.setProductKey(detail.getProductKey());
                sceneAction.setType(1); // 设备属性表示
                sceneAction.setName(detail.getName());
                sceneAction.setDeviceId(detail.getDeviceId());
                WCloudSceneDeviceInfo deviceInfo = new WCloudSceneDeviceInfo();
                deviceInfo.setDeviceIcon(detail.getIcon());
                deviceInfo.setDeviceName(detail.getName());
                // Concatenating "" makes a null room name the text "null".
                deviceInfo.setRoomName(detail.getRoomName() + "");
                sceneAction.setDeviceInfo(deviceInfo);

                // Sends the action as a Serializable extra with the addAction flag and the action
                // function type. The request code routes the reply to onActivityResult.
                ARouter.getInstance().build("/scene/scene_feature")
                        .withSerializable("action", sceneAction)
                        .withInt("funcType", DeviceFuncType.ACTION.getValue())
                        .withBoolean("addAction", true)
                        .navigation(SceneTaskSettingActivity.this, TASK_SET);
            }
        });
        mDataBinding.rvDevices.setAdapter(deviceListAdapter);
    }

    @Override
    public void initListener() {
        // The title view acts as a close control here, handled by the id check at the end of
        // onClick.
        mTitleBar.getTitleView().setOnClickListener(this);
        mDataBinding.tvSceneManual.setOnClickListener(this);
        mDataBinding.tvSceneAuto.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Loads the house's devices. A null or empty result shows the empty-state view and hides
        // the list and its card.
        deviceDetails = mViewModel.getAllDeviceListByHouseId();
        if (deviceDetails != null && deviceDetails.size() > 0) {
            // 有数据
            mDataBinding.llDataEmpty.setVisibility(View.GONE);
            mDataBinding.rvDevices.setVisibility(View.VISIBLE);
            mDataBinding.cardviewBgDevices.setVisibility(View.VISIBLE);
            deviceListAdapter.setNewInstance(deviceDetails);
        } else {
            // 没有数据
            mDataBinding.llDataEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvDevices.setVisibility(View.GONE);
            mDataBinding.cardviewBgDevices.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewObservable() {
        // Binds view-model loading and error events to the spinner and a toast for this activity's
        // lifecycle.
        mViewModel.getShowLoadingViewEvent().observe(this, aBoolean -> toggleLoading(aBoolean));
        mViewModel.getShowErrorViewEvent().observe(this, error -> ToastExUtils.showCustomToast(1, error.message));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only on a successful reply to TASK_SET. Cancelling the feature page keeps this
        // screen open.
        if (requestCode == TASK_SET && resultCode == RESULT_OK) {
            // Passes the child's intent through unchanged, so the caller gets the action data
            // exactly as the child returned it.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The manual and automatic trigger labels only show a wait message; neither changes any
        // state.
        if (v.getId() == R.id.tv_scene_manual) {
            ToastUtils.showShort(getString(R.string.pls_waiting));

        } else if (v.getId() == R.id.tv_scene_auto) {
            ToastUtils.showShort(getString(R.string.pls_waiting));

        } else if (v.getId() == mTitleBar.getTitleView().getId()) {
            finish();
        }
    }
}
