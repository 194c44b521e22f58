/*
 * Edits an automatic scene: its conditions, its actions, whether all or any conditions must hold,
 * its name and its enabled switch. The sceneId intent extra picks the mode: without it a new scene
 * is built, and with it the scene detail is fetched through the view model and shown. Conditions
 * and actions live in two working lists that the recycler adapters display. Sub-screens opened
 * through ARouter return their edits in onActivityResult, where they are deduplicated, merged and
 * redrawn by refreshUI. Saving runs checkValid and then createScene or updateScene, and LiveData
 * observers set up in initViewObservable close the screen or show errors.
 */
package com.lanmenex.syretro.smart.edit.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lanmenex.syretro.common.mvvm.BaseMvvmFragment;
import com.lanmenex.syretro.common.utils.ResUtil;
import com.lanmenex.syretro.common.utils.ToastExUtils;
import com.lanmenex.syretro.common.widget.dialog.BottomListDialogV2;
import com.lanmenex.syretro.common.widget.dialog.CommonEditDialog;
import com.lanmenex.syretro.common.widget.dialog.MessageDialog;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.SceneDetail;
import com.lanmenex.syretro.data.event.FinishEvent;
import com.lanmenex.syretro.data.event.SmartEvent;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneAction;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCondtion;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneInfo;
import com.lanmenex.syretro.smart.R;
import com.lanmenex.syretro.smart.adapter.SceneActionRulesAdapter;
import com.lanmenex.syretro.smart.adapter.SceneConditionRulesAdapter;
import com.lanmenex.syretro.smart.constant.DeviceFuncType;
import com.lanmenex.syretro.smart.constant.SceneConditionType;
import com.lanmenex.syretro.smart.constant.SceneTriggerMode;
import com.lanmenex.syretro.smart.databinding.SmartAutoDetailActivityBinding;
import com.lanmenex.syretro.smart.edit.SceneEditViewModel;
import com.lanmenex.syretro.smart.viewmodel.SceneAutoEditViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The call order is: onAttach gets the shared parent view model, initView reads the mode and wires
 * the adapters, and initData loads the starting items. The code follows each change to the working
 * lists with refreshUI, so the placeholders and lists stay in step.
 */
