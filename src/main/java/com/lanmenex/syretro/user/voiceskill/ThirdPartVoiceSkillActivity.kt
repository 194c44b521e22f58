/*
 * Shows the voice skills fetched by the view model and routes a tapped skill onward. Authorization
 * items for Alexa or Google open that platform's auth screen, and any other item is remembered and
 * its guide fetched. A guide result opens the domestic voice screen with that item, while a guide
 * error opens the item's static web page instead. A null or empty skill list hides the list and
 * shows an empty layout.
 */
package com.lanmenex.syretro.user.voiceskill

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanmenex.syretro.common.mvvm.BaseMvvmActivity
import com.lanmenex.syretro.common.utils.GlideApp
import com.lanmenex.syretro.sdk.WCloudSessionManager
import com.lanmenex.syretro.sdk.common.entity.WCloudVoiceSkillsConfigInfo
import com.lanmenex.syretro.sdk.utils.WCloudSystemUtils
import com.lanmenex.syretro.triple.TripleManager
import com.lanmenex.syretro.user.R
import com.lanmenex.syretro.user.databinding.UserThirdPartVoiceSkillActivityBinding
import java.util.Locale

@Route(path = "/user/voiceskill")
class ThirdPartVoiceSkillActivity :
    BaseMvvmActivity<ThirdPartVoiceSkillViewModel, UserThirdPartVoiceSkillActivityBinding>() {

    /**
     * Item whose guide was last requested; the guide and error observers read it later.
     */
    private var curVoiceItem: WCloudVoiceSkillsConfigInfo? = null
    private val adapter = InfoAdapter()
    override fun getContentLayoutId(): Int {
        return R.layout.user_third_part_voice_skill_activity
    }

    override fun initView() {
        setTitle(R.string.third_part_voice_skill)
        mDataBinding.list.layoutManager = LinearLayoutManager(applicationContext)
        mDataBinding.list.adapter = adapter
        LogUtils.d(TripleManager.getAmazonRedirectUrl(applicationContext))
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)

            // Items without an extra, or whose extra is not an authorization, go straight to the
            // guide fetch below.
            item.extra?.takeIf {
                it.isAuthorization()
            }?.let {
                // Matching ignores case, so "Alexa" opens the Alexa screen; a null or other value
                // falls through to the guide fetch.
                when (item.value?.lowercase(Locale.getDefault())) {
                    "alexa" -> {
                        ARouter.getInstance()
                            .build("/auth/alexa")
                            .withParcelable("configInfo", item)
                            .navigation()
                        return@setOnItemClickListener
                    }

                    "google" -> {
                        ARouter.getInstance()
                            .build("/auth/google")
                            .withParcelable("configInfo", item)
                            .navigation()
                        return@setOnItemClickListener
                    }

                    else -> {}
                }
            }
            // Set before the fetch so the asynchronous guide or error result can use this item.
            curVoiceItem = item
            mViewModel.fetchVoiceGuide(item.value)

        }
    }


    /**
     * The URL is the user service base plus "static/" plus the file name, so base B and file
     * g.html give B + "static/g.html". Items without jsonValue open nothing, and any exception is
     * only logged.
     */
    private fun openWeb(item: WCloudVoiceSkillsConfigInfo) {
        try {
            val userBaseUrl = WCloudSystemUtils.userServiceBaseUrl(
                WCloudSessionManager.sharedInstance().systemSettings
            )
            val jsonValue = item.jsonValue
            if (jsonValue != null) {
                ARouter.getInstance()
                    .build("/main/h5")
                    .withString(
                        "title",
                        jsonValue.name
                    )
                    .withString("url", userBaseUrl + "static/" + jsonValue.fileName)
                    .navigation()
            }
        } catch (e: java.lang.Exception) {
            LogUtils.e(e)
        }
    }

    override fun initData() {
        mViewModel.fetchVoiceSkills()
    }

    override fun initViewObservable() {
        mViewModel.voiceSkillsParentInfoLiveData.observe(
            this
        ) { wCloudVoiceSkillsConfigInfoList: MutableList<WCloudVoiceSkillsConfigInfo>? ->
            if (wCloudVoiceSkillsConfigInfoList.isNullOrEmpty()) {
                mDataBinding.nestedScrollView.visibility = View.GONE
                mDataBinding.llDataEmpty.visibility = View.VISIBLE
            } else {
                mDataBinding.nestedScrollView.visibility = View.VISIBLE
                mDataBinding.llDataEmpty.visibility = View.GONE
                adapter.setNewInstance(wCloudVoiceSkillsConfigInfoList)
            }
        }
        mViewModel.showLoadingViewEvent.observe(this) {
            toggleLoading(it)
        }
        // Each guide emission opens the domestic voice screen, carrying the remembered item and
        // the guide.
        mViewModel.voiceGuideInfo.observe(this) {
            ARouter.getInstance().build("/auth/domestic_voice")
                .withParcelable("configInfo", curVoiceItem)
                .withSerializable("guide", it)
                .navigation()
        }
        mViewModel.showErrorViewEvent.observe(this) {
            // Only errors tagged "guide" trigger the web fallback; this observer ignores other
            // errors.
            if (it.action == "guide") {
                curVoiceItem?.let { item -> openWeb(item) }
            }
        }
    }

    class InfoAdapter : BaseQuickAdapter<WCloudVoiceSkillsConfigInfo, BaseViewHolder>(
        R.layout.user_third_skill_list_item, null
    ) {

        /**
         * The icon loads only when jsonValue is present, and the default voice-skill image shows
         * until it arrives.
         */
        override fun convert(holder: BaseViewHolder, item: WCloudVoiceSkillsConfigInfo) {
            val jsonValue = item.jsonValue
            if (jsonValue != null) {
                GlideApp.with(holder.itemView)
                    .load(jsonValue.icon)
                    .placeholder(R.mipmap.ic_voice_skill_default)
                    .into(holder.getView<ImageView>(android.R.id.icon))
            }
        }
    }
}
