/*
 * Forwards the result of an account-link HTTP request to a view-state callback, wrapping the
 * returned AccountLink as a success state.
 */
package com.lanmenex.syretro.user.voiceskill

import com.lanmenex.syretro.data.OnViewStateCallback
import com.lanmenex.syretro.data.ViewState
import com.lanmenex.syretro.sdk.network.WCloudHTTPError
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback
import com.lanmenex.syretro.triple.entities.AccountLink

class LinkCallback(private val callback: OnViewStateCallback<AccountLink>) :
    WCloudHttpCallback<AccountLink> {
    override fun httpSuccessCallback(accoutLink: AccountLink) {
        callback.onCallback(
            ViewState.ofSuccess(
                accoutLink
            )
        )
    }

    override fun httpFailureCallback(error: WCloudHTTPError) {
        // On failure the error's code and message pass through unchanged; error is non-null here,
        // so there is no fallback value.
        callback.onCallback(ViewState.ofError(error.errorCode, error.errorMsg))
    }
}
