/*
 * Wraps the Alibaba Cloud push SDK in one singleton. init must run before register, bindAccount
 * and unbindAccount, which otherwise fail at once through the callback with code "99999". After
 * the SDK registers, each service in the optional ThirdPushConfig registers, then the caller's
 * onSuccess runs. PopupPushActivity reads the system-message observer set here. The icon,
 * do-not-disturb and clear methods call the SDK directly with no init check.
 */
package com.lanmenex.syretro.sdk.push

import android.app.Application
import android.graphics.Bitmap
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import java.util.concurrent.atomic.AtomicBoolean

object WCloudAliPushManager {
  @JvmStatic
  fun setOnMessageObserver(observer: WCloudPushMessageObserver) {
    pushMessageObserver = observer
  }

  @JvmStatic
  fun setOnSysMessageObserver(observer: WCloudPushSysMessageObserver) {
    pushSysMessageObserver = observer
  }

  /**
   * Each slot holds one observer and stays null until set. A later setter call replaces the
   * previous observer.
   */
  internal var pushMessageObserver: WCloudPushMessageObserver? = null
  internal var pushSysMessageObserver: WCloudPushSysMessageObserver? = null
  private val isInit = AtomicBoolean(false)

  /**
   * 初始化移动推送 SDK
   */
  @JvmStatic
  fun init(application: Application, key: String, secret: String) {
    // compareAndSet lets only the first call, even among concurrent ones, start the SDK, so later
    // keys and secrets are ignored.
    if (isInit.compareAndSet(false, true)) {
      PushServiceFactory.init(application, key, secret)
    }
  }

  /**
   * 推送注册
   */
  @JvmStatic
  fun register(application: Application, config: ThirdPushConfig?, callback: PushCommonCallback) {
    if (isInit.get()) {
      PushServiceFactory.getCloudPushService().register(application, object : CommonCallback {
        override fun onSuccess(response: String?) {
          // Third-party channels register only after the SDK reports success, in the order they
          // were added to the Builder.
          config?.services?.forEach {
            it.register(application)
          }
          callback.onSuccess(response)
        }

        // Third-party services are skipped when the SDK fails, and the SDK's code and message pass
        // through unchanged.
        override fun onFailed(errorCode: String?, errorMessage: String?) {
          callback.onFailed(errorCode, errorMessage)
        }
      })
    } else {
      callback.onFailed("99999", "未初始化")
    }
  }

  /**
   * 账号与推送通道绑定
   */
  @JvmStatic
  fun bindAccount(account: String, callback: PushCommonCallback) {
    if (isInit.get()) {
      PushServiceFactory.getCloudPushService().bindAccount(account, callback)
    } else {
      callback.onFailed("99999", "未初始化")
    }
  }

  /**
   * 账号与推送通道解绑
   */
  @JvmStatic
  fun unbindAccount(callback: PushCommonCallback) {
    if (isInit.get()) {
      PushServiceFactory.getCloudPushService().unbindAccount(callback)
    } else {
      callback.onFailed("99999", "未初始化")
    }
  }

  /**
   * Unlike register, this method and the ones below do not check isInit before using the SDK.
   */
  @JvmStatic
  fun setNotificationLargeIcon(bitmap: Bitmap) {
    PushServiceFactory.getCloudPushService().setNotificationLargeIcon(bitmap)
  }

  @JvmStatic
  fun setNotificationSmallIcon(iconId: Int) {
    PushServiceFactory.getCloudPushService().setNotificationSmallIcon(iconId)
  }

  /**
   * 设置免打扰模式
   */
  @JvmStatic
  fun setDoNotDisturb(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, callback: PushCommonCallback) {
    PushServiceFactory.getCloudPushService().setDoNotDisturb(startHour, startMinute, endHour, endMinute, callback)
  }

  /**
   * 关闭免打扰模式
   */
  @JvmStatic
  fun closeDoNotDisturbMode() {
    PushServiceFactory.getCloudPushService().closeDoNotDisturbMode()
  }

  /**
   * 清除推送通知
   */
  @JvmStatic
  fun clearNotifications() {
    PushServiceFactory.getCloudPushService().clearNotifications()
  }

  /**
   * 推送渠道配置
   */
  class ThirdPushConfig private constructor(internal val services: List<WCloudThirdPushService>) {
    /**
     * Services are kept in insertion order, and adding the same service twice registers it twice.
     */
    class Builder {
      private val services = arrayListOf<WCloudThirdPushService>()

      fun add(service: WCloudThirdPushService) = apply { services.add(service) }

      fun build(): ThirdPushConfig {
        return ThirdPushConfig(services)
      }
    }
  }

  /**
   * Extending the SDK's CommonCallback lets one callback go straight to bindAccount, unbindAccount
   * and setDoNotDisturb.
   */
  interface PushCommonCallback : CommonCallback
}
