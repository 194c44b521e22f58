package com.lanmenex.syretro.data.repository

import com.lanmenex.syretro.data.OnViewStateCallback
import com.lanmenex.syretro.data.ViewState
import com.lanmenex.syretro.sdk.network.WCloudHTTPError
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback

/**
 * Base of the repositories: turns SDK callbacks into ViewState results.
 */
open class BaseRepository {

    /**
     * Success is passed on as ofSuccess with the data, failure as ofError with the SDK code and
     * message. A view-state callback declared with a nullable type (OnViewStateCallback<X?>) still
     * gives an SDK callback of the non-null type X.
     */
    protected fun <T : Any> createCallback(callback: OnViewStateCallback<T?>): WCloudHttpCallback<T> {
        return object : WCloudHttpCallback<T> {
            override fun httpSuccessCallback(data: T?) {
                callback.onCallback(ViewState.ofSuccess(data))
            }

            override fun httpFailureCallback(error: WCloudHTTPError) {
                callback.onCallback(ViewState.ofError(error.errorCode, error.errorMsg))
            }
        }
    }
}
