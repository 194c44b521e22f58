/*
 * Finds the React Native panel package for one product by trying three sources in a fixed order: a
 * config saved in SPUtils, a zip shipped in assets, then the cloud. run() stops at the first step
 * that reports it has finished. Each successful unzip fills packageInfo with the bundle path,
 * module name, plugin version and version, then saves it as JSON under getKey(productId). Once a
 * saved config has been reported, the isCallSuccess flag mutes later progress, success and error
 * callbacks, while onComplete still ends each path.
 */
package com.lanmenex.syretro.common.react

import android.content.Context
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ZipUtils
import com.google.gson.reflect.TypeToken
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.lanmenex.syretro.data.repository.data.SPUtils
import com.lanmenex.syretro.sdk.WCloudAPISDK
import com.lanmenex.syretro.sdk.network.WCloudHTTPError
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback
import com.lanmenex.syretro.sdk.product.entity.WCloudDevicePanelInfo
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

/**
 * packageInfo is changed in place and is the same object passed to every listener callback.
 */
class ReactNativeTask(val context: Context, private val packageInfo: PackageInfo) : Runnable {
  private var downloadTask: DownloadTask? = null
  var onResultListener: OnTaskResultListener? = null
  /**
   * Only checkLocalConfig sets this to true. After that, a listener that already received
   * onSuccess from the saved config gets no further progress or error calls from later refresh
   * attempts.
   */
  private var isCallSuccess = false

  override fun run() {
    LogUtils.d("准备获得“${packageInfo.productId}”面板")
    onResultListener?.onStart(packageInfo, this)

    // Returns true only for a virtual device whose saved version differs from packageInfo.version.
    // Otherwise run continues, so a newer bundled or cloud package can still replace the saved
    // one.
    if (checkLocalConfig()) return

    // Sends a zero progress event before any asset or network work starts.
    onResultListener?.onProgress(packageInfo, 0, 0, 0)
    if (checkAndUnzipLocalPackage()) return

    // 访问服务器接口获取信息，判断云端版本号是否和本地版本号一致
    checkCloudConfig()
  }

  /**
   * 检查本地是否已有插件配置
   *
   * @return 是否处理结束
   */
  private fun checkLocalConfig(): Boolean {
    val config: PackageInfo? = readLocateSaveConfig()
    if (config != null) {
      isCallSuccess = true
      // A virtual device takes its saved package as final when the versions differ, and the cloud
      // is not checked.
      if (packageInfo.isVirtual) {
        if (updateVirtualJSBundleInfo(config)) {
          /* 虚拟设备更新本地离线包需要更新 packageInfo 信息 */
          onResultListener?.onSuccess(packageInfo)
          onResultListener?.onComplete(packageInfo)
          return true
        }
      }

      /* 更新基本信息 */
      packageInfo.updateJSBundleInfo(config)
      onResultListener?.onSuccess(packageInfo)
    }
    return false
  }

  /**
   * 虚拟设备更新本地离线包信息
   */
  private fun updateVirtualJSBundleInfo(config: PackageInfo): Boolean {
    // For example, a saved "1.2" against a current "1.3" copies the saved info and returns true.
    // Equal versions return false and fall through to the general update.
    if (config.version != packageInfo.version) {
      /* 虚拟设备更新基本信息 */
      packageInfo.updateJSBundleInfo(config)
      return true
    }
    return false
  }

  /**
   * 读取本地配置信息
   */
  private fun readLocateSaveConfig(): PackageInfo? {
    // For productId "abc" the key is "p_abc"; no stored entry gives null.
    val configString = SPUtils.get().getString(getKey(packageInfo.productId), null)
    return if (configString != null) {
      GsonUtils.fromJson(configString, PackageInfo::class.java)
    } else null
  }

