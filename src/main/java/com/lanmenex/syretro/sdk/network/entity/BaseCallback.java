/*
 * Adapts Retrofit callbacks for BaseResponse-wrapped bodies into two outcomes: onSuccess with the
 * unwrapped data, or onFailure with a WCloudHTTPError. A call counts as success only when the HTTP
 * status is 2xx and the wrapper's own code is 200. Every other response and every transport
 * failure becomes an error. convertCallback forwards both outcomes to a WCloudHttpCallback.
 */
package com.lanmenex.syretro.sdk.network.entity;

import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<BaseResponse<T>> {

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        // Business errors arrive inside 2xx responses: HTTP 200 with body code 401 and msg
        // "expired" reaches onFailure as error 401 with that message. A null body falls back to
        // the HTTP status and reason phrase.
        if (response.code() >= 200 && response.code() < 300) {
            if (response.body() != null && response.body().getCode() == 200) {
                // getData may still return null, so onSuccess implementations must accept a null
                // value.
                onSuccess(response.body() != null ? response.body().getData() : null);
            } else if (response.body() != null){
                onFailure(new WCloudHTTPError(response.body().getCode(), response.body().getMsg()));
            } else {
                onFailure(new WCloudHTTPError(response.code(), response.message()));
            }
        } else {
            onFailure(new WCloudHTTPError(response.code(), response.message()));
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        WCloudHTTPError httpError;

        // Timeouts map to the NETWORK_TIMEOUT code and HttpException keeps its HTTP status. Any
        // other throwable, such as a connection failure, gets -1 with its message.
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
     * A null callback is allowed; results are then dropped silently.
     */
    public static <T> BaseCallback<T> convertCallback(WCloudHttpCallback<T> callback) {
        return new BaseCallback<T>() {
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
