/*
 * Builds the redirect and service URLs for the voice-assistant account link and checks whether the
 * app named by ALEXA_PACKAGE_NAME is installed and new enough. It also sends the three
 * PartVoiceService requests. Each request method joins getBaseUrl with a fixed path, enqueues the
 * call asynchronously, and wraps the caller's callback in the matching adapter class. The Retrofit
 * service is created on the first request.
 */
package com.lanmenex.syretro.triple

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.lanmenex.syretro.sdk.WCloudSessionManager
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback
import com.lanmenex.syretro.triple.entities.AccountLink
import com.lanmenex.syretro.triple.entities.CheckParam
import com.lanmenex.syretro.triple.entities.SkillParam
import kotlin.jvm.JvmStatic

object TripleManager {
  private const val ALEXA_PACKAGE_NAME = "com.amazon.dee.app"
  private const val ALEXA_APP_TARGET_ACTIVITY_NAME = "com.amazon.dee.app.ui.main.MainActivity"
  /**
   * This value is compared only on Android P and later, and a version code equal to it does not
   * pass.
   */
  private const val REQUIRED_MINIMUM_VERSION_CODE = 866607211

  // 亚马逊跳转地址
  @JvmStatic
  fun getAmazonRedirectUrl(context: Context): String {
    return "https://" + getAmazonRedirectHost(context) + "/triple/alexa"
  }

  // 包名各段倒序拼接作为域名
  @JvmStatic
  fun getAmazonRedirectHost(context: Context): String {
    val packageName = context.packageName
    val list = packageName.split(".")
    return list.asReversed().reduce { acc, s -> "$acc.$s" }
  }

  /**
   * Settings are read again on each call, so every request URL follows the current cloudAddress
   * and serviceLocation.
   */
  @JvmStatic
  fun getBaseUrl(): String {
    // A configured cloud address (for example the stand-in cloud) serves the voice links too.
    WCloudSessionManager.sharedInstance().systemSettings?.cloudAddress?.let { return it }
    // When no cloudAddress is set, only a serviceLocation named "CN" selects the first address;
    // null settings or any other location select the second.
    return if (
      WCloudSessionManager.sharedInstance().systemSettings?.serviceLocation?.name == "CN"
    ) {
      "https://api-cn.service.example"
    } else {
      "https://api-us.service.example"
    }
  }

  @JvmStatic
  fun isSupportAlexAppLink(context: Context): Boolean {
    return try {
      val packageManager = context.packageManager
      // getPackageInfo throws NameNotFoundException when the package is not installed, and that
      // case returns false.
      val packageInfo = packageManager.getPackageInfo(ALEXA_PACKAGE_NAME, 0)

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageInfo.longVersionCode > REQUIRED_MINIMUM_VERSION_CODE
      } else {
        packageInfo != null
      }

    } catch (e: PackageManager.NameNotFoundException) {
      false
    }
  }

  /**
   * SYNCHRONIZED makes Wcr.apiServiceInitializer run at most once, even if requests start on
   * several threads.
   */
  private val apiService: PartVoiceService by lazy(LazyThreadSafetyMode.SYNCHRONIZED, { Wcr.apiServiceInitializer() })

  fun checkLinkStatus(
    checkParams: CheckParam,
    callback: WCloudHttpCallback<AccountLink>
  ) {
    apiService.checkLinkStatus("${getBaseUrl()}/oauth/checkLinkStatus", checkParams)
      .enqueue(CheckLinkStatusCallback(callback))
  }

  fun linkSkill(
    params: SkillParam,
    callback: WCloudHttpCallback<AccountLink>,
  ) {
    apiService.linkSkill("${getBaseUrl()}/oauth/linkSkill", params)
      .enqueue(LinkSkillCallback(callback))
  }
  fun getAuthCode(
    clientId: String,
    uid: String,
    redirectUri: String,
    accessToken: String,
    refreshToken: String,
    callback: WCloudHttpCallback<String>
  ) {
    // All five values travel as query parameters of the GET, and a HashMap keeps no fixed order
    // for them in the URL.
    val map = hashMapOf(
      "client_id" to clientId,
      "user_id" to uid,
      "redirect_uri" to redirectUri,
      "access_token" to accessToken,
      "refresh_token" to refreshToken
    )
    apiService.getAuthCode("${getBaseUrl()}/oauth/getAuthCode", map)
      .enqueue(GetAuthCodeCallback(callback))
  }
}
