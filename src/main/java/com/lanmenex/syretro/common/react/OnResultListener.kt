package com.lanmenex.syretro.common.react

/**
 * What a ReactNativeTask reports about a panel package. onComplete ends every run.
 */
interface OnResultListener {
  fun onProgress(packageInfo: PackageInfo, total: Long, current: Long, percent: Int) {}

  fun onSuccess(packageInfo: PackageInfo) {}

  fun onError(packageInfo: PackageInfo, code: Int, message: String) {}

  fun onComplete(packageInfo: PackageInfo) {}
}
