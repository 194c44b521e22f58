package com.lanmenex.syretro.user.modify;

import android.app.Application;

import com.blankj.utilcode.util.GsonUtils;
import com.lanmenex.syretro.common.mvvm.model.BaseModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.data.repository.user.UserRepository;
import com.lanmenex.syretro.data.repository.user.source.UserDataSourceImpl;
import com.lanmenex.syretro.login.data.Country;

/**
 * Model of the reset-password start screen: the logged-in account and the reset code sent to it.
 */
public class UserResetPasswordModel extends BaseModel {

    private final UserRepository mUserRepository;

    public UserResetPasswordModel(Application application) {
        super(application);
        mUserRepository = new UserRepository(new UserDataSourceImpl(), AppDatabase.getInstance(application));
    }

    public int getUserType() {
        return mUserRepository.queryUserType(getUserId());
    }

    /**
     * The nation code is the stored country region's, when there is one.
     */
    public void sendResetCode(int userType, OnViewStateCallback<Object> callback) {
        Country country = GsonUtils.fromJson(AppDataRepository.getCountryRegion(), Country.class);
        mUserRepository.sendResetCode(userType, getUserName(), country == null ? null : country.getPhoneCode(), callback);
    }
}