  /**
   * 从assets目录下读取包信息，并进行本地化操作
   *
   * @return 是否处理结束
   */
  private fun checkAndUnzipLocalPackage(): Boolean {
    try {
      // modules.json lists the panels shipped with the app. A missing or unreadable file throws,
      // the exception is caught and the method returns false, so the cloud check runs.
      val included = context.assets.open("included/modules.json")
      val uiList: List<WCloudDevicePanelInfo>? = InputStreamReader(included).use { reader ->
        GsonUtils.fromJson(
          reader,
          object : TypeToken<List<WCloudDevicePanelInfo>>() {}.type
        )
      }
      val bundledPanel = uiList?.find{ info: WCloudDevicePanelInfo -> packageInfo.productId == info.productKey }

      // This product has no bundled panel, so the cloud decides.
      if (bundledPanel == null) return false
      if (bundledPanel.version != packageInfo.version) {
        if (!bundledPanel.fileUrl.isNullOrEmpty()) {
          LogUtils.e("本地有新版本zip包，去解压")
          val fileDir = File(context.filesDir, RN_FOLDER_NAME).apply { FileUtils.createOrExistsDir(this) }
          val targetFile = File(fileDir, "${getKey(packageInfo.productId)}.zip")
          val fileInputStream = context.assets.open(bundledPanel.fileUrl)
          // The write listener reports a fraction between 0 and 1. With a size of 2000 and a
          // fraction of 0.5, the listener receives 1000 bytes and 50 percent.
          val size = fileInputStream.available().toLong()
          val isSuccessWrite: Boolean = FileIOUtils.writeFileFromIS(targetFile, fileInputStream) {
            if (!isCallSuccess)
              onResultListener?.onProgress(packageInfo, size, (it * size).toLong(), (it * 100).toInt())
          }

          // A failed copy or unzip returns false, so the cloud check runs next.
          if (!isSuccessWrite || !unzipAndSaveConfig(bundledPanel.version, targetFile, fileDir)) return false
        }
      }

      // Also reached when the bundled version matches or has no fileUrl. Nothing is unzipped, yet
      // the task counts as finished and the cloud is skipped.
      if (!isCallSuccess) onResultListener?.onSuccess(packageInfo)
      onResultListener?.onComplete(packageInfo)
      LogUtils.d("本地zip包没有新版本")
      return true
    } catch (e: Exception) {
      LogUtils.e(e)
    }

    return false
  }

  /**
   * 检查云端配置信息，判断是否需要下载
   */
  private fun checkCloudConfig() {
    // A virtual device with both an experience URL and a version downloads directly, without
    // asking the server.
    if (packageInfo.isVirtual && packageInfo.panelExpDownloadUrl != null && packageInfo.version != null) {
      val expUrl: String = packageInfo.panelExpDownloadUrl!!
      val version: String = packageInfo.version!!
      downloadRNPanelZip(fileUrl = expUrl, version = version)
    } else {
      WCloudAPISDK.getDeviceApi().getRNPanel(
        packageInfo.productId,
        object : WCloudHttpCallback<WCloudDevicePanelInfo> {
          override fun httpSuccessCallback(panelInfo: WCloudDevicePanelInfo) {
            if (panelInfo.version != packageInfo.version) {
              // The download is handed to a ThreadUtils pool instead of running inside the HTTP
              // callback.
              ThreadUtils.getSinglePool(THREAD_SIZE).execute {
                downloadRNPanelZip(fileUrl = panelInfo.fileUrl, version = panelInfo.version)
              }
            } else {
              LogUtils.d("与本地版本一致")
              // Matching versions raise an error only if packageInfo is still not available and
              // nothing succeeded earlier.
              if (!packageInfo.isAvailable && !isCallSuccess) {
                onResultListener?.onError(packageInfo, -1, "数据错误")
              }
              onResultListener?.onComplete(packageInfo)
            }
          }

          override fun httpFailureCallback(error: WCloudHTTPError?) {
            onResultListener?.apply {
              // A null error is reported as code -1 with "data error".
              if (!isCallSuccess) onError(packageInfo, error?.errorCode ?: -1, error?.errorMsg ?: "data error")
              onComplete(packageInfo)
            }
          }
        }
      )
    }
  }

