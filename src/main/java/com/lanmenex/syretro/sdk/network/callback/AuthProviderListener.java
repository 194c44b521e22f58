package com.lanmenex.syretro.sdk.network.callback;

/**
 * Result of a login or of a call that returns the account.
 */
public interface AuthProviderListener<T> extends WCloudHttpCallback<T> {
}
