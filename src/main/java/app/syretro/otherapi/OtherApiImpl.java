/*
 * Wraps several unrelated cloud requests (speaker voice guide, speaker verification code, voice
 * skill configuration, app upgrade info and current weather) behind the IOtherApi interface. Each
 * method builds its request parameters and gets the default service from NetworkManager. It then
 * enqueues the call and passes the outcome to the caller's WCloudHttpCallback through an anonymous
 * BaseCallback or BaseCallback2. voiceCreateVerifyCode and getWeatherInfo depend on the session's
 * system settings, and the first fails with DATA_ERROR when those settings are absent.
 */
package app.syretro.otherapi;

import android.text.TextUtils;

import com.lanmenex.syretro.sdk.WCloudSessionManager;
import com.lanmenex.syretro.sdk.WCloudSystemSettings;
import com.lanmenex.syretro.sdk.api.IOtherApi;
import com.lanmenex.syretro.sdk.common.entity.WCloudListInfo;
import com.lanmenex.syretro.sdk.common.entity.WCloudUpgradeInfo;
import com.lanmenex.syretro.sdk.common.entity.WCloudVoiceSkillsConfigInfo;
import com.lanmenex.syretro.sdk.common.entity.WCloudWeatherInfo;
import com.lanmenex.syretro.sdk.network.NetworkManager;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseCallback2;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeaker;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeakerVerifyCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherApiImpl implements IOtherApi {

    @Override
    public void getVoiceGuide(String speaker, WCloudHttpCallback<WCloudSpeaker> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // A null speaker is sent as an empty string, so the map never holds a null value. The
        // callback is not checked for null, so it must be non-null when a reply arrives.
        map.put("speaker", speaker == null ? "" : speaker);
        NetworkManager.getInstance().getDefaultService().getSpeakerGuide(map).enqueue(new BaseCallback<WCloudSpeaker>() {
            @Override
            public void onSuccess(WCloudSpeaker response) {
                callback.httpSuccessCallback(response);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void voiceCreateVerifyCode(String platform, WCloudHttpCallback<WCloudSpeakerVerifyCode> callback) {
        // Without system settings there is no appId to send. The call fails at once with the
        // DATA_ERROR code and message, and no request is queued.
        if (WCloudSessionManager.sharedInstance().systemSettings == null) {
            callback.httpFailureCallback(new WCloudHTTPError(WCloudHTTPError.ErrorType.DATA_ERROR.getErrorCode(), WCloudHTTPError.ErrorType.DATA_ERROR.getErrorMsg()));
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("platform", platform == null ? "" : platform);
        map.put("appId", WCloudSessionManager.sharedInstance().systemSettings.appId);

        NetworkManager.getInstance().getDefaultService().getSpeakerVerifyCode(map).enqueue(new BaseCallback<WCloudSpeakerVerifyCode>() {
            @Override
            public void onSuccess(WCloudSpeakerVerifyCode response) {
                callback.httpSuccessCallback(response);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void getVoiceSkills(String speaker, WCloudHttpCallback<List<WCloudVoiceSkillsConfigInfo>> callback) {
        // Unlike getVoiceGuide, speaker is passed straight to the service without turning null
        // into an empty string.
        NetworkManager.getInstance().getDefaultService().getVoiceSkillsConfig(speaker).enqueue(new BaseCallback<WCloudListInfo<WCloudVoiceSkillsConfigInfo>>() {
            @Override
            public void onSuccess(WCloudListInfo<WCloudVoiceSkillsConfigInfo> response) {
                // Only the inner list of the WCloudListInfo envelope reaches the caller. A null
                // envelope or a null list is reported as a failure with the literal code -2, not
                // the DATA_ERROR enum used elsewhere. An empty list still counts as success.
                if (response == null || response.getList() == null) {
                    callback.httpFailureCallback(new WCloudHTTPError(-2, "data error"));
                    return;
                }
                callback.httpSuccessCallback(response.getList());
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void checkAppVersionInfo(WCloudHttpCallback<WCloudUpgradeInfo> callback) {
        Map<String, Object> param = new HashMap<>();
        // The only parameter is a fixed mobile_os value of 1, and nothing from the caller is sent.
        param.put("mobile_os", 1);
        NetworkManager.getInstance().getDefaultService().getAppUpgradeInfo(param).enqueue(new BaseCallback<WCloudUpgradeInfo>() {

            @Override
            public void onSuccess(WCloudUpgradeInfo response) {
                callback.httpSuccessCallback(response);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    /**
     * 查询天气
     */
    @Override
    public void getWeatherInfo(String apiKey, String location, WCloudHttpCallback<WCloudWeatherInfo> callback) {
        // Both apiKey and location are required. A null or empty value in either fails with -1
        // before any request is made.
        if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(location)) {
            callback.httpFailureCallback(new WCloudHTTPError(-1, "参数不全"));
            return;
        }
        // The weather language follows the session's language setting, mapped through
        // getWeatherLang(), so the request changes with the app's language choice.
        WCloudSystemSettings.WCloudLanguageType languageType = WCloudSessionManager.sharedInstance().getSystemSettings().languageType;
        // This call uses BaseCallback2 rather than BaseCallback. Success and failure results are
        // still passed on unchanged.
        NetworkManager.getInstance().getDefaultService().getWeatherNow(location, languageType.getWeatherLang(), apiKey)
                .enqueue(new BaseCallback2<WCloudWeatherInfo>() {
                    @Override
                    public void onSuccess(WCloudWeatherInfo response) {
                        callback.httpSuccessCallback(response);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        callback.httpFailureCallback(error);
                    }
                });
    }
}
