/*
 * Backs the user-center screen by reading user fields through UserCenterModel and sending nickname
 * and avatar changes. A nickname is checked locally before any request. An avatar is compressed
 * first, and the compressed file and its folder are deleted after a successful upload. Each
 * request posts the loading event true before it starts and false on completion whatever the
 * outcome, and sends errors to the shared error event.
 */
package com.lanmenex.syretro.user.center;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.common.utils.FileUtils;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.entity.UserDetail;
import com.lanmenex.syretro.user.R;

import java.io.File;

public class UserCenterViewModel extends BaseViewModel<UserCenterModel> {

    private Application mApplication;
    /**
     * Holds the same model object as mModel. queryUserInfo reads through this field while the
     * other methods use mModel.
     */
    private UserCenterModel userCenterModel;

    public UserCenterViewModel(Application application, UserCenterModel model) {
        super(application, model);
        this.userCenterModel = model;
    }

    /**
     * 获取用户昵称
     * @return String userName
     */
    public String getUserName() {
        return mModel.getUserName();
    }

    public int getUserRegisterFrom() {
        return mModel.getUserRegisterFrom();
    }

    public int getUserType() {
        return mModel.getUserType();
    }

    public void updateUserNickName(String nickname) {
        // A null or empty nickname is rejected with code -2 and a hint text. No request is sent
        // and the loading view is never shown.
        if (TextUtils.isEmpty(nickname)) {
            getShowErrorViewEvent().postValue(ViewState.ofError(-2, getApplication().getString(R.string.common_input_20_hint)));
            return;
        }

        getShowLoadingViewEvent().postValue(true);

        // The success handler is empty because the model has already written the new name to the
        // local user row before success is reported.
        mModel.updateUserNickName(nickname, state -> state.onSuccess(data -> {

                }).onError(getShowErrorViewEvent()::postValue)
                .onComplete(unused -> getShowLoadingViewEvent().postValue(false)));
    }

    public void fetchUserProfile() {
        mModel.fetchUserProfile();
    }

    public LiveData<UserDetail> queryUserInfo() {
        return userCenterModel.queryUserInfo();
    }

    public void updateUserAvatar(String filepath) {
        // The compressed copy, not the picked file, is what gets uploaded and later deleted.
        String outputPath = FileUtils.compressImage(filepath);

        getShowLoadingViewEvent().postValue(true);

        mModel.updateUserAvatar(outputPath, state -> state.onSuccess(user -> {
                    Log.d("UserCenterViewModel", user.getIcon());
                    FileUtils.deleteDirectoryAllOrFile(new File(outputPath));
                    // Keeps everything up to and including the last '/', which is the folder
                    // holding the compressed file. For example, "/x/y/z.jpg" gives "/x/y/", and
                    // that folder is then deleted after the file itself.
                    String out = outputPath.substring(0, outputPath.lastIndexOf("/") + 1);
                    FileUtils.deleteDirectoryAllOrFile(new File(out));
                }).onError(getShowErrorViewEvent()::postValue)
                .onComplete(unused -> getShowLoadingViewEvent().postValue(false)));
    }

}
