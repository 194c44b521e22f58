/*
 * Lets the user pick one or more device features for a scene condition or a scene action, then
 * passes the edited entries on. The condition or action in the intent seeds a working list and
 * supplies the product key used to fetch features through the view model. The feature observer
 * then shows either every fetched feature or only the one feature the entry already targets.
 * Tapping a feature opens a pick-list dialog or a numeric range dialog, and each confirmed choice
 * updates or appends the matching entry in the working list, keyed by property name, and refreshes
 * that row's text. The next-step button either returns the lists as an activity result or routes
 * to another scene screen.
 */
package com.lanmenex.syretro.smart;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanmenex.syretro.common.mvvm.BaseMvvmActivity;
import com.lanmenex.syretro.common.utils.ToastExUtils;
import com.lanmenex.syretro.common.widget.dialog.BottomListDialogV2;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureRangeInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneAction;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCondtion;
import com.lanmenex.syretro.smart.adapter.SceneDeviceFeaturesAdapter;
import com.lanmenex.syretro.smart.constant.DeviceFuncType;
import com.lanmenex.syretro.smart.constant.SceneConditionMatchRule;
import com.lanmenex.syretro.smart.databinding.SmartDeviceFeaturesActivityBinding;
import com.lanmenex.syretro.smart.dialog.DevicePropertyRangeDialog;
import com.lanmenex.syretro.smart.viewmodel.SceneDeviceFeaturesViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reached through this router path. Callers pass funcType, position, smartType, resultBack, the
 * condition or action, and the addCondition or addAction flags as intent extras.
 */
@Route(path = "/scene/scene_feature")
public class SceneDeviceFeaturesActivity extends BaseMvvmActivity<SceneDeviceFeaturesViewModel, SmartDeviceFeaturesActivityBinding> {
    /**
     * Mode of the screen. It is compared against DeviceFuncType values to choose between the
     * condition path and the action path in every method below, and initView overwrites it from
     * the intent.
     */
    private int funcType = DeviceFuncType.CONDITION.getValue();
    /**
     * Index handed in by the caller and returned unchanged in the result intent.
     */
    private int position;
    /**
     * -1 means no smartType extra was given. In that case onRightClick never routes onward and
     * always sets a result.
     */
    private int smartType = -1;
    /**
     * When this is false and smartType is set, onRightClick navigates onward instead of returning
     * a result.
     */
    private boolean resultBack = true;

    /**
     * Product key of the incoming entry. It is null when no entry was passed, and it is sent as-is
     * to the feature fetch.
     */
    private String deviceType;
    /**
     * Incoming condition. It is also the template whose product key, name, device id and device
     * info are copied into any new condition.
     */
    private WCloudSceneCondtion sceneCondtion;
    /**
     * Incoming action, used the same way as a template for new actions.
     */
    private WCloudSceneAction sceneAction;
    /**
     * Working lists. initData creates only the one that matches funcType, so the other stays null
     * for the life of the screen.
     */
    List<WCloudSceneAction> sceneActionList;
    List<WCloudSceneCondtion> sceneCondtionList;

    /**
     * Rows currently shown. The click listener and both dialogs index into this list by row
     * position, so it must be the same list the adapter received through setNewInstance.
     */
    private List<WCloudDeviceFeatureInfo> deviceFeatureInfos;
    private SceneDeviceFeaturesAdapter deviceFeaturesAdapter;
    /**
     * Single cached range dialog. It is reused when the next tapped feature's name equals its
     * title.
     */
    DevicePropertyRangeDialog devicePropertyRangeDialog;