public class SceneAutoFragment extends BaseMvvmFragment<SceneAutoEditViewModel, SmartAutoDetailActivityBinding>
        implements View.OnClickListener {

    public final String TAG = getClass().getSimpleName();

    /**
     * Request code for the new-condition picker; onActivityResult appends the returned
     * conditionList to the working conditions.
     */
    public static final int ADD_SCENE_CONDITION = 103;

    /**
     * Request code for the new-task picker; the returned actionList is merged, and it replaces
     * earlier manual-scene actions when it holds any.
     */
    public static final int ADD_SCENE_ACTION = 104;


    /**
     * Request code shared by the condition and action editors; the result's funcType extra picks
     * the list, and its position extra picks the index that is replaced.
     */
    public static final int EDIT_SCENE_FEATURE = 105;

    /**
     * Parent view model fetched in onAttach. Its sceneConditions and sceneActions are the items
     * the screen starts with, drawn in initData and drawn again after a fetched detail.
     */
    private SceneEditViewModel mRootViewModel;
    /**
     * Condition type labels read in initView; index 0 is shown for ALL and index 1 for ANY
     * everywhere in this class.
     */
    private String[] conditionTypeArray;
    /**
     * Scene being built or edited. Its actionNum holds the ALL/ANY condition type, and createScene
     * or updateScene copy the lists and form values into it before sending.
     */
    private WCloudSceneDetailInfo detailInfo;
    private SceneConditionRulesAdapter deviceConditionAdapter;

    private SceneActionRulesAdapter deviceActionAdapter;

    private String sceneId;
    /**
     * Working condition list, also shown by the condition adapter; it is changed in place and then
     * redrawn with refreshUI.
     */
    private List<WCloudSceneCondtion> sceneCondtions = new ArrayList<>();

    /**
     * Working action list, shown by the action adapter and changed in place the same way as the
     * conditions.
     */
    private List<WCloudSceneAction> sceneActions = new ArrayList<>();

    /**
     * 是否编辑过配置，记录更改场景数据后返回时提示保存弹窗。
     */
    private boolean isEditRecord = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mRootViewModel = getRootViewModel(SceneEditViewModel.class);
    }

    /**
     * Serves both the toolbar back and the system back, and always returns true so back counts as
     * handled. An unchanged screen closes at once. Otherwise a dialog asks whether to save:
     * confirm runs the save path, which can stop at validation and leave the screen open, and
     * cancel broadcasts a FinishEvent and closes without saving.
     */
    boolean back() {

        if (!isEditRecord) {
            getThisContent().finish();
            return true;
        }
        MessageDialog.show(getThisContent(),
                R.string.scene_save, R.string.cancel, R.string.common_define).setConfirmClickListener(dialog -> {
            commitSceneData();
        }).setCancelClickListener(dialog -> {
            EventBus.getDefault().post(new FinishEvent(true));
            getThisContent().finish();
        });
        return true;
    }

    /**
     * requireActivity throws when the fragment is not attached, and the cast expects an
     * AppCompatActivity host.
     */
    private AppCompatActivity getThisContent() {
        return (AppCompatActivity) requireActivity();
    }

    /**
     * Shows a bottom list of the two condition type labels. The row binder marks row 1 as selected
     * when actionNum is ANY and row 0 otherwise, and it hides the divider on the last row.
     */
    void showConditionTypeDialog() {

        BottomListDialogV2.<String>with(getString(R.string.smart_select_condition), (adapter, holder, label, position) -> {
            holder.setText(android.R.id.title, label);
            if (detailInfo.getActionNum() == SceneConditionType.ANY.getType()) {
                holder.itemView.setSelected(position == 1);
            } else {
                holder.itemView.setSelected(position == 0);
            }

            holder.setVisible(R.id.line, position != adapter.getItemCount() - 1);
            return null;
        }).setData(Arrays.asList(conditionTypeArray)).setOnItemClickListener((dialog, adapter, item, position) -> {
            if (detailInfo == null) {
                detailInfo = new WCloudSceneDetailInfo();
            }
            // Row 1 maps to ANY and row 0 to ALL, the same order conditionTypeArray uses for its
            // labels.
            SceneConditionType conditionType = position == 1 ? SceneConditionType.ANY : SceneConditionType.ALL;
            detailInfo.setActionNum(conditionType.getType());
            mDataBinding.tvConditionType.setText(conditionTypeArray[position]);
            dialog.dismiss();
            return null;
        }).show((AppCompatActivity) requireActivity());

    }


    /**
     * Save entry point. In create mode, saving opens the name dialog, and the scene is created
     * only once a name that differs from the shown one is entered. In edit mode, the scene is sent
     * straight away.
     */
    void commitSceneData() {
        if (!checkValid()) {
            return;
        }
        if (TextUtils.isEmpty(sceneId)) {
            // 新建
            updateSceneName();
        } else {
            // 编辑
            updateScene();
        }
    }

    @Override
    public void onRightClick(View v) {
        commitSceneData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.smart_auto_detail_activity;
    }

    @Override
    protected boolean enableToolbar() {
        return true;
    }

    @Override
    public void initListener() {
        mDataBinding.clSceneName.setOnClickListener(this);
        mDataBinding.ivAddCondition.setOnClickListener(this);
        mDataBinding.layoutAddCondition.setOnClickListener(this);
        mDataBinding.ivAddTask.setOnClickListener(this);
        mDataBinding.layoutAddAction.setOnClickListener(this);
        mDataBinding.llConditionType.setOnClickListener(this);
        mDataBinding.tvSceneDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The name row is visible only in edit mode, so this path only renames and never creates a
        // scene.
        if (v == mDataBinding.clSceneName) {
            updateSceneName();
        } else if (v.getId() == R.id.iv_add_condition || v.getId() == R.id.layout_add_condition) {
            // Opens the new-condition picker; its result comes back to onActivityResult under
            // ADD_SCENE_CONDITION.
            ARouter.getInstance().build("/scene/scene_new_condition_setting")
                    .withBoolean("updateScene", true)
                    .withInt("smartType", 1)
                    .withInt("funcType", DeviceFuncType.CONDITION.getValue())
                    .navigation(requireActivity(), ADD_SCENE_CONDITION);
        } else if (v.getId() == R.id.iv_add_task || v.getId() == R.id.layout_add_action) {
            // Collects the execution task ids of type 2 actions, the manual-scene entries, into a
            // comma list passed as selectItems. For example, task ids a and b give "a,b", and no
            // type 2 actions give an empty string.
            StringBuilder ids = new StringBuilder();
            for (WCloudSceneAction action : sceneActions) {
                if (action.getType() == 2) {
                    // A comma is added only once the builder already holds text, so the first id
                    // has no leading separator.
                    ids.append(TextUtils.isEmpty(ids.toString()) ? "" : ",").append(action.getExecutionTaskId());
                }
            }

            ARouter.getInstance().build("/scene/scene_new_task_setting")
                    .withBoolean("updateScene", true)
                    .withString("selectItems", ids.toString())
                    .withInt("smartType", 1)
                    .withInt("funcType", DeviceFuncType.ACTION.getValue())
                    .navigation(requireActivity(), ADD_SCENE_ACTION);

        } else if (v.getId() == R.id.ll_condition_type) {
            showConditionTypeDialog();
        } else if (v.getId() == R.id.tv_scene_delete) {
            // Deletion needs confirmation; the outcome is handled by the deleteScene observer,
            // which closes the screen on success.
            MessageDialog.show(getThisContent(), R.string.family_room_delete_title, 0, R.string.common_define).setConfirmClickListener(dialog -> {
                deleteScene();
            });
        }
    }

    @Override
    public boolean onBackPressed() {
        return back();
    }

    @Override
    public void onLeftClick(View v) {
        back();
    }

    @Override
    public void initView() {
        // sceneId decides the mode here and again in checkValid, commitSceneData, initData and
        // updateSceneName.
        sceneId = getThisContent().getIntent().getStringExtra("sceneId");
        conditionTypeArray = getResources().getStringArray(R.array.array_condition_type);
        // Both modes start with ALL. In edit mode the scene's details replace it when they arrive.
        detailInfo = new WCloudSceneDetailInfo();
        detailInfo.setActionNum(SceneConditionType.ALL.getType());
        // 编辑模式
        if (!TextUtils.isEmpty(sceneId)) {
            setTitle(R.string.family_room_manager_modify);
            mDataBinding.tvSceneDelete.setVisibility(View.VISIBLE);
        } else {
            // 创建模式
            setTitle(R.string.family_menu_create);
            mDataBinding.tvSceneDelete.setVisibility(View.GONE);
            // A new scene shows ALL as entry 0 of the condition type array.
            mDataBinding.tvConditionType.setText(conditionTypeArray[0]);
        }
        mTitleBar.setRightTitle(R.string.common_save);
        // The name row shows only in edit mode; a new scene gets its name from the dialog opened
        // at save time.
        mDataBinding.clSceneName.setVisibility(TextUtils.isEmpty(sceneId) ? View.GONE : View.VISIBLE);
        mDataBinding.rvSceneCondition.setLayoutManager(new LinearLayoutManager(getThisContent()));
        deviceConditionAdapter = new SceneConditionRulesAdapter();
        // Tapping a condition opens the timer editor for type 2 conditions and the feature editor
        // for any other type. Its index is passed along so the result can replace the condition in
        // place.
        deviceConditionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 是否定时
            boolean isTiming = sceneCondtions.get(position).getType() == 2 ? true : false;
            ARouter.getInstance().build(isTiming ? "/scene/scene_timer" : "/scene/scene_feature")
                    .withInt("position", position).withSerializable("condition", sceneCondtions.get(position))
                    .withInt("funcType", DeviceFuncType.CONDITION.getValue())
                    .navigation(requireActivity(), EDIT_SCENE_FEATURE);
        });

        deviceConditionAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            MessageDialog.show(getThisContent(), R.string.scene_ask_delete_condition,
                    0, R.string.common_define).setConfirmClickListener(dialog -> {
                // The list can shrink while the dialog is open, so the index is checked before
                // removal. A removal marks the screen as edited.
                if (position < sceneCondtions.size()) {
                    isEditRecord = true;
                    sceneCondtions.remove(position);
                    detailInfo.setCondtionList(sceneCondtions);
                    refreshUI(DeviceFuncType.CONDITION.getValue());
                }

            });
            return true;
        });
        mDataBinding.rvSceneCondition.setAdapter(deviceConditionAdapter);


        mDataBinding.rvSceneTask.setLayoutManager(new LinearLayoutManager(getThisContent()));
        deviceActionAdapter = new SceneActionRulesAdapter();
        // Tapping an action opens the feature editor with its index. Type 2 actions are
        // manual-scene entries and are not editable from this screen.
        deviceActionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 手动场景不处理
                if (sceneActions.get(position) != null && sceneActions.get(position).getType() == 2) {
                    return;
                }
                ARouter.getInstance().build("/scene/scene_feature")
                        .withInt("position", position)
                        .withSerializable("action", sceneActions.get(position))
                        .withInt("funcType", DeviceFuncType.ACTION.getValue())
                        .navigation(getThisContent(), EDIT_SCENE_FEATURE);
            }
        });

        deviceActionAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                MessageDialog.show(getThisContent(), R.string.scene_ask_delete_task,
                        0, R.string.common_define).setConfirmClickListener(dialog -> {
                    // Uses the same bounds check and edited mark as condition deletion.
                    if (position < sceneActions.size()) {
                        isEditRecord = true;
                        sceneActions.remove(position);
                        detailInfo.setActionList(sceneActions);
                        refreshUI(DeviceFuncType.ACTION.getValue());
                    }
                });
                return true;
            }
        });
        mDataBinding.rvSceneTask.setAdapter(deviceActionAdapter);

    }

    @Override
    public void initData() {
        // Edit mode loads the detail asynchronously. Create mode marks the screen as edited at
        // once, so backing out of a new scene always asks whether to save.
        if (!TextUtils.isEmpty(sceneId)) {
            fetchSceneDetail();
        } else {
            isEditRecord = true;
        }
        // Draws the parent's starting items now. In edit mode, the detail observer later clears
        // the lists and draws these items again after the fetched ones.
        drawUIWithData(mRootViewModel.sceneConditions, mRootViewModel.sceneActions);
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getShowErrorViewEvent().observe(this, m -> {
            ToastExUtils.showCustomToast(1, m.message);
        });

        // Whenever getScene emits, the screen broadcasts a scene change and a SmartEvent, routes
        // to the main index and closes.
        mViewModel.getScene().observe(this, createSceneViewState -> {
            EventBus.getDefault().post(new WCloudSceneInfo());
            EventBus.getDefault().post(new SmartEvent(1));
            ARouter.getInstance().build("/main/index").navigation();
            getThisContent().finish();
        });

        mViewModel.getSceneDetail().observe(this, detailInfoViewState -> {
            detailInfoViewState.onSuccess(wCloudSceneDetailInfo -> {
                // The fetched lists are merged into the emptied lists the adapters hold, then the
                // items the screen was opened with are merged in again. A null result leaves the
                // screen unchanged.
                detailInfo = wCloudSceneDetailInfo;
                if (detailInfo != null) {
                    sceneCondtions.clear();
                    sceneActions.clear();
                    drawUIWithData(detailInfo.getCondtionList(), detailInfo.getActionList());
                    // This second draw deduplicates the parent's items against the fetched ones. A
                    // starting item with the same device and property, or the same task id,
                    // therefore replaces the fetched entry.
                    drawUIWithData(mRootViewModel.sceneConditions, mRootViewModel.sceneActions);
                    if (!TextUtils.isEmpty(detailInfo.getSceneName())) {
                        mDataBinding.tvSceneName.setText(detailInfo.getSceneName());
                    }
                    // ANY shows label 1; any other value shows label 0.
                    mDataBinding.tvConditionType.setText(detailInfo.getActionNum() == SceneConditionType.ANY.getType() ? conditionTypeArray[1] : conditionTypeArray[0]);
                    // An enable value of 1 means on, matching createScene and updateScene, which
                    // write 1 for on and 2 for off.
                    mDataBinding.switchSceneEnable.setChecked(
                            detailInfo.getEnable() == 1
                    );
                    // -1 redraws both sections after the fetched data is in place.
                    refreshUI(-1);
                }
            }).onError(error -> {
                ToastExUtils.showCustomToast(1,
                        ResUtil.getErrorMessageByCode(getThisContent().getApplication(), error.code));
            });
        });

        mViewModel.deleteScene().observe(this, voidViewState -> {
            voidViewState.onSuccess(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    EventBus.getDefault().post(new WCloudSceneInfo());
                    getThisContent().finish();
                }
            }).onError((error) -> {
                ToastExUtils.showCustomToast(1,
                        ResUtil.getErrorMessageByCode(getThisContent().getApplication(), error.code));
            });
        });

        // Loading events from the view model toggle the progress view.
        mViewModel.getShowLoadingViewEvent().observe(this, this::toggleLoading);
    }

    /**
     * Copies online state and room name from the house's device list onto the deviceInfo of each
     * condition and of each type 1 action with the same device id. Devices with an empty online
     * value are skipped. This runs at the start of every refreshUI, and nothing changes when the
     * device list is null or empty.
     */
    private void getDevicesInfo() {
        List<DeviceDetail> deviceList = mViewModel.getAllDeviceListByHouseId();
        if (deviceList != null && deviceList.size() > 0) {
            if (sceneCondtions != null && sceneCondtions.size() > 0) {
                for (WCloudSceneCondtion condtion : sceneCondtions) {
                    for (DeviceDetail device : deviceList) {
                        if (TextUtils.equals(device.getDeviceId(), condtion.getDeviceId())) {
                            if (!TextUtils.isEmpty(device.getOnline())) {
                                condtion.getDeviceInfo().setOnline(device.getOnline());
                                condtion.getDeviceInfo().setRoomName(device.getRoomName());
                                // For a condition, the first matching device with an online value
                                // wins.
                                break;
                            }
                        }
                    }
                }
            }

            if (sceneActions != null && sceneActions.size() > 0) {
                for (WCloudSceneAction action : sceneActions) {
                    if (action.getType() == 1)
                        for (DeviceDetail device : deviceList) {
                            if (TextUtils.equals(device.getDeviceId(), action.getDeviceId())) {
                                // Actions have no break here, so if several devices share the id,
                                // the last one with an online value wins.
                                if (!TextUtils.isEmpty(device.getOnline())) {
                                    action.getDeviceInfo().setOnline(device.getOnline());
                                    action.getDeviceInfo().setRoomName(device.getRoomName());
                                }
                            }
                        }
                }
            }

        }
    }

    private void getSceneInfo() {
        List<SceneDetail> sceneList = mViewModel.getManualList();
        if (sceneActions != null && sceneActions.size() > 0) {
            for (WCloudSceneAction action : sceneActions) {
                if (action.getType() == 2) {
                    for (SceneDetail scene : sceneList) {
                        if (TextUtils.equals(action.getExecutionTaskId(), scene.getTaskId())) {
                            action.setName(scene.getSceneName());
                        }
                    }
                }
            }
        }
    }


    /**
     * Runs before any save and returns false after showing a toast or a dialog. The checks run in
     * this order: a name in edit mode, at least one condition, at least one action, and at most
     * one timer (type 2) condition under ALL.
     */
    private boolean checkValid() {
        // 编辑模式，校验名字
        if (!TextUtils.isEmpty(sceneId) && TextUtils.isEmpty(mDataBinding.tvSceneName.getText().toString())) {
            ToastExUtils.showCustomToast(getThisContent(), 2, R.string.scene_add_name_please);
            return false;
        }

        if (sceneCondtions == null || sceneCondtions.size() == 0) {
            ToastExUtils.showCustomToast(getThisContent(), 2, R.string.scene_add_condition_please);
            return false;
        }

        if (sceneActions == null || sceneActions.size() == 0) {
            ToastExUtils.showCustomToast(getThisContent(), 2, R.string.scene_add_action_please);
            return false;
        }
        // Example: two timer conditions under ALL give countTiming 2, so the dialog appears.
        // Confirming switches the type and its label to ANY but does not save, so save must be
        // pressed again. Under ANY, any number of timers passes.
        if (detailInfo.getActionNum() == SceneConditionType.ALL.getType()) {

            int countTiming = 0;
            for (WCloudSceneCondtion condtion : sceneCondtions) {
                if (condtion.getType() == 2) {
                    countTiming++;
                }
            }
            if (countTiming > 1) {
                MessageDialog.show(getThisContent(), R.string.scene_multi_timer_tips,
                        R.string.cancel, R.string.confirm)
                        .setConfirmClickListener(dialog -> {
                            detailInfo.setActionNum(SceneConditionType.ANY.getType());
                            mDataBinding.tvConditionType.setText(conditionTypeArray[1]);
                        });
                return false;
            }
        }

        return true;
    }

    /**
     * 编辑场景名称
     */
    void updateSceneName() {
        // Opens a name editor seeded with the current name. A non-null entry that differs from the
        // shown text marks the screen as edited and is displayed. In create mode it also starts
        // createScene, so an unchanged name there creates nothing.
        CommonEditDialog.show(getThisContent(), getString(R.string.edit_name), mDataBinding.tvSceneName.getText().toString()
                , getString(R.string.scene_edit_name), true, new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) {
                        if (charSequence != null && !charSequence.equals(mDataBinding.tvSceneName.getText().toString())) {
                            isEditRecord = true;
                            mDataBinding.tvSceneName.setText(charSequence);
                            if (TextUtils.isEmpty(sceneId)) {
                                createScene();
                            }
                        }
                    }
                });
    }

    /**
     * Builds a new scene from the working lists and the form. Enable is 1 when the switch is on
     * and 2 when it is off, the type is the automatic trigger mode, and the house id is sent as a
     * string.
     */
    private void createScene() {
        showLoading();
        // If detailInfo is null, a fresh scene with ALL is used instead.
        if (detailInfo == null) {
            detailInfo = new WCloudSceneDetailInfo();
            detailInfo.setActionNum(SceneConditionType.ALL.getType());
        }
        detailInfo.setCondtionList(sceneCondtions);
        detailInfo.setActionList(sceneActions);
        detailInfo.setBackground("10");
        detailInfo.setEnable(mDataBinding.switchSceneEnable.isChecked() ? 1 : 2);
        detailInfo.setSceneName(mDataBinding.tvSceneName.getText().toString());
        detailInfo.setType(SceneTriggerMode.TRIGGER_AUTO.getValue());
        detailInfo.setHouseId(mViewModel.getHouseId() + "");
        mViewModel.createScene(detailInfo);
    }

    /**
     * Copies the same fields as createScene onto the current detailInfo. In edit mode that is the
     * fetched scene, so its fields not set here go back unchanged.
     */
    private void updateScene() {
        showLoading();
        // detailInfo is set in initView, and in edit mode replaced by the scene detail fetch.
        detailInfo.setCondtionList(sceneCondtions);
        detailInfo.setActionList(sceneActions);
        detailInfo.setBackground("10");
        detailInfo.setEnable(mDataBinding.switchSceneEnable.isChecked() ? 1 : 2);
        detailInfo.setSceneName(mDataBinding.tvSceneName.getText().toString());
        detailInfo.setType(SceneTriggerMode.TRIGGER_AUTO.getValue());
        detailInfo.setHouseId(mViewModel.getHouseId() + "");
        mViewModel.updateScene(detailInfo);
    }

    private void fetchSceneDetail() {
        mViewModel.fetchSceneDetailInfo(sceneId);
    }

    /**
     * 删除场景
     */
    private void deleteScene() {
        mViewModel.deleteScene(sceneId);
    }

    /**
     * Handles results from the three sub-screens. A result that is not OK, or that has no data, is
     * ignored. Any other result marks the screen as edited before its list is updated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        isEditRecord = true;
        if (requestCode == ADD_SCENE_CONDITION) {
            // Only the first returned item's type is checked. A non-timer list first removes
            // existing conditions with the same device and property, and then all returned items
            // are appended. A timer list is appended without removing anything.
            List<WCloudSceneCondtion> conditionList = (List<WCloudSceneCondtion>) data.getSerializableExtra("conditionList");
            // 如果条件不是定时条件，需要去重
            if (conditionList.get(0).getType() != 2)
                removeDupProperty(DeviceFuncType.CONDITION.getValue(), conditionList, null);
            sceneCondtions.addAll(conditionList);
            refreshUI(DeviceFuncType.CONDITION.getValue());
        } else if (requestCode == ADD_SCENE_ACTION) {   // 执行结果
            // Example: with [manual M1 (task s), device action A] and a returned [manual M2 (task
            // t)], updateManualListActions drops M1 and appends M2, giving [A, M2].
            // removeDupProperty then drops M2 because it matches itself, giving [A], and the
            // addAll here restores [A, M2]. For device actions, [A(d1,p)] plus a returned
            // [B(d1,p)] ends as [B].
            List<WCloudSceneAction> actionList = (List<WCloudSceneAction>) data.getSerializableExtra("actionList");
            // 更新手动场景
            updateManualListActions(actionList);
            removeDupProperty(DeviceFuncType.ACTION.getValue(), null, actionList);
            sceneActions.addAll(actionList);
            refreshUI(DeviceFuncType.ACTION.getValue());
        } else if (requestCode == EDIT_SCENE_FEATURE) {
            // The position is the index that was sent when the editor was opened from a list tap.
            int funcType = data.getIntExtra("funcType", 0);
            int position = data.getIntExtra("position", 0);
            if (funcType == DeviceFuncType.CONDITION.getValue()) {
                List<WCloudSceneCondtion> conditons = (List<WCloudSceneCondtion>) data.getSerializableExtra("conditionList");
                if (conditons == null || conditons.size() == 0) {
                    return;
                }
                // Only the first returned item is used, and it replaces the entry at its index. A
                // null or empty list returns before anything changes.
                sceneCondtions.set(position, conditons.get(0));
                detailInfo.setCondtionList(sceneCondtions);
                refreshUI(DeviceFuncType.CONDITION.getValue());
            } else if (funcType == DeviceFuncType.ACTION.getValue()) {
                List<WCloudSceneAction> actions = (List<WCloudSceneAction>) data.getSerializableExtra("actionList");
                if (actions == null || actions.size() == 0) {
                    return;
                }

                sceneActions.set(position, actions.get(0));
                detailInfo.setActionList(sceneActions);
                refreshUI(DeviceFuncType.ACTION.getValue());
            }
        }
    }


    /**
     * Appends the picked actions to sceneActions. If any of them is a type 2 (manual-scene)
     * action, all existing type 2 actions are removed first, so a new manual selection replaces
     * the old one. The caller then deduplicates and appends again, as traced in onActivityResult.
     */
    void updateManualListActions(List<WCloudSceneAction> actions) {
        boolean manualNew = false;
        for (WCloudSceneAction action : actions) {
            if (action.getType() == 2) {
                manualNew = true;
                break;
            }
        }
        if (manualNew) {
            // 去除掉是手动场景，准备加上新选的
            if (sceneActions != null) {
                Iterator<WCloudSceneAction> manualAction = sceneActions.iterator();
                while (manualAction.hasNext()) {
                    if (manualAction.next().getType() == 2) {
                        manualAction.remove();
                    }
                }
            }
        }
        sceneActions.addAll(actions);
    }

    /**
     * Merges two incoming lists into the working lists, actions first and then conditions. Each
     * non-empty list removes the existing entries it duplicates, is appended, and refreshes its
     * section. Null or empty lists are skipped.
     */
    void drawUIWithData(List<WCloudSceneCondtion> conditions, List<WCloudSceneAction> actions) {
        // 判断是否需要绘制执行结果
        if (actions != null && actions.size() > 0) {
            removeDupProperty(DeviceFuncType.ACTION.getValue(), null, actions);
            sceneActions.addAll(actions);
            refreshUI(DeviceFuncType.ACTION.getValue());
        }

        if (conditions != null && conditions.size() > 0) {
            removeDupProperty(DeviceFuncType.CONDITION.getValue(), conditions, null);
            sceneCondtions.addAll(conditions);
            refreshUI(DeviceFuncType.CONDITION.getValue());
        }
    }

    /**
     * 去除重复项
     */
    private void removeDupProperty(int funcType, List<WCloudSceneCondtion> conditons, List<WCloudSceneAction> actions) {
        // Removes each existing entry that any incoming item duplicates; the incoming items are
        // not added here. An action matches a type 1 item by device id and property name, or a
        // type 2 item by execution task id. A condition matches by device id and property name,
        // whatever its type. A null incoming list for the chosen funcType does nothing.
        if (funcType == DeviceFuncType.ACTION.getValue() && actions != null) {
            Iterator<WCloudSceneAction> sceneAction = sceneActions.iterator();
            while (sceneAction.hasNext()) {
                WCloudSceneAction existing = sceneAction.next();
                for (WCloudSceneAction added : actions) {
                    // The iterator's remove is used so removal during the loop does not throw, and
                    // break ensures each existing entry is removed at most once.
                    if (added.getType() == 1 && TextUtils.equals(existing.getDeviceId(), added.getDeviceId())
                            && TextUtils.equals(existing.getPropertyName(), added.getPropertyName())) {
                        sceneAction.remove();
                        break;
                    } else if (added.getType() == 2 && TextUtils.equals(existing.getExecutionTaskId(), added.getExecutionTaskId())) {
                        sceneAction.remove();
                        break;
                    }
                }
            }
        } else if (funcType == DeviceFuncType.CONDITION.getValue() && conditons != null) {
            Iterator<WCloudSceneCondtion> scencCondition = sceneCondtions.iterator();
            while (scencCondition.hasNext()) {
                WCloudSceneCondtion existing = scencCondition.next();
                for (WCloudSceneCondtion added : conditons) {
                    if (TextUtils.equals(existing.getDeviceId(), added.getDeviceId())
                            && TextUtils.equals(existing.getPropertyName(), added.getPropertyName())) {
                        scencCondition.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Refreshes device info, then redraws the condition section, the action section, or both when
     * funcType is -1. A non-empty list hides its add placeholder and shows the recycler, and an
     * empty list does the reverse.
     */
    private void refreshUI(int funcType) {
        getDevicesInfo();
        // 刷新条件选择
        if (funcType == DeviceFuncType.CONDITION.getValue() || funcType == -1) {
            // 查看是否显示添加条件列表
            if (sceneCondtions != null && sceneCondtions.size() > 0) {
                mDataBinding.layoutAddCondition.setVisibility(View.GONE);
                mDataBinding.rvSceneCondition.setVisibility(View.VISIBLE);
                // The first time a list has items, it is handed to the adapter with
                // setNewInstance; later calls only notify the adapter of changes.
                if (deviceConditionAdapter.getData() == null || deviceConditionAdapter.getData().size() == 0) {
                    deviceConditionAdapter.setNewInstance(sceneCondtions);
                } else {
                    deviceConditionAdapter.notifyDataSetChanged();
                }
            } else {
                // 查看是否显示添加条件的UI
                mDataBinding.layoutAddCondition.setVisibility(View.VISIBLE);
                mDataBinding.rvSceneCondition.setVisibility(View.GONE);
            }
        }

        if (funcType == DeviceFuncType.ACTION.getValue() || funcType == -1) {
            // 查看是否显示执行结果列表
            if (sceneActions != null && sceneActions.size() > 0) {
                mDataBinding.layoutAddAction.setVisibility(View.GONE);
                mDataBinding.rvSceneTask.setVisibility(View.VISIBLE);
                if (deviceActionAdapter.getData() == null || deviceActionAdapter.getData().size() == 0) {
                    deviceActionAdapter.setNewInstance(sceneActions);
                } else {
                    deviceActionAdapter.notifyDataSetChanged();
                }
            } else {
                // 查看是否显示执行结果的UI
                mDataBinding.layoutAddAction.setVisibility(View.VISIBLE);
                mDataBinding.rvSceneTask.setVisibility(View.GONE);
            }

        }
    }

}
