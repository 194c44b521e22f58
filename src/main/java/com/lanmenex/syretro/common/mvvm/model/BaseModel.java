/*
 * Abstract base for models that read and write the user name, user id, topic id, house id, server
 * location and login token through static AppDataRepository calls. Each save method returns this,
 * so saves can be chained. The house id is also mirrored into a LiveData: the constructor posts
 * the stored value, and saveHouseId posts the new value before persisting it. toViewState adapts
 * an SDK HTTP callback so that a view-state callback receives its outcome.
 */
package com.lanmenex.syretro.common.mvvm.model;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

public abstract class BaseModel {

    protected static final String TAG = "BaseModel";

    protected final Application mApplication;

    /**
     * Seeded in the constructor with the stored house id by postValue, so observers get it later
     * on the main thread rather than during construction.
     */
    protected MutableLiveData<Integer> mHouseIdLiveData = new MutableLiveData<>();

    public BaseModel(Application application) {
        this.mApplication = application;
        mHouseIdLiveData.postValue(getHouseId());
    }

    public BaseModel saveUserName(String userName) {
        AppDataRepository.saveUserName(userName);
        return this;
    }

    public String getUserName() {
        return AppDataRepository.getUserName();
    }

    public BaseModel saveUserId(String userId) {
        AppDataRepository.saveUserId(userId);
        return this;
    }

    public String getUserId() {
        return AppDataRepository.getUserId();
    }

    public BaseModel saveTopicId(String topicId) {
        AppDataRepository.saveTopicId(topicId);
        return this;
    }

    public String getTopicId() {
        return AppDataRepository.getTopicId();
    }

    /**
     * Both house-id methods lock BaseModel.class, which every instance shares. A getHouseId call
     * from any instance therefore waits until a running save has posted and stored its value.
     */
    public BaseModel saveHouseId(int houseId) {
        synchronized (BaseModel.class) {
            // postValue is delivered asynchronously on the main thread. If several saves post
            // before dispatch, observers see only the last value.
            mHouseIdLiveData.postValue(houseId);
            AppDataRepository.saveHouseId(houseId);
            return this;
        }
    }

    public int getHouseId() {
        synchronized (BaseModel.class) {
            return AppDataRepository.getHouseId();
        }
    }

    public BaseModel saveServerLocation(int serverLocation) {
        AppDataRepository.saveServerLocation(serverLocation);
        return this;
    }

    public int getServerLocation() {
        return AppDataRepository.getServerLocation();
    }


    public WCloudAuthorization getLoggedInAuthorization() {
        return AppDataRepository.getLoggedInAuthorization();
    }

    /**
     * Declared final, so subclasses cannot change how the token is stored.
     */
    public final BaseModel saveTokenInfo(WCloudAuthorization authorization) {
        //tokenId->缓存保存到本地
        AppDataRepository.saveTokenInfo(authorization);
        return this;
    }

    public LiveData<Integer> getHouseIdLiveData() {
        return mHouseIdLiveData;
    }

    /**
     * An SDK callback that hands its outcome on as a ViewState: the data, or the SDK's code and
     * message.
     */
    public static <T> WCloudHttpCallback<T> toViewState(OnViewStateCallback<T> callback) {
        // Success wraps the data. Failure passes on the error's code and message unchanged.
        return new WCloudHttpCallback<T>() {
            @Override
            public void httpSuccessCallback(T data) {
                callback.onCallback(ViewState.ofSuccess(data));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        };
    }
}
