package com.lanmenex.syretro.sdk.network.callback;

/**
 * A callback that is also told when a run of several calls has ended.
 */
public interface WCloudHttp2Callback<T> extends WCloudHttpCallback<T> {
    void httpCompleteCallback();
}
