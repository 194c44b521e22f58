/*
 * Model for the change-password screen. It builds one UserRepository from a new UserDataSourceImpl
 * and the app's AppDatabase instance, and passes the old-password reset request straight to it;
 * the repository does the work and reports the outcome through the caller's OnViewStateCallback.
 */
package com.lanmenex.syretro.user.modify;

import android.app.Application;

import com.lanmenex.syretro.common.mvvm.model.BaseModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.repository.user.UserRepository;
import com.lanmenex.syretro.data.repository.user.source.UserDataSourceImpl;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

public class UserModifyPasswordModel extends BaseModel {

    private UserRepository mUserRepository;

    public UserModifyPasswordModel(Application application) {
        super(application);
        // The repository is created once with the model and reused for every request this model
        // makes.
        mUserRepository = new UserRepository(new UserDataSourceImpl(), AppDatabase.getInstance(application));
    }

    /**
     * 通过旧密码修改密码
     *
     * @param username    用户名
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @param consumer    结果回调
     */
    public void passwordResetByOldPassword(String username,
                                           String oldPassword,
                                           String newPassword,
                                           OnViewStateCallback<WCloudUser> consumer) {
        // Arguments are passed on unchanged and nothing is checked here;
        // UserModifyPasswordViewModel.modifyPassword rejects a mismatched confirmation or an
        // unchanged password before it calls this.
        mUserRepository.passwordResetByOldPassword(username, oldPassword, newPassword, consumer);
    }

}
