/*
 * Turns the HTTP result for an authorization code into a view state: the code becomes a success,
 * and a failure becomes an error.
 */
package com.lanmenex.syretro.user.voiceskill

import com.lanmenex.syretro.data.OnViewStateCallback
import com.lanmenex.syretro.data.ViewState
import com.lanmenex.syretro.sdk.network.WCloudHTTPError
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback

class GetAuthCodeCallback(private val callback: OnViewStateCallback<String>) :
    WCloudHttpCallback<String> {
    override fun httpSuccessCallback(authCode: String) {
        callback.onCallback(
            ViewState.ofSuccess(
                authCode
            )
        )
    }

    override fun httpFailureCallback(error: WCloudHTTPError?) {
        // When error is null, the state carries code -2 and the message "data error".
        callback.onCallback(ViewState.ofError(error?.errorCode ?: -2,  error?.errorMsg ?: "data error"))
    }
}
