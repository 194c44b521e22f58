/*
 * Performs the same callback adaptation as BaseCallback, but for bodies not wrapped in
 * BaseResponse: any 2xx response counts as success and the raw body is passed on unchanged.
 * Transport failures map to WCloudHTTPError the same way, and convertCallback forwards both
 * outcomes to a WCloudHttpCallback.
 */
package com.lanmenex.syretro.sdk.network.entity;

import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BaseCallback2<T> implements Callback<T> {
    public BaseResponse<T> mBaseResponse;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // No body code is checked here, so a 2xx response with a null body, such as 204, reaches
        // onSuccess with null.
        if (response.code() >= 200 && response.code() < 300) {
            onSuccess(response.body());
        } else {
            onFailure(new WCloudHTTPError(response.code(), response.message()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        WCloudHTTPError httpError;

        // Codes: NETWORK_TIMEOUT for socket timeouts, the HTTP status for HttpException, and -1
        // otherwise.
        if (t instanceof SocketTimeoutException) {
            httpError = new WCloudHTTPError(WCloudHTTPError.ErrorType.NETWORK_TIMEOUT.getErrorCode(), t.getMessage());
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            httpError = new WCloudHTTPError(httpException.code(), httpException.message());
        } else {
            httpError = new WCloudHTTPError(-1, t.getMessage());
        }
        onFailure(httpError);
    }

    public abstract void onSuccess(T t);
    public abstract void onFailure(WCloudHTTPError error);

    /**
     * A null callback is allowed; both outcomes are then ignored.
     */
    public static <T> BaseCallback2<T> convertCallback(WCloudHttpCallback<T> callback) {
        return new BaseCallback2<T>() {
            @Override
            public void onSuccess(T t) {
                if (callback != null) {
                    callback.httpSuccessCallback(t);
                }
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (callback != null) {
                    callback.httpFailureCallback(error);
                }
            }
        };
    }
}
