/*
 * Forwards the result of a link-status check to a view-state callback, so the returned AccountLink
 * becomes a success state.
 */
package com.lanmenex.syretro.user.voiceskill

import com.lanmenex.syretro.data.OnViewStateCallback
import com.lanmenex.syretro.data.ViewState
import com.lanmenex.syretro.sdk.network.WCloudHTTPError
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback
import com.lanmenex.syretro.triple.entities.AccountLink

class LinkSkillStatusCallback(private val callback: OnViewStateCallback<AccountLink>) :
    WCloudHttpCallback<AccountLink> {
    override fun httpSuccessCallback(accoutLink: AccountLink) {
        callback.onCallback(
            ViewState.ofSuccess(
                accoutLink
            )
        )
    }

    override fun httpFailureCallback(error: WCloudHTTPError) {
        // On failure the error's code and message pass through as an error state; unlike the
        // auth-code callback, error is non-null and has no fallback.
        callback.onCallback(ViewState.ofError(error.errorCode, error.errorMsg))
    }
}
