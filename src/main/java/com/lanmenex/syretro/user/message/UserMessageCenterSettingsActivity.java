/*
 * Settings screen with two switches, one for warning pushes (type 5) and one for notice pushes
 * (type 6). initSwitch builds the switches in code and places them into the layout rows. initData
 * asks the view model for the stored states, and each tap by the user calls pushControl with 1 for
 * on or 2 for off. Both observers update the switches with toggleImmediatelyNoEvent, so a value
 * coming from the server does not fire the change listener and send another request. warnEnable
 * and noticeEnable keep the last known value of each type.
 */
package com.lanmenex.syretro.user.message;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanmenex.syretro.common.mvvm.BaseMvvmActivity;
import com.lanmenex.syretro.sdk.message.entity.WCloudPushSwitchStatus;
import com.lanmenex.syretro.user.R;
import com.lanmenex.syretro.user.databinding.UserMessageCenterSettingsActivityBinding;
import com.lanmenex.ui.button.switchbutton.SwitchButton;

@Route(path = "/user/message_center_settings")
public class UserMessageCenterSettingsActivity extends BaseMvvmActivity<UserMessageCenterSettingsViewModel, UserMessageCenterSettingsActivityBinding> {

    private SwitchButton mNoticeSwitch;
    private SwitchButton mWarnSwitch;

    /**
     * Type codes sent to the server and matched against the type of each returned entry.
     */
    private static int PUSH_TYPE_WARN = 5; // warn
    private static int PUSH_TYPE_NOTICE = 6; // notice

    /**
     * These are package-visible so the view model can compute the rollback value. 1 means on and 2
     * means off.
     */
    static int SWITCH_ENABLE = 1;
    static int SWITCH_DISABLE = 2;

    /**
     * Both start as on, which is the value used when the server list lacks an entry for a type.
     */
    private int warnEnable = SWITCH_ENABLE;
    private int noticeEnable = SWITCH_ENABLE;

    @Override
    protected int getContentLayoutId() {
        return R.layout.user_message_center_settings_activity;
    }

    @Override
    public void initView() {
        initSwitch();
    }

    @Override
    public void initListener() {
        // Assumes initView already created the switches, because the listeners are attached to
        // fields set in initSwitch. A checked switch sends 1 and an unchecked switch sends 2.
        mNoticeSwitch.setOnCheckedChangeListener((button, checked) -> mViewModel.pushControl(PUSH_TYPE_NOTICE, checked ? SWITCH_ENABLE : SWITCH_DISABLE));

        mWarnSwitch.setOnCheckedChangeListener((button, checked) -> mViewModel.pushControl(PUSH_TYPE_WARN, checked ? SWITCH_ENABLE : SWITCH_DISABLE));
    }

    @Override
    public void initData() {
        mViewModel.fetchMessageCenterPushSwitchStatus();
    }

    @Override
    protected void initViewObservable() {

        mViewModel.switchStatus().observe(this, new Observer<WCloudPushSwitchStatus>() {
            @Override
            public void onChanged(WCloudPushSwitchStatus wCloudPushSwitchStatus) {
                // An empty control list turns both switches on without sending any request.
                if (wCloudPushSwitchStatus.getControlList().size() == 0) {
                    mWarnSwitch.toggleImmediatelyNoEvent(true);
                    mNoticeSwitch.toggleImmediatelyNoEvent(true);
                } else {
                    for (int i = 0; i < wCloudPushSwitchStatus.getControlList().size(); i++) {

                        WCloudPushSwitchStatus.ControlListBean listBean = wCloudPushSwitchStatus.getControlList().get(i);
                        int type = listBean.getType();
                        int enable = listBean.getEnable();

                        // Types other than 5 and 6 are ignored. If a type appears twice, the last
                        // entry wins.
                        if (type == PUSH_TYPE_WARN) {
                            warnEnable = enable;
                        } else if (type == PUSH_TYPE_NOTICE) {
                            noticeEnable = enable;
                        }
                    }

                    // For example, a list holding only {type 5, enable 2} turns warnings off,
                    // while notices keep their previous value, which starts as on.
                    mWarnSwitch.toggleImmediatelyNoEvent(warnEnable == SWITCH_ENABLE);
                    mNoticeSwitch.toggleImmediatelyNoEvent(noticeEnable == SWITCH_ENABLE);
                }
            }
        });

        mViewModel.getSwitch().observe(this, new Observer<WCloudPushSwitchStatus.ControlListBean>() {
            @Override
            public void onChanged(WCloudPushSwitchStatus.ControlListBean data) {
                // A null value is ignored. The view model posts both server confirmations and
                // rollbacks here, so the switch ends at whatever value arrives last.
                if (data != null) {
                    if (data.getType() == PUSH_TYPE_WARN) {
                        warnEnable = data.getEnable();
                        mWarnSwitch.toggleImmediatelyNoEvent(data.getEnable() == SWITCH_ENABLE);
                    } else if (data.getType() == PUSH_TYPE_NOTICE) {
                        noticeEnable = data.getEnable();
                        mNoticeSwitch.toggleImmediatelyNoEvent(data.getEnable() == SWITCH_ENABLE);
                    }
                }
            }
        });
    }

    private void initSwitch() {
        // Both switches get the same style, animation and drawables. Only the row each one is
        // placed into differs.
        mNoticeSwitch = new SwitchButton(this, null, R.style.style_switch_button);
        mNoticeSwitch.setAnimationDuration(300);
        mNoticeSwitch.setThumbRangeRatio(2.0f);
        mNoticeSwitch.setBackDrawableRes(R.drawable.ios_back_drawable);
        mNoticeSwitch.setThumbDrawableRes(R.drawable.ios_thumb_selector);
        mDataBinding.noticePush.setCustomDetailView(mNoticeSwitch);

        mWarnSwitch = new SwitchButton(this, null, R.style.style_switch_button);
        mWarnSwitch.setAnimationDuration(300);
        mWarnSwitch.setThumbRangeRatio(2.0f);
        mWarnSwitch.setBackDrawableRes(R.drawable.ios_back_drawable);
        mWarnSwitch.setThumbDrawableRes(R.drawable.ios_thumb_selector);
        mDataBinding.warnPush.setCustomDetailView(mWarnSwitch);
    }
}
