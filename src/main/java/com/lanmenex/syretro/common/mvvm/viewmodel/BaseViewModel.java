package com.lanmenex.syretro.common.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.lanmenex.syretro.common.event.SingleLiveEvent;
import com.lanmenex.syretro.common.mvvm.model.BaseModel;
import com.lanmenex.syretro.data.ViewState;

/**
 * Base of the app's view models. Each holds its model, and three events its screen shows: the
 * loading dialog, the full-page loading view shown until the first data arrive, and errors.
 * The base screens add the view model as an observer of their lifecycle, so subclasses may use
 * {@code @OnLifecycleEvent}.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleObserver {

    protected M mModel;

    private final MutableLiveData<Boolean> mShowLoadingViewEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mShowInitLoadingViewEvent = new MutableLiveData<>();
    private final MutableLiveData<ViewState.Error<?>> mShowErrorViewEvent = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.mModel = model;
    }

    /**
     * true shows the loading dialog, false hides it.
     */
    public MutableLiveData<Boolean> getShowLoadingViewEvent() {
        return mShowLoadingViewEvent;
    }

    /**
     * true shows the full-page loading view, false hides it.
     */
    public MutableLiveData<Boolean> getShowInitLoadingViewEvent() {
        return mShowInitLoadingViewEvent;
    }

    public MutableLiveData<ViewState.Error<?>> getShowErrorViewEvent() {
        return mShowErrorViewEvent;
    }

    /**
     * Lazily creates an event field: returns the given event, or a new one when it is null.
     */
    protected <T> SingleLiveEvent<T> createSingleLiveData(SingleLiveEvent<T> liveData) {
        if (liveData == null) {
            liveData = new SingleLiveEvent<>();
        }
        return liveData;
    }
}