    /**
     * Refuses to continue while the working list for the current mode is empty. Because && binds
     * tighter than ||, each size check runs only in its own mode, so the null list of the other
     * mode is never touched.
     */
    @Override
    public void onRightClick(View v) {
        if (funcType == DeviceFuncType.CONDITION.getValue() && sceneCondtionList.size() == 0
                || funcType == DeviceFuncType.ACTION.getValue() && sceneActionList.size() == 0){
            ToastUtils.showShort(getString(R.string.scene_next_no_feature));
            return;
        }
        // These extras serve only the result path: the original entry, the position, the mode and
        // both lists, one of which is null.
        Intent intent = new Intent();
        intent.putExtra("condition", sceneCondtion);
        intent.putExtra("action", sceneAction);
        intent.putExtra("position", position);
        intent.putExtra("funcType", funcType);
        intent.putExtra("actionList", (Serializable)sceneActionList);
        intent.putExtra("conditionList", (Serializable)sceneCondtionList);
        // Routes onward only when a smartType was given and the caller asked for no result.
        // Example: smartType 1 in condition mode goes to the new task setting screen, while
        // smartType 0 or any action mode goes to scene edit.
        if (smartType != -1 && !resultBack){
            ARouter.getInstance().build(smartType == 0 || funcType == DeviceFuncType.ACTION.getValue()
                    ? "/scene/scene_edit" : "/scene/scene_new_task_setting")
                    .withObject("actionList", sceneActionList)
                    .withObject("conditionList", sceneCondtionList).withInt("smartType", smartType)
                    .withBoolean("resultBack", resultBack)
                    .navigation(this);
        }else {
            setResult(Activity.RESULT_OK, intent);
        }

        // Closes this screen on both paths, after routing or after setting the result.
        finish();
    }

