package com.lanmenex.syretro.common.react

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import io.reactivex.Observable

/**
 * Runs ReactNativeTasks: gets a product's panel package from the saved config, the app's assets
 * or the cloud. React Native itself is not part of this program: opening a panel is a plain
 * stand-in that only logs the bundle it would start.
 */
class ReactNativeManager private constructor() {

  /**
   * Fetches each package in the background, reporting nothing.
   */
  fun silentDownload(packages: List<PackageInfo>) {
    packages.forEach { run(it, Listener()) }
  }

  /**
   * Prepares the package, then starts its panel; a failure is shown as a toast.
   */
  fun open(packageInfo: PackageInfo) {
    run(packageInfo, object : Listener() {
      override fun onSuccess(packageInfo: PackageInfo) {
        LogUtils.i("React Native panel", packageInfo.productId, GsonUtils.toJson(packageInfo))
      }

      override fun onError(packageInfo: PackageInfo, code: Int, message: String) {
        ToastUtils.showShort(message)
      }
    })
  }

  private fun run(packageInfo: PackageInfo, listener: Listener) {
    ThreadUtils.getIoPool().execute(ReactNativeTask(Utils.getApp(), packageInfo).apply { onResultListener = listener })
  }

  private open class Listener : ReactNativeTask.OnTaskResultListener {
    override fun onStart(packageInfo: PackageInfo, task: ReactNativeTask) {}
  }

  companion object {
    private val instance = ReactNativeManager()

    @JvmStatic
    fun getInstance() = instance

    /**
     * The device's panel package (saved, or fetched first): each success, then completion.
     */
    @JvmStatic
    fun getPluginInfo(productKey: String, deviceId: String?, jsBundleFile: String?): Observable<PackageInfo> =
      Observable.create { emitter ->
        instance.run(PackageInfo.with(productKey).setDeviceId(deviceId).setJsBundlePath(jsBundleFile), object : Listener() {
          override fun onSuccess(packageInfo: PackageInfo) = emitter.onNext(packageInfo)

          override fun onError(packageInfo: PackageInfo, code: Int, message: String) {
            emitter.tryOnError(IllegalStateException("$code: $message"))
          }

          override fun onComplete(packageInfo: PackageInfo) = emitter.onComplete()
        })
      }
  }
}
