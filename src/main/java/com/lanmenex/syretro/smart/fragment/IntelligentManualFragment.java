/*
 * Shows a house's manual scenes in two sections: recommended scenes in a two-column grid and
 * custom scenes in a list. Both sections are fed by an IntelligentViewModel obtained through
 * getRootViewModel. Each scene-list emission sorts scenes by type into two lists, and refreshData
 * then shows either the sections or an empty view. Executing a scene works in steps. The tap
 * checks the network and stores currentSceneId, then requests that scene's detail. The detail
 * observer gathers the scene's devices that are not online. It executes at once if there are none;
 * otherwise it shows a dialog whose confirm button executes. The cached house decides whether the
 * add button and the adapters get authority.
 */
package com.lanmenex.syretro.smart.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.lanmenex.syretro.common.mvvm.BaseMvvmFragment;
import com.lanmenex.syretro.common.mvvm.viewmodel.CommonViewModel;
import com.lanmenex.syretro.common.mvvm.viewmodel.ViewModelFactory;
import com.lanmenex.syretro.common.utils.ToastExUtils;
import com.lanmenex.syretro.common.widget.dialog.MessageDialog;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.HouseDetail;
import com.lanmenex.syretro.data.database.entity.SceneDetail;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneAction;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDeviceInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneListInfo;
import com.lanmenex.syretro.smart.R;
import com.lanmenex.syretro.smart.adapter.IntelligentManualListAdapter;
import com.lanmenex.syretro.smart.constant.SceneTriggerMode;
import com.lanmenex.syretro.smart.databinding.SmartIntelligentManualBinding;
import com.lanmenex.syretro.smart.dialog.SceneDeviceOfflineDialog;
import com.lanmenex.syretro.smart.viewmodel.IntelligentViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class IntelligentManualFragment extends BaseMvvmFragment<CommonViewModel, SmartIntelligentManualBinding> {
    /**
     * Assigned in onAttach; every observer, the click listener and executeScene read it.
     */
    private IntelligentViewModel mRootViewModel;
    /**
     * Both adapters share onItemClickListener, so one handler serves taps in either section.
     */
    private IntelligentManualListAdapter recommendAdapter, customizeAdapter;
    /**
     * Cleared and refilled on every successful scene-list emission. refreshData reads them to
     * decide visibility and hands them to the adapters.
     */
    private List<WCloudSceneInfo> recommendList = new ArrayList<>(), customList = new ArrayList<>();
    /**
     * Latest house from the view model. It stays null until the first emission, which hides the
     * add button and skips the adapter authority updates.
     */
    private HouseDetail mHouse;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mRootViewModel = getRootViewModel(ViewModelFactory.getInstance(requireActivity().getApplication()), IntelligentViewModel.class);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.smart_intelligent_manual;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The recommended section uses a two-column grid, while the custom section is a plain
        // vertical list.
        mDataBinding.rvRecommendSceneList.setLayoutManager(new GridLayoutManager(getContext(),2));
        mDataBinding.rvCustomizeSceneList.setLayoutManager(new LinearLayoutManager(getContext()));
        // onItemClickListener is a field initializer, so it is already set when initView runs.
        recommendAdapter = new IntelligentManualListAdapter(getContext(), onItemClickListener);
        customizeAdapter = new IntelligentManualListAdapter(getContext(), onItemClickListener);
        mDataBinding.rvRecommendSceneList.setAdapter(recommendAdapter);
        mDataBinding.rvCustomizeSceneList.setAdapter(customizeAdapter);
    }

    @Override
    public void initListener() {
        // Both add buttons open the same scene-creation route.
        mDataBinding.tvCustomizeSceneAdd.setOnClickListener((View v)-> ARouter.getInstance().build("/scene/main_create").navigation());
        mDataBinding.tvSceneAdd.setOnClickListener((View v)-> ARouter.getInstance().build("/scene/main_create").navigation());
    }

    @Override
    protected void initViewObservable() {
        mRootViewModel.getHouseDetail().observe(this, new Observer<HouseDetail>() {
            @Override
            public void onChanged(HouseDetail houseDetail) {
                // Only cached here. The new authority reaches the views and adapters the next time
                // refreshData runs.
                mHouse = houseDetail;
            }
        });
        mRootViewModel.getSceneExecute().observe(this, new Observer<ViewState<Object>>() {
            @Override
            public void onChanged(ViewState<Object> objectViewState) {
                // The success and failure toasts differ only in their first argument and their
                // message.
                objectViewState.onSuccess(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        ToastExUtils.showCustomToast(0, getString(R.string.scene_execute_success));
                    }
                }).onError(new Consumer<ViewState.Error<Object>>() {
                    @Override
                    public void accept(ViewState.Error<Object> error) {
                        ToastExUtils.showCustomToast(1, getString(R.string.scene_execute_fail));
                    }
                });
            }
        });

        mRootViewModel.getShowErrorViewEvent().observe(this, new Observer<ViewState.Error<?>>() {
            @Override
            public void onChanged(ViewState.Error<?> error) {

            }
        });

        mRootViewModel.getSceneDetail().observe(this, new Observer<ViewState<WCloudSceneDetailInfo>>() {
            @Override
            public void onChanged(ViewState<WCloudSceneDetailInfo> wCloudSceneDetailInfoViewState) {
                wCloudSceneDetailInfoViewState.onSuccess(new Consumer<WCloudSceneDetailInfo>() {
                    @Override
                    public void accept(WCloudSceneDetailInfo sceneInfo) {
                        // A null detail ends the flow: no dialog is shown and the scene is not
                        // executed.
                        if (sceneInfo == null) return;
                        // Deduplicating by device id means a device used by several actions is
                        // checked and listed once.
                        List<WCloudSceneAction> data = removeDuplicateDevice(sceneInfo.getActionList());
                        // If the scene has no actions, neither the dialog nor execution follows.
                        if (data != null && data.size() > 0){
                            List<DeviceDetail> allDevices = mRootViewModel.getAllDeviceListByHouseId();
                            List<WCloudSceneDeviceInfo> mSceneDeviceInfos = new ArrayList<>();
                            for (WCloudSceneAction action : data) {
                                for (DeviceDetail device : allDevices) {
                                    // A device counts as not online whenever its online value is
                                    // anything other than exactly "1", including null. The break
                                    // stops at the first matching device.
                                    if (TextUtils.equals(device.getDeviceId(), action.getDeviceId()) && !TextUtils.equals(device.getOnline(), "1")) {
                                        // Fills the action's own device info object in place with
                                        // product key, room and online state, then adds that
                                        // object to the list.
                                        WCloudSceneDeviceInfo deviceInfo = action.getDeviceInfo();
                                        deviceInfo.setProductKey(action.getProductKey());
                                        deviceInfo.setRoomName(device.getRoomName());
                                        deviceInfo.setOnline(device.getOnline());
                                        mSceneDeviceInfos.add(deviceInfo);
                                        break;
                                    }
                                }
                            }

                            // Example: a scene with actions on devices A and B, where both are
                            // online ("1"), leaves the list empty, so the scene runs immediately
                            // with no dialog.
                            if (mSceneDeviceInfos.size() == 0) {
                                executeScene();
                                return;
                            }
                            // The dialog is built once and reused. Later executions only swap in
                            // the new offline-device list before showing it again.
                            if (offlineDialog == null) {
                                offlineDialog = new SceneDeviceOfflineDialog(mSceneDeviceInfos, getContext(), new SceneDeviceOfflineDialog.DialogExecuteCallBack() {
                                    @Override
                                    public void onExecute() {
                                        executeScene();
                                    }
                                });
                            }else {
                                offlineDialog.setmSceneDeviceInfos(mSceneDeviceInfos);
                            }
                            LogUtils.d("hahaha");
                            // The cast requires the host activity to be an AppCompatActivity.
                            offlineDialog.show((AppCompatActivity) getActivity());
                        }
                    }
                }).onError(new Consumer<ViewState.Error<WCloudSceneDetailInfo>>() {
                    @Override
                    public void accept(ViewState.Error<WCloudSceneDetailInfo> wCloudSceneDetailInfoError) {
                        // If fetching the detail fails, the scene is executed anyway, without the
                        // offline check.
                        executeScene();
                    }
                });
            }
        });
        LogUtils.d(mRootViewModel.hashCode());
        mRootViewModel.getSceneList().observe(this, new Observer<ViewState<WCloudSceneListInfo>>() {
            @Override public void onChanged(ViewState<WCloudSceneListInfo> wCloudSceneListInfoViewState) {
                // A null emission leaves the lists and views as they are.
                if (wCloudSceneListInfoViewState == null) {
                    return;
                }
                wCloudSceneListInfoViewState.onSuccess(new Consumer<WCloudSceneListInfo>() {
                    @Override
                    public void accept(WCloudSceneListInfo wCloudSceneListInfo) {
                        recommendList.clear();
                        customList.clear();
                        if (wCloudSceneListInfo != null && wCloudSceneListInfo.getSceneList() != null) {
                            for(WCloudSceneInfo info : wCloudSceneListInfo.getSceneList()) {
                                // Scenes whose type is neither manual-recommend nor manual are
                                // dropped from both sections.
                                if (info.getType() == SceneTriggerMode.TRIGGER_MANUAL_RECOMMEND.getValue()){
                                    recommendList.add(info);
                                }else if (info.getType() == SceneTriggerMode.TRIGGER_MANUAL.getValue()){
                                    customList.add(info);
                                }
                            }
                        }
                        // A non-null list tells refreshData that loading succeeded, so an empty
                        // result shows the no-data text instead of the failure text. Its contents
                        // are never read.
                        refreshData(new ArrayList<>());
                    }
                });
                // On error the lists are not cleared. Scenes from an earlier success stay shown,
                // and only empty lists produce the failure text.
                if (wCloudSceneListInfoViewState instanceof ViewState.Error) {
                    refreshData(null);
                }
            }
        });
    }

    /**
     * mList serves only as a flag: null means loading failed, and any non-null value means it
     * succeeded.
     */
    public void refreshData(List<WCloudSceneInfo> mList) {

        if (recommendList.size() == 0 && customList.size() == 0

        ) {
            mDataBinding.tvDataTips.setText(mList == null ? R.string.data_fail_pull_refresh : R.string.scene_no_data);
            // The empty-state add button appears only after a successful load for a house with
            // authority.
            mDataBinding.tvSceneAdd.setVisibility(mList != null && isHasAuthority() ? View.VISIBLE : View.GONE);
            mDataBinding.tvRecommendScene.setVisibility(View.GONE);
            mDataBinding.rvRecommendSceneList.setVisibility(View.GONE);
            mDataBinding.tvCustomizeScene.setVisibility(View.GONE);
            mDataBinding.rvCustomizeSceneList.setVisibility(View.GONE);
            mDataBinding.llEmptyView.setVisibility(View.VISIBLE);
            mDataBinding.llCustomizeScene.setVisibility(View.GONE);
            return;
        }
        mDataBinding.llEmptyView.setVisibility(View.GONE);

        mDataBinding.tvRecommendScene.setVisibility(recommendList.size() == 0 ? View.GONE : View.VISIBLE);
        mDataBinding.rvRecommendSceneList.setVisibility(recommendList.size() == 0 ? View.GONE : View.VISIBLE);
        // llCustomizeScene is shown only when there are no custom scenes. The custom header stays
        // visible either way.
        mDataBinding.llCustomizeScene.setVisibility(customList.size() == 0 ? View.VISIBLE:  View.GONE);
        mDataBinding.tvCustomizeScene.setVisibility(View.VISIBLE);
        mDataBinding.rvCustomizeSceneList.setVisibility(customList.size() == 0 ? View.GONE : View.VISIBLE);
        recommendAdapter.refreshData(recommendList);
        customizeAdapter.refreshData(customList);
        // Authority is pushed to the adapters after their data is refreshed.
        notifyAuthor();
    }

    /**
     * Set by onExecute and read by executeScene, which may run later, when the offline dialog is
     * confirmed.
     */
    String currentSceneId;
    SceneDeviceOfflineDialog offlineDialog;

    IntelligentManualListAdapter.OnItemClickListener onItemClickListener = new IntelligentManualListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(WCloudSceneInfo info) {
            if (info != null) {
                // When offline, the tap is blocked only if a cached scene detail exists and has an
                // empty action list. If there is no cached detail, or its actions are non-empty,
                // navigation still proceeds.
                if (!NetworkUtils.isConnected()) {
                    SceneDetail sceneDetail = mRootViewModel.loadDBSceneDetail(info.getTaskId());
                    if (sceneDetail != null) {
                        if (TextUtils.isEmpty(sceneDetail.getActionList())) {
                            MessageDialog.show((AppCompatActivity) requireActivity(), R.string.common_not_network_dialog_text, true, false);
                            return;
                        }
                    }
                }

                // Opens the scene editor for this task id with smartType 0.
                ARouter.getInstance().build("/scene/scene_edit").withString("sceneId", info.getTaskId()).withInt("smartType", 0).navigation();
            }
        }

        @Override
        public void onExecute(WCloudSceneInfo info) {
            // Execution always needs a network connection. Without one, a message dialog is shown
            // and no detail is requested.
            if (!NetworkUtils.isConnected()) {
                MessageDialog.show((AppCompatActivity) requireActivity(), com.lanmenex.syretro.common.R.string.common_not_network_dialog_text, true, false);
                return;
            }
            currentSceneId = info.getTaskId();
            mRootViewModel.fetchSceneDetailInfo(currentSceneId);
        }
    };

    /**
     * Keeps one action per device id, and the result comes back ordered by ascending device id.
     * TreeSet.add ignores an element that compares equal to one already present, so the first
     * action seen for each id wins. Each action needs a non-null device id because the comparator
     * calls compareTo on it. A null input list returns null.
     */
    private static List<WCloudSceneAction> removeDuplicateDevice(List<WCloudSceneAction> list) {
        if (list == null) {
            return null;
        }
        // 利用TreeSet按设备ID去重
        Set<WCloudSceneAction> set = new TreeSet<>(new Comparator<WCloudSceneAction>(){
            @Override
            public int compare(WCloudSceneAction p1, WCloudSceneAction p2) {
                return p1.getDeviceId().compareTo(p2.getDeviceId());
            }
        })  ;
        set.addAll(list);
        return new ArrayList<>(set);
    }
    /**
     * Applies the same device-id deduplication to device infos: the first entry per id is kept,
     * the output is sorted by id, ids must be non-null, and null input returns null.
     */
    private static List<WCloudSceneDeviceInfo> removeDuplicateDeviceCategory(List<WCloudSceneDeviceInfo> list) {
        if (list == null) {
            return null;
        }
        // 利用TreeSet按设备ID去重
        Set<WCloudSceneDeviceInfo> set = new TreeSet<>(new Comparator<WCloudSceneDeviceInfo>(){
            @Override
            public int compare(WCloudSceneDeviceInfo p1, WCloudSceneDeviceInfo p2) {
                return p1.getDeviceId().compareTo(p2.getDeviceId());
            }
        })  ;
        set.addAll(list);
        return new ArrayList<>(set);
    }


    /**
     * Runs whichever scene onExecute last stored in currentSceneId.
     */
    private void executeScene() {
        mRootViewModel.executeScene(currentSceneId);
    }

    /**
     * Returns false while the house is still unknown.
     */
    boolean isHasAuthority() {
        return mHouse != null && mHouse.hasAuthority();
    }

    /**
     * When the house is still null the adapters keep their current authority setting. The null
     * checks on the adapters cover calls made before initView creates them.
     */
    void notifyAuthor() {
        if (recommendAdapter != null && mHouse != null) {
            recommendAdapter.setAuthority(mHouse.hasAuthority());
        }

        if (customizeAdapter != null && mHouse != null) {
            customizeAdapter.setAuthority(mHouse.hasAuthority());
        }
    }

}
