/*
 * Shows whether the user's account is linked to the Google Home voice skill and starts linking
 * through a Google Home deeplink. The ARouter-injected configInfo drives everything: initData
 * sends its client id and redirect URI to the view model's status check. The linkSkillStatus
 * observer then switches the button, texts and title-bar action between linked and unlinked
 * states. Linking opens the deeplink in another app, and an AuthCode event arriving over EventBus
 * closes the screen.
 */
package com.lanmenex.syretro.user.voiceskill.google

import android.content.Intent
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lanmenex.syretro.common.annotation.BindEventBus
import com.lanmenex.syretro.common.mvvm.BaseMvvmActivity
import com.lanmenex.syretro.sdk.WCloudSessionManager
import com.lanmenex.syretro.sdk.common.entity.WCloudVoiceSkillsConfigInfo
import com.lanmenex.syretro.sdk.utils.WCloudSystemUtils
import com.lanmenex.syretro.triple.entities.AccountLink
import com.lanmenex.syretro.triple.entities.AuthCode
import com.lanmenex.syretro.user.R
import com.lanmenex.syretro.user.databinding.UserAlexaAuthActivityBinding
import com.lanmenex.syretro.user.voiceskill.ThirdPartVoiceSkillViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Google Home 第三方技能
 */
@BindEventBus
@Route(path = "/auth/google")
class GoogleAuthActivity : BaseMvvmActivity<ThirdPartVoiceSkillViewModel, UserAlexaAuthActivityBinding>() {

    /**
     * ARouter fills this from the route extras; when it is null, no status request is sent and
     * linking just closes the screen.
     */
    @JvmField @Autowired
    var configInfo: WCloudVoiceSkillsConfigInfo? = null

    override fun initView() {
        // The loading page stays up until the first linkSkillStatus emission hides it in the
        // observer.
        showLoadingPage()
        mDataBinding.tripleLogo.setImageResource(R.mipmap.ic_google_skill_logo)
    }

    override fun initListener() {
        mDataBinding.let { dataBinding ->
            dataBinding.btnLwa.setOnClickListener {
                // Once linked, the button acts as a return button and only closes the screen.
                if (mViewModel.isLinked(mViewModel.linkSkillStatus.value)) {
                    finish()
                    return@setOnClickListener
                }
                loginGoogle()
            }
                    dataBinding.reviewGuide.setOnClickListener {
                        configInfo?.jsonValue?.let {
                            val userServiceBaseUrl = WCloudSystemUtils.userServiceBaseUrl(WCloudSessionManager.sharedInstance().systemSettings)
                            // The guide URL is the user service base plus "static/" plus fileName,
                            // so a base ending in "/" and fileName "g.html" gives
                            // "…/static/g.html".
                            ARouter.getInstance().build("/main/h5").withString("title", it.name).withString("url", userServiceBaseUrl + "static/" + it.fileName).navigation()
                        }
                    }
        }
    }

    private fun loginGoogle() {
        configInfo?.let {
            val skillId = it.extra?.skillId ?: ""
            // The skill id goes into the nested ha_linking path as agent_id.
            val uri = Uri.parse("https://madeby.google.com/home-app/?deeplink=setup/ha_linking?agent_id=$skillId")
            // A plain VIEW intent lets the system choose which installed app opens the URL.
            startActivity(Intent("android.intent.action.VIEW", uri))
        } ?: finish()
    }

    override fun initData() {
        configInfo?.let {
            val clientId = it.extra?.clientId ?: ""
            val redirectUri = it.extra?.redirectUri ?: ""
            // The answer arrives through linkSkillStatus, which initViewObservable handles.
            mViewModel.linkSkillStatus(clientId, "Google", redirectUri)
        }
    }

    override fun onRightClick(v: View) {
        super.onRightClick(v)
        // Re-links an account that is already linked; the observer enables this action only in the
        // linked state.
        loginGoogle()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.user_alexa_auth_activity
    }

    override fun initViewObservable() {
        mViewModel.let { viewModel ->
            viewModel.linkSkillStatus.observe(this) {
                hideLoadingPage()
                // A null emission still hides the loading page but leaves the layout unchanged.
                val link: AccountLink = it ?: return@observe
                val isLinked = viewModel.isLinked(link)
                mDataBinding.btnLwa.text = getString(if (isLinked) R.string.action_return else R.string.google_link_text)
                mDataBinding.title.visibility = if (isLinked) View.VISIBLE else View.GONE
                mDataBinding.title.setText(R.string.google_linked_title)
                mDataBinding.message.setText(if (isLinked) R.string.google_linked_message else R.string.google_link_guide)
                mDataBinding.reviewGuide.isSelected = isLinked.not()
                mTitleBar?.apply {
                    rightView.isEnabled = isLinked
                    // An empty right title hides the re-login action while unlinked.
                    rightTitle = if (isLinked) getString(R.string.login_again) else ""
                }
            }
            viewModel.showLoadingViewEvent.observe(this) {
                toggleLoading(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(authCode: AuthCode) {
        finish()
    }
}
