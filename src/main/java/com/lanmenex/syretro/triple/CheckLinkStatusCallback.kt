/*
 * Adapts the link-status response to the caller's WCloudHttpCallback, so the caller receives
 * either the AccountLink or an error.
 */
package com.lanmenex.syretro.triple

import com.lanmenex.syretro.sdk.network.WCloudHTTPError
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback
import com.lanmenex.syretro.sdk.network.entity.BaseCallback
import com.lanmenex.syretro.triple.entities.AccountLink

class CheckLinkStatusCallback(
  private val callback: WCloudHttpCallback<AccountLink>
) : BaseCallback<AccountLink>() {
  override fun onSuccess(accountLink: AccountLink?) {
    // A response without an AccountLink is reported as failure code -1 with "data error".
    accountLink?.let {
      callback.httpSuccessCallback(it)
    } ?: onFailure(WCloudHTTPError(-1, "data error"))
  }

  override fun onFailure(error: WCloudHTTPError) {
    callback.httpFailureCallback(error)
  }
}
