/*
 * Acts as the share screen's view model, read by both pages. fetchMyShareAndAcceptDevices shows
 * the loading view and asks the model for both lists in one request. On success it groups each
 * list by owner name and posts the two results to separate LiveData. On error it posts the error,
 * and the loading view is hidden on completion either way.
 */
package com.lanmenex.syretro.user.share;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.sdk.user.entity.WCloudUserShareInfo;
import com.lanmenex.syretro.user.share.data.ShareItemEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's view model, shared with both pages: what the user shared and what was shared to the
 * user, each grouped by the account that shared it.
 */
public class UserShareViewModel extends BaseViewModel<UserShareModel> {

    /**
     * Holds what the user shared, as a list of groups with one per owner name.
     */
    private final MutableLiveData<List<ShareItemEntity<WCloudUserShareInfo>>> mShareLiveData = new MutableLiveData<>();
    /**
     * Holds what was shared to the user, grouped the same way as mShareLiveData.
     */
    private final MutableLiveData<List<ShareItemEntity<WCloudUserShareInfo>>> mAcceptLiveData = new MutableLiveData<>();

    public UserShareViewModel(Application application, UserShareModel model) {
        super(application, model);
    }

    public LiveData<List<ShareItemEntity<WCloudUserShareInfo>>> getShareLiveData() {
        return mShareLiveData;
    }

    public LiveData<List<ShareItemEntity<WCloudUserShareInfo>>> getAcceptLiveData() {
        return mAcceptLiveData;
    }

    public void fetchMyShareAndAcceptDevices() {
        // Loading is posted before the request is made and cleared only in onComplete.
        getShowLoadingViewEvent().postValue(true);
        mModel.fetchMyShareAndAcceptDevices(state -> state
                .onSuccess(data -> {
                    // Both lists come from the same response, so the two pages are updated
                    // together.
                    mShareLiveData.postValue(group(data.getShareList()));
                    mAcceptLiveData.postValue(group(data.getAcceptList()));
                })
                .onError(getShowErrorViewEvent()::postValue)
                .onComplete(v -> getShowLoadingViewEvent().postValue(false)));
    }

    /**
     * One entry per sharing account, in the order the items came.
     */
    private static List<ShareItemEntity<WCloudUserShareInfo>> group(List<WCloudUserShareInfo> list) {
        // A LinkedHashMap keeps owners in the order they first appear. For items owned by A, B,
        // then A, the result is [A: items 1 and 3], [B: item 2].
        Map<String, List<WCloudUserShareInfo>> groups = new LinkedHashMap<>();
        // A null list yields an empty result rather than an error, so observers receive an empty
        // list.
        if (list != null) {
            for (WCloudUserShareInfo info : list) {
                // Items with the same owner name share one group, and a null name also forms its
                // own group, since LinkedHashMap accepts null keys.
                groups.computeIfAbsent(info.getOwnerName(), k -> new ArrayList<>()).add(info);
            }
        }
        List<ShareItemEntity<WCloudUserShareInfo>> result = new ArrayList<>();
        groups.forEach((name, items) -> result.add(new ShareItemEntity<>(name, items)));
        return result;
    }
}
