/*
 * Gathers session, user and region data into request parameters for third-party voice-skill
 * linking. It also passes voice-skill list, guide and verify-code requests to a product
 * repository. The link, link-status and auth-code calls all read the current session's tokens,
 * using empty strings when none exist. Each of these calls hands the TripleManager result to a
 * callback adapter that turns it into a view state. The repository and the user detail are built
 * lazily on first use.
 */
package com.lanmenex.syretro.user.voiceskill

import android.app.Application
import com.lanmenex.syretro.common.SyreTroApplication
import com.lanmenex.syretro.common.mvvm.model.BaseModel
import com.lanmenex.syretro.data.OnViewStateCallback
import com.lanmenex.syretro.data.database.entity.UserDetail
import com.lanmenex.syretro.data.repository.product.ProductRepository
import com.lanmenex.syretro.data.repository.product.source.ProductDataSourceImpl
import com.lanmenex.syretro.sdk.WCloudSessionManager
import com.lanmenex.syretro.sdk.common.entity.WCloudVoiceSkillsConfigInfo
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeaker
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeakerVerifyCode
import com.lanmenex.syretro.triple.TripleManager
import com.lanmenex.syretro.triple.entities.AccountLink
import com.lanmenex.syretro.triple.entities.CheckParam
import com.lanmenex.syretro.triple.entities.SkillParam

class ThirdPartVoiceSkillModel(application: Application) : BaseModel(application) {
    private val productManager by lazy {
        ProductRepository(
            ProductDataSourceImpl(
                mApplication
            )
        )
    }

    /**
     * Computed once, when link first reads it; later calls reuse the same UserDetail.
     */
    private val userDetail: UserDetail by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        userDetail(application)
    }

    fun link(
        clientId: String,
        platform: String,
        redirectUri: String,
        alexaRedirectUri: String,
        amazonAuthCode: String,
        callback: OnViewStateCallback<AccountLink>
    ) {
        val authorization = WCloudSessionManager.sharedInstance().authorization
        // Without a session authorization both tokens become empty strings, and linkSkill is still
        // called.
        val accessToken = authorization?.accessToken ?: ""
        val refreshToken = authorization?.refreshToken ?: ""
        val userId: String = getUserId()
        val stage = stage()
        val appId = WCloudSessionManager.sharedInstance().systemSettings?.appId ?: ""
        val region: String = getRegion()
        val accountName = userDetail.accountName
        // Arguments are positional, so their order must follow SkillParam's constructor; swapping
        // two strings would still compile.
        val param = SkillParam(
            accessToken,
            alexaRedirectUri,
            amazonAuthCode,
            clientId,
            platform,
            redirectUri,
            refreshToken,
            userId,
            region,
            appId,
            accountName,
            stage
        )
        TripleManager.linkSkill(param, LinkCallback(callback))
    }

    /**
     * Unlike link, this sends no region, appId or account name; alexaRedirectUri defaults to null
     * and goes into CheckParam as is.
     */
    fun linkSkillStatus(
        clientId: String,
        platform: String,
        redirectUri: String,
        alexaRedirectUri: String? = null,
        callback: OnViewStateCallback<AccountLink>
    ) {
        val authorization = WCloudSessionManager.sharedInstance().authorization
        val accessToken = authorization?.accessToken ?: ""
        val refreshToken = authorization?.refreshToken ?: ""
        val userId: String = getUserId()
        val stage = stage()
        val param = CheckParam(
            accessToken,
            clientId,
            platform,
            redirectUri,
            refreshToken,
            userId,
            alexaRedirectUri,
            stage
        )
        TripleManager.checkLinkStatus(param, LinkSkillStatusCallback(callback))
    }

    /**
     * Requests an authorization code for the client and redirect URI, using the current user id
     * and session tokens; the result arrives through GetAuthCodeCallback.
     */
    fun getAuthCode(
        clientId: String,
        redirectUri: String,
        callback: OnViewStateCallback<String>
    ) {

        val authorization = WCloudSessionManager.sharedInstance().authorization
        val userId: String = getUserId()
        val accessToken = authorization?.accessToken ?: ""
        val refreshToken = authorization?.refreshToken ?: ""
        TripleManager.getAuthCode(clientId, userId, redirectUri, accessToken, refreshToken, GetAuthCodeCallback(callback))
    }

    /**
     * "EU" becomes "EUR", any other name such as "US" is kept, and missing settings or location
     * give an empty string.
     */
    private fun getRegion(): String =
        WCloudSessionManager.sharedInstance().systemSettings?.serviceLocation?.name
            ?.let {
                when (it) {
                    "EU" -> "EUR"
                    else -> it
                }
            } ?: ""

    fun fetchVoiceSkills(callback: OnViewStateCallback<MutableList<WCloudVoiceSkillsConfigInfo>>) {
        // The type name is the app id plus "_smartSpeaker", so an app id of abc requests
        // abc_smartSpeaker.
        val typeName =
            SyreTroApplication.getMainApplication().APP_ID + "_smartSpeaker"
        productManager.fetchVoiceSkills(
            typeName,
            callback
        )
    }

    fun fetchVoiceGuide(speaker: String, callback: OnViewStateCallback<WCloudSpeaker>) {
        productManager.fetchVoiceGuide(speaker, callback)
    }

    fun voiceCreateVerifyCode(platform: String, callback: OnViewStateCallback<WCloudSpeakerVerifyCode>) {
        productManager.voiceCreateVerifyCode(platform, callback)
    }

    /**
     * Always returns "live", so both link and status checks send that stage.
     */
    private fun stage(): String {
        return "live"
    }
}
