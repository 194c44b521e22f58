/*
 * Connects the scan screen to ScanMainModel. Each public action posts true to the loading event,
 * passes a share code or account to the model, and turns the ViewState the model reports into
 * LiveData events that the view observes. Success goes to one of the event fields below, or for a
 * panel experience straight to ReactNativeManager. Errors go to the shared error event from
 * BaseViewModel. Events are set with postValue, which LiveData accepts from any thread, so the
 * model's callbacks need not run on the main thread.
 */
package com.lanmenex.syretro.scan;

import android.app.Application;

import androidx.core.util.Consumer;
import androidx.lifecycle.MutableLiveData;

import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.common.react.PackageInfo;
import com.lanmenex.syretro.common.react.ReactNativeManager;
import com.lanmenex.syretro.common.utils.ResUtil;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductPanelExpInfo;
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;

public class ScanMainViewModel extends BaseViewModel<ScanMainModel> {

    /**
     * Value posted to shareSuccessEvent by shareDeviceByShareCode for non-house codes, and to
     * addVirtualSuccessEvent by addVirtualDeviceByShareCode.
     */
    public static String SHARE_SUCCESS = "shareSuccess";
    /**
     * Value posted to shareSuccessEvent by shareHouse, so an observer of getSuccessEvent can tell
     * an invitation from a redeemed share code.
     */
    public static String INVITE_SUCCESS = "inviteSuccess";

    private final MutableLiveData<String> shareSuccessEvent = new MutableLiveData<>();
    private final MutableLiveData<String> addVirtualSuccessEvent = new MutableLiveData<>();
    /**
     * Carries the share record when a redeemed code is a house share, so the view gets the data
     * instead of a plain success string.
     */
    private final MutableLiveData<WCloudStayShare> houseSuccessEvent = new MutableLiveData<>();
    private final MutableLiveData<WCloudProductPanelExpInfo> panelExpInfoEvent = new MutableLiveData<>();

    public ScanMainViewModel(Application application, ScanMainModel model) {
        super(application, model);
    }

    /**
     * Returns the one event that both shareHouse and shareDeviceByShareCode post to; observers
     * tell them apart by the INVITE_SUCCESS or SHARE_SUCCESS value.
     */
    public MutableLiveData<String> getSuccessEvent() {
        return shareSuccessEvent;
    }

    public MutableLiveData<WCloudStayShare> getHouseSuccessEvent() {
        return houseSuccessEvent;
    }

    public MutableLiveData<String> getAddVirtualSuccessEvent() {
        return addVirtualSuccessEvent;
    }


    /**
     * Invites the given account to the model's house. Loading is cleared in onComplete rather than
     * at the start of the callback. The error text is replaced with a localized message looked up
     * from the error code before it is posted.
     */
    public void shareHouse(String account) {
        getShowLoadingViewEvent().postValue(true);
        // The house id is read from the model when this method is called, not when the callback
        // runs.
        int houseId = mModel.getHouseId();
        mModel.shareHouse(houseId, account, state -> {
            state.onSuccess(o -> shareSuccessEvent.postValue(INVITE_SUCCESS))
                .onError(e -> {
                    e.message = ResUtil.getErrorMessageByCode(getApplication(), e.code, e.message);
                    getShowErrorViewEvent().postValue(e);
                })
                .onComplete(v -> getShowLoadingViewEvent().postValue(false));
        });
    }

    /**
     * Redeems a share code. Loading is cleared first in the callback, so it is hidden whether the
     * result is success or error.
     */
    public void shareDeviceByShareCode(String deviceShareByCode) {
        getShowLoadingViewEvent().postValue(true);
        mModel.shareDeviceByShareCode(deviceShareByCode, new OnViewStateCallback<WCloudStayShare>() {
            @Override
            public void onCallback(ViewState<WCloudStayShare> state) {
                getShowLoadingViewEvent().postValue(false);
                state.onSuccess(new Consumer<WCloudStayShare>() {
                    @Override
                    public void accept(WCloudStayShare stayShare) {
                        // Codes that start with "house##" are house shares and pass their
                        // WCloudStayShare to houseSuccessEvent. Any other code, such as "abc123",
                        // posts only SHARE_SUCCESS.
                        if (!deviceShareByCode.startsWith("house##")) {
                            shareSuccessEvent.postValue(SHARE_SUCCESS);
                        } else {
                            houseSuccessEvent.postValue(stayShare);
                        }
                    }
                })
                        .onError(new Consumer<ViewState.Error<WCloudStayShare>>() {
                            @Override
                            public void accept(ViewState.Error<WCloudStayShare> error) {
                                // The error is posted as received, without the code-to-message
                                // lookup that shareHouse applies.
                                getShowErrorViewEvent().postValue(error);
                            }
                        });
            }
        });
    }

    /**
     * Adds a virtual device from a share code. The returned WCloudDevice is not passed on; only
     * SHARE_SUCCESS reaches addVirtualSuccessEvent.
     */
    public void addVirtualDeviceByShareCode(String shareCode) {
        getShowLoadingViewEvent().postValue(true);
        mModel.addVirtualDeviceByShareCode(shareCode, new OnViewStateCallback<WCloudDevice>() {
            @Override
            public void onCallback(ViewState<WCloudDevice> state) {
                getShowLoadingViewEvent().postValue(false);
                state.onSuccess(new Consumer<WCloudDevice>() {
                    @Override
                    public void accept(WCloudDevice o) {
                        addVirtualSuccessEvent.postValue(SHARE_SUCCESS);
                    }
                }).onError(new Consumer<ViewState.Error<WCloudDevice>>() {
                    @Override
                    public void accept(ViewState.Error<WCloudDevice> wCloudDeviceError) {
                        getShowErrorViewEvent().postValue(wCloudDeviceError);
                    }
                });
            }
        });
    }

    /**
     * Fetches panel experience info for a share code. On success it opens the product's React
     * Native panel in virtual mode instead of posting an event.
     */
    public void panelExperience(String shareCode) {

        getShowLoadingViewEvent().postValue(true);
        mModel.panelExperience(shareCode, new OnViewStateCallback<WCloudProductPanelExpInfo>() {
            @Override
            public void onCallback(ViewState<WCloudProductPanelExpInfo> state) {
                getShowLoadingViewEvent().postValue(false);
                state.onSuccess(new Consumer<WCloudProductPanelExpInfo>() {
                    @Override
                    public void accept(WCloudProductPanelExpInfo panelExpInfo) {
                        // The device id is "Virtual" plus the current epoch milliseconds, so a
                        // clock reading of 12345 gives "Virtual12345" and panels opened at
                        // different times get different ids. The panel is fetched from the Android
                        // file URL at the version the server returned.
                        ReactNativeManager.getInstance().open(PackageInfo
                            .with(panelExpInfo.getProductKey())
                            .setDeviceId("Virtual" + System.currentTimeMillis())
                            .setPanelExpDownloadUrl(panelExpInfo.getAndroidFileUrl())
                            .setVirtual(true)
                            .setVersion(panelExpInfo.getVersion()));
                    }
                }).onError(new Consumer<ViewState.Error<WCloudProductPanelExpInfo>>() {
                    @Override
                    public void accept(ViewState.Error<WCloudProductPanelExpInfo> error) {
                        getShowErrorViewEvent().postValue(error);
                    }
                });

            }
        });
    }

}
