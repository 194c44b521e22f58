/*
 * Contract exposing an error code and a refreshToken hook that receives a WCloudAuthorization.
 */
package com.lanmenex.syretro.sdk.network;

import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;

public interface WCloudTokenRefreshListener {
    int getErrorCode();
    void refreshToken(WCloudAuthorization authorization);
}