  /**
   * 下载云端面板包，下载完成后进行解压并保存配置信息
   *
   * @param fileUrl 包下载地址
   * @param version 包版本号
   */
  private fun downloadRNPanelZip(fileUrl: String, version: String) {
    val storageKey = getKey(packageInfo.productId)
    // This is the same zip name the assets path writes, so a download overwrites any zip copied
    // from assets.
    val targetFileName = "${storageKey}.zip"
    LogUtils.d("target fileName :: $targetFileName")

    val fileDir = File(context.filesDir, RN_FOLDER_NAME).apply { FileUtils.createOrExistsDir(this) }
    downloadTask = DownloadTask
      .Builder(fileUrl, fileDir)
      .setFilename(targetFileName)
      .setMinIntervalMillisCallbackProcess(30)
      .setPassIfAlreadyCompleted(false)
      .setConnectionCount(1)
      .build()
    downloadTask!!.tag = storageKey
    downloadTask?.execute(object : DownloadListener1() {
      override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
        LogUtils.d("${packageInfo.productId}: 开始下载")
      }

      override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
        when (cause) {
          EndCause.COMPLETED -> {
            if (task.file != null) {
              LogUtils.d("${packageInfo.productId}: 下载完成")
              // The zip is extracted into a folder beside the downloaded file.
              val isSuccess: Boolean = unzipAndSaveConfig(version, file = task.file!!, targetParentDir = task.file!!.parentFile!!)
              onResultListener?.apply {
                if (isSuccess) {
                  // Success is reported only if packageInfo counts as available after unzipping.
                  if (packageInfo.isAvailable && !isCallSuccess) {
                    //只回调一次成功
                    LogUtils.d("${packageInfo.productId}: 解压完成")
                    onSuccess(packageInfo)
                  }
                } else {
                  //标识数据错误
                  if (!isCallSuccess) onError(packageInfo, -1, "数据错误")
                }
                onComplete(packageInfo)
              }
            } else {
              onResultListener?.apply {
                // Code -2 separates a completed task with no file from other failures, which use
                // -1.
                if (!isCallSuccess) onError(packageInfo, -2, realCause?.message ?: "${packageInfo.productId}:文件保存出错")
                onComplete(packageInfo)
              }
            }
          }

          else -> {
            onResultListener?.apply {
              if (!isCallSuccess) onError(packageInfo, -1, realCause?.message ?: "${packageInfo.productId}:数据错误")
              onComplete(packageInfo)
            }
          }
        }
      }

      override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
        if (!isCallSuccess) {
          // For example, 512 of 2048 bytes gives 25 percent.
          onResultListener?.onProgress(packageInfo, totalLength, currentOffset, (currentOffset.toFloat() / totalLength * 100).toInt())
        }
      }

      override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
      }

      override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
      }
    })
  }

  /**
   * 对下载好的zip文件进行解压判断
   *
   * @param version 包版本号
   * @param file 要解压的文件
   * @param targetParentDir 解压目录所在的父目录
   */
  private fun unzipAndSaveConfig(
    version: String,
    file: File,
    targetParentDir: File
  ): Boolean {

    try {
      val productKey: String = packageInfo.productId
      // The folder name carries the MD5 of the version, so each version unzips into its own
      // folder, such as p_abc_ followed by the hash.
      val targetUnzipName = "${getKey(productKey)}_${EncryptUtils.encryptMD5ToString(version)}"
      val targetUnzipDir = File(targetParentDir, targetUnzipName)

      // 解压文件
      ZipUtils.unzipFile(file, targetUnzipDir)

      if (targetUnzipDir.exists() && targetUnzipDir.isDirectory) {
        val bundleFile = File(targetUnzipDir, JS_BUNDLE_FILE)
        val moduleFile = File(targetUnzipDir, MODULE_JSON_FILE)
        // If either file is missing, the method returns false and no config is saved.
        if (!bundleFile.exists() || !bundleFile.isFile || !moduleFile.exists() || !moduleFile.isFile) {
          LogUtils.e("没有找到<$JS_BUNDLE_FILE>或<$MODULE_JSON_FILE>文件，确认是不是上传错包了")
        } else {
          // 读取json字符串，解析模块名和插件版本号，并保存进本地存储
          val moduleConfig = ConvertUtils.inputStream2String(FileInputStream(moduleFile), "utf-8")
          // The setters are chained on packageInfo, so the same object the listener holds is
          // updated.
          packageInfo.setJsBundlePath(bundleFile.path)
            .setModuleName(JsonUtils.getString(moduleConfig, "name"))
            .setPluginVersion(JsonUtils.getString(moduleConfig, "version"))
            .setVersion(version)

          // 存储配置
          SPUtils.get().putString(getKey(productKey), GsonUtils.toJson(packageInfo))
          return true
        }
      }
    } catch (e: Exception) {
      LogUtils.e(e)
    }
    return false
  }

  /**
   * Adds onStart, which gives the listener the task instance as well as the package.
   */
  interface OnTaskResultListener : OnResultListener {
    fun onStart(packageInfo: PackageInfo, task: ReactNativeTask)
  }

  companion object {
    private const val THREAD_SIZE = 3

    /**
     * 生成key值，用于Key-Value的操作
     *
     * @param productId 产品id
     */
    @JvmStatic
    fun getKey(productId: String) = "p_$productId"

    /**
     * 是否有此模块的插件
     *
     * @param productId 产品id
     */
    @JvmStatic
    fun hasPanelPlugin(productId: String): Boolean {
      // Returns true when any non-empty config string is stored for the product, whether or not
      // its files still exist.
      val config = SPUtils.get().getString(getKey(productId), null)
      return !config.isNullOrEmpty()
    }

    private const val RN_FOLDER_NAME = "rn_files"
    const val JS_BUNDLE_FILE = "index.android.bundle"
    const val MODULE_JSON_FILE = "module.json"
  }
}
