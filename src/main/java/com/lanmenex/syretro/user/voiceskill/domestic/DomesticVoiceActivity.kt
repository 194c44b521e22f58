/*
 * Shows a voice skill's guide (icon, title and description), opens its tutorial page, and asks the
 * view model for a verification code, which it then shows in a dialog. The guide and config fields
 * are marked for router injection. initData posts the guide into the view model, and the observers
 * set up in initViewObservable draw it. Errors whose action is "guide" open the tutorial and close
 * the screen; any other error only shows a toast.
 */
package com.lanmenex.syretro.user.voiceskill.domestic

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanmenex.syretro.common.mvvm.BaseMvvmActivity
import com.lanmenex.syretro.common.utils.GlideApp
import com.lanmenex.syretro.sdk.WCloudSessionManager
import com.lanmenex.syretro.sdk.common.entity.WCloudVoiceSkillsConfigInfo
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeaker
import com.lanmenex.syretro.sdk.utils.WCloudSystemUtils
import com.lanmenex.syretro.user.R
import com.lanmenex.syretro.user.databinding.UserDomesticVoiceActivityBinding
import com.lanmenex.syretro.user.voiceskill.ThirdPartVoiceSkillViewModel
import com.lanmenex.syretro.user.voiceskill.dialog.AuthCodeDialog

@Route(path = "/auth/domestic_voice")
class DomesticVoiceActivity : BaseMvvmActivity<ThirdPartVoiceSkillViewModel, UserDomesticVoiceActivityBinding>() {

    @JvmField @Autowired
    var guide: WCloudSpeaker? = null

    @JvmField @Autowired
    var configInfo: WCloudVoiceSkillsConfigInfo? = null

    override fun getContentLayoutId() = R.layout.user_domestic_voice_activity

    override fun initView() {
    }

    //// 界面数据与状态通知
    override fun initViewObservable() {
        mViewModel.showLoadingViewEvent.observe(this) { toggleLoading(it) }
        mViewModel.showErrorViewEvent.observe(this) {
            // A "guide" error opens the tutorial only when configInfo is present, but the screen
            // finishes either way.
            if (it.action == "guide") {
                configInfo?.let { openWeb(it) }
                finish()
            } else {
                ToastUtils.showShort(it.message)
            }
        }
        mViewModel.voiceGuideInfo.observe(this) {
            // The default voice image stays in place until the icon loads.
            GlideApp.with(applicationContext).load(it.icon).placeholder(R.mipmap.ic_default_voice).into(mDataBinding.icon)
            mDataBinding.title.text = it.title
            mDataBinding.message.text = it.desc

        }
        mViewModel.voiceVerifyCode.observe(this) {
            // The dialog's app name comes from the current guide, so it is null if no guide was
            // ever posted.
            AuthCodeDialog.with()
                    .setPlatAppName(mViewModel.voiceGuideInfo.value?.appName)
                    .show(it, this)
        }
    }

    //// 事件
    override fun initListener() {
        mDataBinding.btnActionViewTutorial.setOnClickListener {
            configInfo?.let { openWeb(it) }
        }
        mDataBinding.btnActionObtain.setOnClickListener {
            // With no configInfo, tapping this does nothing.
            configInfo?.let { mViewModel.voiceCreateVerifyCode(it.value) }
        }
    }

    override fun initData() {
        // A null guide leaves the layout's own text and image unchanged.
        guide?.let { mViewModel.voiceGuideInfo.postValue(it) }
    }

    private fun openWeb(item: WCloudVoiceSkillsConfigInfo) {
        try {
            val baseUrl = WCloudSystemUtils.userServiceBaseUrl(WCloudSessionManager.sharedInstance().systemSettings)
            // Without jsonValue, no page opens.
            item.jsonValue?.let {
                ARouter.getInstance().build("/main/h5")
                        .withString("title", it.name)
                        .withString("url", "$baseUrl" + "static/" + it.fileName)
                        .navigation()
            }
        } catch (e: Exception) {
            // Failures from building the URL or navigating are only logged.
            LogUtils.e(e)
        }
    }

}
