/*
 * Shows the current house's name as the title and its devices with switches, plus a tab that swaps
 * the device list for the manual scenes fragment. initView, initListener, initData and
 * initViewObservable override the base activity. Data loading starts with refreshData, and the
 * list and title then follow the view model's LiveData. WebsocketRefreshEvent posts trigger
 * refreshData again.
 */
package com.lanmenex.syretro.family.main;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmenex.syretro.R;
import com.lanmenex.syretro.common.annotation.BindEventBus;
import com.lanmenex.syretro.common.mvvm.BaseMvvmActivity;
import com.lanmenex.syretro.common.mvvm.viewmodel.ViewModelFactory;
import com.lanmenex.syretro.common.ws.WebsocketRefreshEvent;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.databinding.MainActivityBinding;
import com.lanmenex.syretro.smart.fragment.IntelligentManualFragment;
import com.lanmenex.syretro.smart.viewmodel.IntelligentViewModel;
import com.lanmenex.ui.button.switchbutton.SwitchButton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the current house's name, its devices with an on/off switch each, and the
 * manual scenes.
 */
@BindEventBus
@Route(path = "/main/index")
public class MainActivity extends BaseMvvmActivity<FamilyMainViewModel, MainActivityBinding> {

    /**
     * The scene view model, created in initView and asked for the scene list each time the scenes
     * tab is shown.
     */
    private IntelligentViewModel mIntelligentViewModel;

    private final BaseQuickAdapter<DeviceDetail, BaseViewHolder> mDeviceAdapter =
            new BaseQuickAdapter<DeviceDetail, BaseViewHolder>(R.layout.main_device_item) {
                @Override
                protected void convert(BaseViewHolder holder, DeviceDetail device) {
                    holder.setText(R.id.main_device_name, device.getName());
                    SwitchButton switchButton = holder.getView(R.id.main_device_switch);
                    // The listener is cleared before setChecked so that rebinding a recycled row
                    // does not fire the previous device's listener and send a switch command.
                    switchButton.setOnCheckedChangeListener(null);
                    switchButton.setChecked(device.getSwitchStatus() == 1);
                    // Set after the state, so only user toggles reach setDeviceSwitch, which also
                    // receives the device's online value.
                    switchButton.setOnCheckedChangeListener((button, isChecked) ->
                            mViewModel.setDeviceSwitch(device, isChecked, device.getOnline()));
                }
            };

    @Override
    protected int getContentLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    public void initView() {
        mDataBinding.mainDeviceList.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.mainDeviceList.setAdapter(mDeviceAdapter);
        // Created with the shared ViewModelFactory and scoped to this activity.
        mIntelligentViewModel = new ViewModelProvider(this, ViewModelFactory.getInstance(getApplication()))
                .get(IntelligentViewModel.class);
    }

    @Override
    public void initListener() {
        mDataBinding.mainTabDevices.setOnClickListener(v -> showScenes(false));
        mDataBinding.mainTabScenes.setOnClickListener(v -> showScenes(true));
    }

    @Override
    public void initData() {
        mViewModel.registerAliPush();
        mViewModel.refreshData();
    }

    @Override
    protected void initViewObservable() {
        // A null house clears the title instead of leaving the previous name.
        mViewModel.getHouseDetail().observe(this, house -> mTitleBar.setTitle(house == null ? "" : house.getName()));
        // setList replaces the adapter's whole list on each emission.
        mViewModel.getDeviceList().observe(this, mDeviceAdapter::setList);
    }

    /** A push changed the house, its rooms, devices, groups or shares: fetch the house again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebsocketRefreshEvent event) {
        // type 7 (on- or offline) is already written to the device rows
        if (event.type != 7) {
            mViewModel.refreshData();
        }
    }

    private void showScenes(boolean scenes) {
        mDataBinding.mainDeviceList.setVisibility(scenes ? View.GONE : View.VISIBLE);
        mDataBinding.mainSceneContainer.setVisibility(scenes ? View.VISIBLE : View.GONE);
        if (scenes) {
            // The fragment is added only the first time; later taps reuse the one already in the
            // container. commitNow adds it before the fetch below runs.
            if (getSupportFragmentManager().findFragmentById(R.id.main_scene_container) == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.main_scene_container, new IntelligentManualFragment())
                        .commitNow();
            }
            // The scene list is fetched again on every switch to the scenes tab.
            mIntelligentViewModel.fetchSceneList();
        }
    }
}
