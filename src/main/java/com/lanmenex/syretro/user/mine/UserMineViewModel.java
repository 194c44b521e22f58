/*
 * Exposes the stored user details and the share list to the screen and routes its buttons to other
 * pages. The constructor takes the detail LiveData from the model once. routerNavigationWithParams
 * reads that LiveData's current value to pass the nickname and account name, so those routes open
 * only after the value has been set. Loading and error events come from the base class.
 */
package com.lanmenex.syretro.user.mine;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.data.database.entity.UserDetail;
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;

import java.util.List;

public class UserMineViewModel extends BaseViewModel<UserMineModel> {

    /**
     * Assigned only in the constructor; queryUserInfo returns this same instance.
     */
    private LiveData<UserDetail> mUserDetail;
    /**
     * getShareThing fills this with the share list on success.
     */
    private final MediatorLiveData<List<WCloudStayShare>> mStayJoinHouseList = new MediatorLiveData<>();

    public UserMineViewModel(Application application, UserMineModel model) {
        super(application, model);
        mUserDetail = model.queryUserInfo();
    }

    public void openSkill() {
        routerNavigationWithParams("/user/voiceskill");
    }
    public void openMyQrCode() {
        routerNavigationWithParams("/user/qr_code");
    }

    public MediatorLiveData<List<WCloudStayShare>> getStayJoinHouseList() {
        return mStayJoinHouseList;
    }

    public void openUserCenter() {
        routerNavigationWithParams("/user/center");
    }

    public void openSettings() {
        // Settings and family management open without user parameters, so they work even before
        // the details are loaded.
        ARouter.getInstance().build("/user/settings").navigation();
    }

    public void openFamilyManger() {
        ARouter.getInstance().build("/family/manager").navigation();
    }

    public void openUserShare() {
        routerNavigationWithParams("/user/share");
    }

    public void routerNavigationWithParams(String router) {
        UserDetail userDetail = mUserDetail.getValue();
        // If no details have arrived yet, the tap does nothing.
        if (userDetail == null) {
            return;
        }
        ARouter.getInstance().build(router)
                .withString("nickName", userDetail.getNickName())
                .withString("accountName", userDetail.getAccountName())
                .navigation();
    }

    public void fetchUserProfile() {
        getShowLoadingViewEvent().postValue(true);
        // The fetched profile is not used here; the call only drives the loading and error events.
        mModel.fetchUserProfile(viewState ->
            viewState.onSuccess(data -> {
                // do nothing
            }).onError(getShowErrorViewEvent()::postValue)
                    .onComplete(v -> getShowLoadingViewEvent().postValue(false))
        );
    }

    public LiveData<UserDetail> queryUserInfo() {
        return mUserDetail;
    }

    public void getShareThing(String type) {
        // No loading event is raised here, but completion still posts false to it.
        mModel.getThingShare(type, viewState ->
                viewState.onSuccess(mStayJoinHouseList::postValue)
                        .onError(getShowErrorViewEvent()::postValue)
                        .onComplete(v -> getShowLoadingViewEvent().postValue(false))
        );
    }

    public String getUserName() {
        return mModel.getUserName();
    }

    public int getUserRegisterFrom() {
        return mModel.getUserRegisterFrom();
    }

    public int getUserType() {
        return mModel.getUserType();
    }
}
