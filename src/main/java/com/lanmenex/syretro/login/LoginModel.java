/*
 * Backs the login screen. It sends account and WeChat logins through a UserRepository built over a
 * remote data source and the app database. On success it wipes the shared preferences store but
 * carries over the country region and server location. It also points the session manager at one
 * of the servers listed on the application object, and reads the country list from a bundled JSON
 * asset. Results reach the caller through an OnViewStateCallback as a success or error ViewState.
 */
package com.lanmenex.syretro.login;

import android.app.Application;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lanmenex.syretro.common.SyreTroApplication;
import com.lanmenex.syretro.common.entity.ServerAppInfo;
import com.lanmenex.syretro.common.mvvm.model.BaseModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.data.repository.data.SPUtils;
import com.lanmenex.syretro.data.repository.user.UserRepository;
import com.lanmenex.syretro.data.repository.user.source.UserDataSourceImpl;
import com.lanmenex.syretro.login.data.Country;
import com.lanmenex.syretro.sdk.WCloudSystemSettings;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.AuthProviderListener;
import com.lanmenex.syretro.sdk.utils.PreferencesUtils;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginModel extends BaseModel {

    /**
     * Built once per model instance; both login calls share it.
     */
    private final UserRepository mRepository;

    public LoginModel(Application application) {
        super(application);
        mRepository = new UserRepository(new UserDataSourceImpl(), AppDatabase.getInstance(application));
    }

    /**
     * Each listener outcome ends in one callback: success after local state is rebuilt, or error
     * carrying the server's code and message.
     */
    public void login(final String userName, String password, final OnViewStateCallback<WCloudAuthorization> callback) {

        mRepository.login(userName, password, new AuthProviderListener<WCloudAuthorization>() {
            @Override
            public void httpSuccessCallback(WCloudAuthorization authorization) {
                //切换用户需要清空本地全部数据（除了手机区号、服务器区域）
                String countryRegion = AppDataRepository.getCountryRegion();
                int serverLocation = AppDataRepository.getServerLocation();

                // The two values above must be read before this clear, because clear() wipes them
                // with every other stored key; they are written back right after.
                SPUtils.get().clear();

                AppDataRepository.saveCountryRegion(countryRegion);
                AppDataRepository.saveServerLocation(serverLocation);

                // The name stored is the one typed at login, not one taken from the authorization.
                saveTokenInfo(authorization)
                        .saveUserName(userName);

                // The separate product_list preferences are reset too, before the caller is told
                // of success.
                PreferencesUtils.clearPreferences(SyreTroApplication.getMainApplication(), "product_list");

                callback.onCallback(ViewState.ofSuccess(authorization));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                // The error code and message are passed through unchanged for the view to map.
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }


    /**
     * Handle server switch
     */
    public void changeAPIServer(String serverName) {
        // Returns without change for an empty name or a server list that was never loaded; a
        // loaded list must hold at least one entry, since its first entry is the fallback.
        if (TextUtils.isEmpty(serverName) || SyreTroApplication.getMainApplication().serverAppInfoList == null) {
            return;
        }

        //Query the corresponding serverAppInfo according to serverName
        ServerAppInfo serverAppInfo = SyreTroApplication.getMainApplication().serverAppInfoList.get(0);
        // The first matching name wins; if none matches, the first server stays selected, e.g.
        // name "C" absent from [A, B] selects A.
        for (ServerAppInfo info : SyreTroApplication.getMainApplication().serverAppInfoList) {
            if (TextUtils.equals(info.getServerName(), serverName)) {
                serverAppInfo = info;
                break;
            }
        }
        // The settings object from the session manager is changed in place, then passed back to
        // configSystemSetting below.
        WCloudSystemSettings systemSettings = SyreTroApplication.getMainApplication().argSessionManager.getSystemSettings();
        // The raw server field is mapped to a ServiceLocation, and the location saved at the end
        // is read back from this enum rather than from the field.
        systemSettings.serviceLocation = WCloudSystemSettings.ServiceLocation.getByValue(serverAppInfo.getServerField());
        systemSettings.appId = serverAppInfo.getAppId();
        systemSettings.appKey = serverAppInfo.getAppKey();
        systemSettings.appSecret = serverAppInfo.getAppSecret();
        //Override the existing configuration
        SyreTroApplication.getMainApplication().argSessionManager.configSystemSetting(systemSettings);
        //update the global appId
        SyreTroApplication.getMainApplication().APP_ID = serverAppInfo.getAppId();
        //Cache the server information
        AppDataRepository.saveServerLocation(systemSettings.serviceLocation.getValue());
    }

    /**
     * Returns an empty list if the asset cannot be opened or parsed, and null if the parsed object
     * has no "list" key.
     */
    public List<Country> getCountries() {
        AssetManager assetManager = mApplication.getResources().getAssets();
        List<Country> countries = new ArrayList<>();
        try {
            // assets/countries.json
            InputStream stream = assetManager.open("countries.json");
            String string = ConvertUtils.inputStream2String(stream, "utf-8");
            // The asset must be a JSON object whose "list" key holds the country array; the
            // TypeToken keeps the generic map type for Gson.
            Type type = new TypeToken<Map<String, List<Country>>>() {
            }.getType();
            Map<String, List<Country>> data = GsonUtils.fromJson(string, type);
            countries = data.get("list");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return countries;
    }

    /**
     * Same flow as login, except that no user name is saved.
     */
    public void loginByWeChat(String code, final OnViewStateCallback<WCloudAuthorization> callback) {

        mRepository.loginByWeChat(code, new AuthProviderListener<WCloudAuthorization>() {

            @Override
            public void httpSuccessCallback(WCloudAuthorization authorization) {

                //切换用户需要清空本地全部数据（除了手机区号、服务器区域）
                String countryRegion = AppDataRepository.getCountryRegion();
                int serverLocation = AppDataRepository.getServerLocation();

                SPUtils.get().clear();

                AppDataRepository.saveCountryRegion(countryRegion);
                AppDataRepository.saveServerLocation(serverLocation);

                saveTokenInfo(authorization);

                PreferencesUtils.clearPreferences(SyreTroApplication.getMainApplication(), "product_list");
                callback.onCallback(ViewState.ofSuccess(authorization));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }
}
