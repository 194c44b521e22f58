package com.lanmenex.syretro.sdk.api;

import androidx.annotation.NonNull;

import com.lanmenex.syretro.sdk.common.entity.WCloudUpgradeInfo;
import com.lanmenex.syretro.sdk.common.entity.WCloudVoiceSkillsConfigInfo;
import com.lanmenex.syretro.sdk.common.entity.WCloudWeatherInfo;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeaker;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeakerVerifyCode;

import java.util.List;

/**
 * 其他接口
 */
@SuppressWarnings("unused")
public interface IOtherApi {

    /**
     * 获取天气信息
     *
     * @param callback 返回天气信息
     */
    void getWeatherInfo(@NonNull String apiKey,
                        @NonNull String location,
                        WCloudHttpCallback<WCloudWeatherInfo> callback);

    /**
     * 检查App更新
     *
     * @param callback 返回App版本信息
     */
    void checkAppVersionInfo(WCloudHttpCallback<WCloudUpgradeInfo> callback);

    /**
     * 获取语音引导信息
     *
     * @param productId 产品ID
     * @param callback 返回语音引导信息
     */
    void getVoiceGuide(String productId, WCloudHttpCallback<WCloudSpeaker> callback);

    /**
     * 获取语音引导验证码
     *
     * @param productId 产品ID
     * @param callback 返回语音引导验证码
     */
    void voiceCreateVerifyCode(String productId, WCloudHttpCallback<WCloudSpeakerVerifyCode> callback);

    /**
     * 获取支持的语音引导技能
     *
     * @param productId 产品ID
     * @param callback  返回音箱支持的技能列表
     */
    void getVoiceSkills(String productId, WCloudHttpCallback<List<WCloudVoiceSkillsConfigInfo>> callback);
}
