/*
 * Screen where the user picks what triggers a scene: a timer, or a property of one device in the
 * current house. Choosing a device builds a condition with device-property type, an equality match
 * rule and display info, then opens the feature page with a request code. When that page returns
 * RESULT_OK, this screen passes the same result intent back to its own caller and closes. Weather
 * and location entries only show a wait toast.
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
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCondtion;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDeviceInfo;
import com.lanmenex.syretro.smart.adapter.SceneDeviceListAdapter;
import com.lanmenex.syretro.smart.constant.DeviceFuncType;
import com.lanmenex.syretro.smart.constant.SceneConditionMatchRule;
import com.lanmenex.syretro.smart.databinding.SmartConditionSettingActivityBinding;
import com.lanmenex.syretro.smart.viewmodel.SceneConditionSettingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 设置场景条件的选择界面
 */
@Route(path = "/scene/scene_new_condition_setting")
public class SceneConditionSettingActivity extends BaseMvvmActivity<SceneConditionSettingViewModel, SmartConditionSettingActivityBinding>
        implements View.OnClickListener {

    /**
     * Request code for the feature and timer pages. onActivityResult only reacts to this code
     * paired with RESULT_OK.
     */
    public static final int CONDITION_SET = 101;

    /**
     * Created in initView and filled in initData, so initView must run before initData.
     */
    private SceneDeviceListAdapter deviceListAdapter;

    /**
     * The same list object is handed to the adapter, so a clicked adapter position indexes this
     * list directly. initData replaces it and may set it to null, in which case the adapter is
     * never filled and no item can be clicked.
     */
    private List<DeviceDetail> deviceDetails = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.smart_condition_setting_activity;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.scene_setting_condition);
        mDataBinding.rvDevices.setLayoutManager(new LinearLayoutManager(this));
        deviceListAdapter = new SceneDeviceListAdapter();
        deviceListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position comes from the adapter, which was given this exact list in
                // initData, so indexes line up.
                DeviceDetail detail = deviceDetails.get(position);
                // Skips null list elements so that no condition is built without a device.
                if (detail == null) return;
                WCloudSceneCondtion sceneCondtion = new WCloudSceneCondtion();
                sceneCondtion.setProductKey(detail.getProductKey());
                sceneCondtion.setType(1); // 设备属性表示
                // New conditions start with the equality rule, which the feature page may later
                // change.
                sceneCondtion.setMatchRule(SceneConditionMatchRule.EQ.getValue());
                sceneCondtion.setName(detail.getName());
                sceneCondtion.setDeviceId(detail.getDeviceId());
                WCloudSceneDeviceInfo deviceInfo = new WCloudSceneDeviceInfo();
                deviceInfo.setDeviceIcon(detail.getIcon());
                deviceInfo.setDeviceName(detail.getName());
                // Appending "" turns a null room name into the text "null" instead of passing null
                // on.
                deviceInfo.setRoomName(detail.getRoomName() + "");
                sceneCondtion.setDeviceInfo(deviceInfo);

                // The condition travels as a Serializable extra together with the addCondition
                // flag and the condition function type, and the request code makes the result come
                // back to onActivityResult.
                ARouter.getInstance().build("/scene/scene_feature")
                        .withSerializable("condition", sceneCondtion)
                        .withBoolean("addCondition", true)
                        .withInt("funcType", DeviceFuncType.CONDITION.getValue())
                        .navigation(SceneConditionSettingActivity.this, CONDITION_SET);
            }
        });
        mDataBinding.rvDevices.setAdapter(deviceListAdapter);
    }

    @Override
    public void initListener() {
        // The three fixed entries share the single onClick handler below, which tells them apart
        // by view id.
        mDataBinding.llTimer.setOnClickListener(this);
        mDataBinding.llWeather.setOnClickListener(this);
        mDataBinding.llLocation.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Reads the house's devices from the view model when the screen loads. Only a non-null,
        // non-empty list shows the device card; otherwise the empty-state view is shown.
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
        // Loading and error events from the view model drive the spinner and an error toast for as
        // long as this activity's lifecycle is active.
        mViewModel.getShowLoadingViewEvent().observe(this, aBoolean -> toggleLoading(aBoolean));
        mViewModel.getShowErrorViewEvent().observe(this, error -> ToastExUtils.showCustomToast(1, error.message));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from this screen's own request closes it. A cancel leaves the
        // user here to pick again.
        if (CONDITION_SET == requestCode && RESULT_OK == resultCode) {
            // Forwards the child's intent unchanged, so the caller receives the condition data
            // exactly as the child returned it.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the timer entry navigates. It opens the timer page in add-condition mode with the
        // same request code, so its success also closes this screen.
        if (v.getId() == R.id.ll_timer) {
            ARouter.getInstance().build("/scene/scene_timer")
                    .withBoolean("addCondition", true)
                    .withInt("funcType", DeviceFuncType.CONDITION.getValue())
                    .navigation(this, CONDITION_SET);

        } else if (v.getId() == R.id.ll_weather) {
            // Weather conditions are not selectable here; the click only shows a wait message.
            ToastUtils.showShort(getString(R.string.pls_waiting));

        } else if (v.getId() == R.id.ll_location) {
            ToastUtils.showShort(getString(R.string.pls_waiting));

        }
    }
}
