/*
 * Adapts a Retrofit call whose body is a response envelope into either a blocking result or a
 * callback, yielding only the envelope's data. Both paths share unwrapResponse, so the same checks
 * apply whether the call runs on the current thread through execute or asynchronously through
 * enqueue, and failures reach the caller as one HTTP error type carrying a code and a message.
 */
package app.network.call;

import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ApiCall<T> {
    public final Call<BaseResponse<T>> call;

    public ApiCall(Call<BaseResponse<T>> call) {
        this.call = call;
    }

    public T execute() throws WCloudHTTPError {
        try {
            return unwrapResponse(call.execute());
        } catch (IOException e) {
            // On the blocking path, I/O failures become code -2; the async path uses -1 or a
            // timeout code instead.
            throw new WCloudHTTPError(-2, e.getMessage());
        }
    }

    public void enqueue(WCloudHttpCallback<T> httpCallback) {
        call.enqueue(new Callback<BaseResponse<T>>() {
            @Override
            public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
                if (httpCallback != null) {
                    try {
                        // Errors thrown while unwrapping, such as a 404 status or an envelope code
                        // other than 200, go to the failure callback instead of escaping.
                        httpCallback.httpSuccessCallback(unwrapResponse(response));
                    } catch (WCloudHTTPError e) {
                        httpCallback.httpFailureCallback(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
                WCloudHTTPError error;
                // Timeouts get their own code, HTTP exceptions keep the server status, and
                // anything else falls back to -1 with the throwable's message.
                if (t instanceof SocketTimeoutException) {
                    error = new WCloudHTTPError(
                            WCloudHTTPError.ErrorType.NETWORK_TIMEOUT.getErrorCode(),
                            t.getMessage());
                } else if (t instanceof HttpException) {
                    HttpException httpException = (HttpException) t;
                    error = new WCloudHTTPError(httpException.code(), httpException.message());
                } else {
                    error = new WCloudHTTPError(-1, t.getMessage());
                }

                if (httpCallback != null) {
                    httpCallback.httpFailureCallback(error);
                }
            }
        });
    }

    private T unwrapResponse(Response<BaseResponse<T>> resp) throws WCloudHTTPError {
        if (resp.code() < 200 || resp.code() >= 300) {
            throw new WCloudHTTPError(resp.code(), resp.message());
        }

        BaseResponse<T> body = resp.body();
        if (body == null) {
            throw new WCloudHTTPError(WCloudHTTPError.ErrorType.DATA_ERROR.getErrorCode(), WCloudHTTPError.ErrorType.DATA_ERROR.getErrorMsg());
        }

        // A 2xx response can still fail, because only envelope code 200 counts as success: for
        // example, HTTP 200 carrying envelope code 401 throws with code 401.
        if (body.getCode() != 200) {
            throw new WCloudHTTPError(body.getCode(), body.getMsg());
        }

        return body.getData();
    }
}
