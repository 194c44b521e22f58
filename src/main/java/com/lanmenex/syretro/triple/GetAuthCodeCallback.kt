/*
 * Adapts the auth-code response to a WCloudHttpCallback<String>, handing the caller only the
 * authCode field of the AuthCode body.
 */
package com.lanmenex.syretro.triple

import com.lanmenex.syretro.sdk.network.WCloudHTTPError
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback
import com.lanmenex.syretro.sdk.network.entity.BaseCallback
import com.lanmenex.syretro.triple.entities.AuthCode

class GetAuthCodeCallback(
  private val callback: WCloudHttpCallback<String>
) : BaseCallback<AuthCode>() {
  override fun onSuccess(code: AuthCode?) {
    // A null body becomes failure -1 "data error"; a non-null body passes its authCode on without
    // checking that field.
    code?.let {
      callback.httpSuccessCallback(it.authCode)
    } ?: onFailure(WCloudHTTPError(-1, "data error"))
  }

  override fun onFailure(error: WCloudHTTPError) {
    callback.httpFailureCallback(error)
  }
}