    @Override
    public void initView() {
        // Reads the mode extras first. initData and the click handlers depend on funcType and the
        // other fields set here.
        funcType = getIntent().getIntExtra("funcType", DeviceFuncType.CONDITION.getValue());
        position = getIntent().getIntExtra("position", 0);
        smartType = getIntent().getIntExtra("smartType", -1);
        resultBack = getIntent().getBooleanExtra("resultBack", true);
        LogUtils.e("smartType:"+smartType);
        mTitleBar.setTitle(R.string.select_device_function);
        mTitleBar.setRightTitle(R.string.next_step);
        mDataBinding.rvFeatures.setLayoutManager(new LinearLayoutManager(this));
        deviceFeaturesAdapter = new SceneDeviceFeaturesAdapter();
        // The position passed here indexes deviceFeatureInfos, the same list that was given to the
        // adapter.
        deviceFeaturesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                WCloudDeviceFeatureInfo deviceFeatureInfo = deviceFeatureInfos.get(position);
                // Data types 1 and 3 offer the sceneDescribe map as a fixed set of choices. The
                // lookup finds the entry already stored for this feature and turns its stored key
                // into the map's display value, because the dialog marks a row by comparing
                // display values.
                if (deviceFeatureInfo.getDataType() == 1 || deviceFeatureInfo.getDataType() == 3) {
                    String selectText = "";
                    if(deviceFeatureInfos != null && deviceFeatureInfos.size() > 0){
                        if(funcType == DeviceFuncType.CONDITION.getValue()){
                            for (WCloudSceneCondtion sceneCondtion : sceneCondtionList) {
                                if (TextUtils.equals(sceneCondtion.getPropertyName(), deviceFeatureInfo.getSlug())){
                                    for (Map.Entry<String, String> entry: deviceFeatureInfo.getSceneDescribe().entrySet() ) {
                                        if (TextUtils.equals(entry.getKey(), sceneCondtion.getPropertyValue())){
                                            selectText = entry.getValue();
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }else if(funcType == DeviceFuncType.ACTION.getValue()){
                            for (WCloudSceneAction sceneAction : sceneActionList) {
                                if (TextUtils.equals(sceneAction.getPropertyName(), deviceFeatureInfo.getSlug())){
                                    for (Map.Entry<String, String> entry: deviceFeatureInfo.getSceneDescribe().entrySet() ) {
                                        if (TextUtils.equals(entry.getKey(), sceneAction.getPropertyValue())){
                                            selectText = entry.getValue();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    showFeaturesDialog(position, selectText);
                } else if (deviceFeatureInfo.getDataType() == 2) {

                    // Type 2 is a numeric range. The dialog is seeded from an existing entry for
                    // this feature when one exists, and otherwise from the range minimum.
                    WCloudDeviceFeatureRangeInfo featureRangeInfo = deviceFeatureInfo.getFeatureRangeInfo();
                    DevicePropertyRangeDialog.ScenePropertyRulesInfo rulesInfo = new DevicePropertyRangeDialog.ScenePropertyRulesInfo();
                    // Each matching entry rebuilds rulesInfo, so the last match in the list is the
                    // one used. Actions carry no match rule, so EQ is always used for them.
                    if (funcType == DeviceFuncType.CONDITION.getValue() && sceneCondtionList.size() > 0){
                        for (WCloudSceneCondtion  condtion : sceneCondtionList){
                            if (TextUtils.equals(condtion.getPropertyName(), deviceFeatureInfo.getSlug())){
                                rulesInfo = new DevicePropertyRangeDialog.ScenePropertyRulesInfo();
                                rulesInfo.setConditionMatchRules(condtion.getMatchRule());
                                rulesInfo.setProperty_value(condtion.getPropertyValue());
                                rulesInfo.setProperty_type(condtion.getPropertyType());
                                rulesInfo.setProperty_name(condtion.getPropertyName());
                                rulesInfo.setExpand(deviceFeatureInfo.getExpand());
                                rulesInfo.setName(deviceFeatureInfo.getName());
                            }
                        }
                    }else if(funcType == DeviceFuncType.ACTION.getValue() && sceneActionList.size() > 0){
                        for (WCloudSceneAction  action : sceneActionList){
                            if (TextUtils.equals(action.getPropertyName(), deviceFeatureInfo.getSlug())){
                                rulesInfo = new DevicePropertyRangeDialog.ScenePropertyRulesInfo();
                                rulesInfo.setConditionMatchRules(SceneConditionMatchRule.EQ.getValue());
                                rulesInfo.setProperty_value(action.getPropertyValue());
                                rulesInfo.setProperty_type(action.getPropertyType());
                                rulesInfo.setProperty_name(action.getPropertyName());
                                rulesInfo.setExpand(deviceFeatureInfo.getExpand());
                                rulesInfo.setName(deviceFeatureInfo.getName());
                            }
                        }
                    }
                    // An empty stored value means nothing matched, or the stored value itself was
                    // empty, so the dialog falls back to EQ with the range minimum. Example: a
                    // feature whose range starts at 16 and has no prior entry opens at "equal to
                    // 16".
                    if (TextUtils.isEmpty(rulesInfo.getProperty_value())){
                        rulesInfo.setConditionMatchRules(SceneConditionMatchRule.EQ.getValue());
                        rulesInfo.setProperty_value(featureRangeInfo.getMin());
                        rulesInfo.setProperty_name(deviceFeatureInfo.getSlug());
                        rulesInfo.setName(deviceFeatureInfo.getName());
                        rulesInfo.setProperty_type(deviceFeatureInfo.getDataType());
                        rulesInfo.setExpand(deviceFeatureInfo.getExpand());
                    }
                    // May return the cached dialog, which keeps its earlier rulesInfo. It returns
                    // null only when the row's feature is null.
                    DevicePropertyRangeDialog propertyRangeInfoDialog
                            = getPropertyRangeInfoDialog(position, rulesInfo, featureRangeInfo);
                    if(propertyRangeInfoDialog == null){
                        return;
                    }
                    propertyRangeInfoDialog.show(SceneDeviceFeaturesActivity.this);
                }
            }
        });
        mDataBinding.rvFeatures.setAdapter(deviceFeaturesAdapter);
    }

    @Override
    public void initData() {
        // Relies on funcType having already been read by initView. The addAction and addCondition
        // flags keep the passed entry out of the working list so that it serves only as a template
        // for new entries; without the flag it becomes the first item to edit.
        if(funcType == DeviceFuncType.ACTION.getValue()){
            sceneAction = (WCloudSceneAction)getIntent().getSerializableExtra("action");
            deviceType = sceneAction != null ? sceneAction.getProductKey() : null;
            sceneActionList = new ArrayList<>();
            if (sceneAction != null && !getIntent().getBooleanExtra("addAction", false)){
                sceneActionList.add(sceneAction);
            }
        }else{
            sceneCondtion = (WCloudSceneCondtion)getIntent().getSerializableExtra("condition");
            deviceType = sceneCondtion != null ? sceneCondtion.getProductKey() : null;
            sceneCondtionList = new ArrayList<>();
            if (sceneCondtion != null && !getIntent().getBooleanExtra("addCondition", false)){
                sceneCondtionList.add(sceneCondtion);
            }
        }
        // Fetch results arrive through the feature list observer set up in initViewObservable.
        getDeviceFeaturesInfo();
    }

    @Override
    public void initListener() {

    }

    private void getDeviceFeaturesInfo() {
        // deviceType may be null here when no entry was passed in.
        mViewModel.fetchProductConditionFeatures(DeviceFuncType.getByValue(funcType), deviceType);
    }

    /**
     * Fills a feature's display text from the incoming entry and returns the same object it
     * changed. Type 2 becomes rule description + value + unit; for example, value 25 with unit %
     * gives the rule text followed by 25%. Types 1 and 3 take the sceneDescribe value whose key
     * equals the stored property value. The observer calls this only after the entry's property
     * name has matched this feature.
     */
    private WCloudDeviceFeatureInfo getFeaturePropertyDesp(WCloudDeviceFeatureInfo deviceFeaturePropertyInfo) {
        if (deviceFeaturePropertyInfo.getDataType() == 2) {
            // Any exception while building the text is printed, and the feature keeps its previous
            // description.
            try {
                if (funcType == DeviceFuncType.ACTION.getValue()){
                    // Actions always read as EQ because they carry no match rule.
                    deviceFeaturePropertyInfo.setDesp(SceneConditionMatchRule.EQ.getDesp(this)
                            + sceneAction.getPropertyValue() + deviceFeaturePropertyInfo.getFeatureRangeInfo().getUnit());
                }else{
                    deviceFeaturePropertyInfo.setDesp(
                            SceneConditionMatchRule.getByValue(sceneCondtion.getMatchRule()).getDesp(this)
                                    + sceneCondtion.getPropertyValue()
                                    + deviceFeaturePropertyInfo.getFeatureRangeInfo().getUnit());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (deviceFeaturePropertyInfo.getDataType() == 1
                || deviceFeaturePropertyInfo.getDataType() == 3) {
            String propertyValu = funcType == DeviceFuncType.ACTION.getValue() ? sceneAction.getPropertyValue()
                    : sceneCondtion.getPropertyValue();
            // Leaves desp unchanged when no key matches.
            for (Map.Entry<String, String> entry: deviceFeaturePropertyInfo.getSceneDescribe().entrySet() ) {
                if (TextUtils.equals(entry.getKey(), propertyValu)){
                    deviceFeaturePropertyInfo.setDesp("" + entry.getValue());
                    break;
                }
            }
        }
        return deviceFeaturePropertyInfo;
    }

    /**
     * Shows one feature's sceneDescribe entries as a bottom list and highlights the row whose
     * value equals seleValue. Picking a row sets the row text to that entry's value, then updates
     * or appends the entry in the working list, keyed by the feature slug.
     */
    public void showFeaturesDialog(int funcPostion, String seleValue) {
        WCloudDeviceFeatureInfo deviceFeatureInfo = deviceFeatureInfos.get(funcPostion);
        if (deviceFeatureInfo == null) {
            return;
        }
        // The map entries are copied into a list because the dialog takes list data; rows appear
        // in the map's iteration order.
        List<Map.Entry<String, String>> sceneDescribes = new ArrayList<>();
        for (Map.Entry<String, String> entry:  deviceFeatureInfo.getSceneDescribe().entrySet()){
            sceneDescribes.add(entry);
        }
        BottomListDialogV2.<Map.Entry<String, String>>with(deviceFeatureInfo.getName(), (adapter, helper, item, position) ->
                        {
                            helper.setText(android.R.id.title, item.getValue());
                            helper.itemView.setSelected(TextUtils.equals(seleValue,item.getValue()));
                            // Hides the divider under the last row only.
                            helper.setVisible(R.id.line, position != adapter.getItemCount() - 1);
                            return null;
                        }).setData(sceneDescribes).setOnItemClickListener(((dialog, adapter, item, position) -> {
                    // The feature's text and the list are refreshed before the working list entry
                    // is written.
                    deviceFeatureInfo.setDesp(item.getValue());
                    deviceFeaturesAdapter.notifyDataSetChanged();
                    if (deviceFeatureInfo != null){
                        if(funcType == DeviceFuncType.ACTION.getValue()){
                            WCloudSceneAction sceneActionInfo = null;
                            for (WCloudSceneAction  action : sceneActionList){
                                if (TextUtils.equals(action.getPropertyName(), deviceFeatureInfo.getSlug())){
                                    sceneActionInfo = action;
                                    break;
                                }
                            }
                            // No entry exists for this slug yet, so a new one is built from the
                            // incoming action's device fields. This path therefore needs
                            // sceneAction to be non-null.
                            if (sceneActionInfo == null){
                                sceneActionInfo = new WCloudSceneAction();
                                sceneActionInfo.setProductKey(sceneAction.getProductKey());
                                sceneActionInfo.setType(1);
                                sceneActionInfo.setName(sceneAction.getName());
                                sceneActionInfo.setDeviceId(sceneAction.getDeviceId());
                                sceneActionInfo.setDeviceInfo(sceneAction.getDeviceInfo());
                                sceneActionList.add(sceneActionInfo);
                            }
                            // Example: feature name Mode and chosen value Auto give the name
                            // "Mode:Auto", while the map key goes into propertyValue.
                            sceneActionInfo.setName(deviceFeatureInfo.getName() + ":" + item.getValue());
                            sceneActionInfo.setExpand(deviceFeatureInfo.getExpand());
                            sceneActionInfo.setPropertyNameLabel(deviceFeatureInfo.getName());
                            sceneActionInfo.setPropertyName(deviceFeatureInfo.getSlug());
                            sceneActionInfo.setPropertyType(deviceFeatureInfo.getDataType());
                            sceneActionInfo.setPropertyValue(item.getKey());
                        }else{
                            WCloudSceneCondtion sceneCondtionInfo = null;
                            for (WCloudSceneCondtion condtion : sceneCondtionList){
                                if (TextUtils.equals(condtion.getPropertyName(), deviceFeatureInfo.getSlug())){
                                    sceneCondtionInfo = condtion;
                                    break;
                                }
                            }

                            // New conditions start with match rule "eq" because a pick-list choice
                            // can only equal a key. The incoming condition supplies the device
                            // fields.
                            if (null == sceneCondtionInfo){
                                sceneCondtionInfo = new WCloudSceneCondtion();
                                sceneCondtionInfo.setProductKey(sceneCondtion.getProductKey());
                                sceneCondtionInfo.setType(1);
                                sceneCondtionInfo.setMatchRule("eq");
                                sceneCondtionInfo.setName(sceneCondtion.getName());
                                sceneCondtionInfo.setDeviceId(sceneCondtion.getDeviceId());
                                sceneCondtionInfo.setDeviceInfo(sceneCondtion.getDeviceInfo());
                                sceneCondtionList.add(sceneCondtionInfo);
                            }
                            sceneCondtionInfo.setName(deviceFeatureInfo.getName() + ":" + item.getValue());
                            sceneCondtionInfo.setPropertyNameLabel(deviceFeatureInfo.getName());
                            sceneCondtionInfo.setPropertyName(deviceFeatureInfo.getSlug());
                            sceneCondtionInfo.setPropertyType(deviceFeatureInfo.getDataType());
                            sceneCondtionInfo.setPropertyValue(item.getKey());
                        }
                    }
                    dialog.dismiss();
                    return null;
                }
        )).show(this);
    }

    /**
     * Builds the range dialog for a row, or returns the cached one when the last dialog's title
     * equals this feature's name. A cached dialog keeps the rulesInfo, range and captured feature
     * it was built with, so this call's arguments are then unused.
     */
    public DevicePropertyRangeDialog getPropertyRangeInfoDialog(int position,
                       DevicePropertyRangeDialog.ScenePropertyRulesInfo rulesInfo, WCloudDeviceFeatureRangeInfo rulesRangeInfo){
        WCloudDeviceFeatureInfo deviceFeatureInfo = deviceFeatureInfos.get(position);
        if (deviceFeatureInfo == null){
            return null;
        }
        // reuse the dialog already built for this feature
        if (devicePropertyRangeDialog != null &&
                TextUtils.equals(devicePropertyRangeDialog.title, deviceFeatureInfo.getName())){
            return devicePropertyRangeDialog;
        }
        // The callback captures this call's deviceFeatureInfo and rulesRangeInfo. On a non-null
        // result it rewrites the row text as rule description + value + unit, then stores the
        // result in the working list.
        devicePropertyRangeDialog = new DevicePropertyRangeDialog(this,
                funcType, deviceFeatureInfo.getName(),
                rulesInfo, rulesRangeInfo,
                new DevicePropertyRangeDialog.DialogCallback<DevicePropertyRangeDialog.ScenePropertyRulesInfo>() {
                    @Override
                    public void onDialogCallback(DevicePropertyRangeDialog.ScenePropertyRulesInfo result) {
                        if(result != null){
                            deviceFeatureInfo.setDesp(SceneConditionMatchRule.getByValue(result.getConditionMatchRules()).getDesp(SceneDeviceFeaturesActivity.this)
                                    + result.getProperty_value() + rulesRangeInfo.getUnit());
                            deviceFeaturesAdapter.notifyDataSetChanged();
                            propertyRangeCallbackValueSet(funcType, result, rulesRangeInfo);
                        }
                    }
                });
        return devicePropertyRangeDialog;
    }

    /**
     * Writes a range-dialog result into the working list for the given mode. It matches on
     * property name and, when no entry matches, appends a new one built from the incoming entry.
     */
    private void propertyRangeCallbackValueSet(int funcType, DevicePropertyRangeDialog.ScenePropertyRulesInfo rulesInfo,
                                                        WCloudDeviceFeatureRangeInfo rulesRangeInfo){
        if(funcType == DeviceFuncType.ACTION.getValue()){
            WCloudSceneAction sceneActionInfo = null;
            for (WCloudSceneAction  action : sceneActionList){
                if (TextUtils.equals(action.getPropertyName(), rulesInfo.getProperty_name())){
                    sceneActionInfo = action;
                    break;
                }
            }
            if (sceneActionInfo == null){
                sceneActionInfo = new WCloudSceneAction();
                sceneActionInfo.setProductKey(sceneAction.getProductKey());
                // Unlike the pick-list path, a new action here copies its type from the incoming
                // action.
                sceneActionInfo.setType(sceneAction.getType());
                sceneActionInfo.setName(sceneAction.getName());
                sceneActionInfo.setDeviceId(sceneAction.getDeviceId());
                sceneActionInfo.setDeviceInfo(sceneAction.getDeviceInfo());
                sceneActionList.add(sceneActionInfo);
            }
            // The name joins the feature name, a colon, the EQ description, the value and the
            // unit. Example: name Temperature, value 26 and unit °C give "Temperature:", then the
            // rule text, then 26°C.
            sceneActionInfo.setName(rulesInfo.getName() + ":" + SceneConditionMatchRule.EQ.getDesp(this) + rulesInfo.getProperty_value()
                    + rulesRangeInfo.getUnit());
            sceneActionInfo.setPropertyNameLabel(rulesInfo.getName());
            sceneActionInfo.setPropertyName(rulesInfo.getProperty_name());
            sceneActionInfo.setPropertyType(rulesInfo.getProperty_type());
            sceneActionInfo.setPropertyValue(rulesInfo.getProperty_value());
            sceneActionInfo.setExpand(rulesInfo.getExpand());
        }else{
            WCloudSceneCondtion sceneCondtionInfo = null;
            for (WCloudSceneCondtion condtion : sceneCondtionList){
                if (TextUtils.equals(condtion.getPropertyName(), rulesInfo.getProperty_name())){
                    sceneCondtionInfo = condtion;
                    break;
                }
            }

            // The "eq" set on creation is overwritten below by the rule chosen in the dialog.
            if (null == sceneCondtionInfo){
                sceneCondtionInfo = new WCloudSceneCondtion();
                sceneCondtionInfo.setProductKey(sceneCondtion.getProductKey());
                sceneCondtionInfo.setType(1);
                sceneCondtionInfo.setMatchRule("eq");
                sceneCondtionInfo.setName(sceneCondtion.getName());
                sceneCondtionInfo.setDeviceId(sceneCondtion.getDeviceId());
                sceneCondtionInfo.setDeviceInfo(sceneCondtion.getDeviceInfo());
                sceneCondtionList.add(sceneCondtionInfo);
            }
            // Uses the dialog's chosen rule rather than EQ, so the name reflects comparisons other
            // than equality.
            sceneCondtionInfo.setName(rulesInfo.getName() + ":" + SceneConditionMatchRule.getByValue(rulesInfo.getConditionMatchRules()).getDesp(this)
                    + rulesInfo.getProperty_value() + rulesRangeInfo.getUnit());
            sceneCondtionInfo.setPropertyNameLabel(rulesInfo.getName());
            sceneCondtionInfo.setPropertyName(rulesInfo.getProperty_name());
            sceneCondtionInfo.setPropertyType(rulesInfo.getProperty_type());
            sceneCondtionInfo.setPropertyValue(rulesInfo.getProperty_value());
            // Only conditions store the match rule chosen in the dialog.
            sceneCondtionInfo.setMatchRule(rulesInfo.getConditionMatchRules());
        }

    }
    @Override
    protected void initViewObservable() {
        // Loading and error events come from the view model. An error is shown only as a toast and
        // leaves the lists untouched.
        mViewModel.getShowLoadingViewEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                toggleLoading(isShow);
            }
        });
        mViewModel.getShowErrorViewEvent().observe(this, new Observer<ViewState.Error<?>>() {
            @Override
            public void onChanged(ViewState.Error<?> error) {
                ToastExUtils.showCustomToast(1, error.message);
            }
        });
        // When the entry being edited already names a property, the list narrows to that one
        // feature with its text prefilled from the entry; otherwise every fetched feature is
        // shown.
        mViewModel.getFeatureList().observe(this, new Observer<List<WCloudDeviceFeatureInfo>>() {
            @Override
            public void onChanged(List<WCloudDeviceFeatureInfo> deviceFeaturePropertyInfoList) {
                if(deviceFeaturePropertyInfoList != null && deviceFeaturePropertyInfoList.size() > 0){
                    if(funcType == DeviceFuncType.CONDITION.getValue()){
                        if(sceneCondtion == null || TextUtils.isEmpty(sceneCondtion.getPropertyName())){
                            deviceFeatureInfos = deviceFeaturePropertyInfoList;
                        }else{
                            // If no fetched feature matches the stored property name,
                            // deviceFeatureInfos keeps its earlier value. That value is null on
                            // the first delivery, which leads to the empty view.
                            for (WCloudDeviceFeatureInfo featurePropertyInfo : deviceFeaturePropertyInfoList){
                                if (TextUtils.equals(sceneCondtion.getPropertyName(), featurePropertyInfo.getSlug())){
                                    deviceFeatureInfos = new ArrayList<>();
                                    getFeaturePropertyDesp(featurePropertyInfo);
                                    deviceFeatureInfos.add(featurePropertyInfo);
                                    break;
                                }
                            }
                        }
                    }else if(funcType == DeviceFuncType.ACTION.getValue()){
                        if(sceneAction == null || TextUtils.isEmpty(sceneAction.getPropertyName())){
                            deviceFeatureInfos = deviceFeaturePropertyInfoList;
                        }else{
                            for (WCloudDeviceFeatureInfo featurePropertyInfo : deviceFeaturePropertyInfoList){
                                if (TextUtils.equals(sceneAction.getPropertyName(), featurePropertyInfo.getSlug())){
                                    deviceFeatureInfos = new ArrayList<>();
                                    getFeaturePropertyDesp(featurePropertyInfo);
                                    deviceFeatureInfos.add(featurePropertyInfo);
                                    break;
                                }
                            }
                        }
                    }
                    if (deviceFeatureInfos != null && deviceFeatureInfos.size() > 0){
                        mDataBinding.rvFeatures.setVisibility(View.VISIBLE);
                        mDataBinding.cardviewBgDevices.setVisibility(View.VISIBLE);
                        mDataBinding.llDataEmpty.setVisibility(View.GONE);
                        deviceFeaturesAdapter.setNewInstance(deviceFeatureInfos);
                    }else{
                        // With nothing to show, the next-step button is disabled and the empty
                        // view replaces the list.
                        mTitleBar.getRightView().setEnabled(false);
                        mDataBinding.llDataEmpty.setVisibility(View.VISIBLE);
                        mDataBinding.rvFeatures.setVisibility(View.GONE);
                        mDataBinding.cardviewBgDevices.setVisibility(View.GONE);
                    }
                }else{
                    // The same empty state is used when the fetch delivers null or an empty list.
                    mTitleBar.getRightView().setEnabled(false);
                    mDataBinding.llDataEmpty.setVisibility(View.VISIBLE);
                    mDataBinding.rvFeatures.setVisibility(View.GONE);
                    mDataBinding.cardviewBgDevices.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Layout that provides rvFeatures, cardviewBgDevices and llDataEmpty used above.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.smart_device_features_activity;
    }
}
