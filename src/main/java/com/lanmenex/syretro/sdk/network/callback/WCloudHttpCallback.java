package com.lanmenex.syretro.sdk.network.callback;

import com.lanmenex.syretro.sdk.network.WCloudHTTPError;

/**
 * Result of an SDK call.
 */
public interface WCloudHttpCallback<T> {
    void httpSuccessCallback(T t);

    void httpFailureCallback(WCloudHTTPError error);
}
