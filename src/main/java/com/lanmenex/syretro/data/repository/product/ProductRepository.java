/*
 * Passes the voice skill, voice guide and speaker verify-code requests to the data source given to
 * its constructor. Each view-state callback is wrapped by createCallback, so an SDK success
 * becomes ViewState.ofSuccess with the data and an SDK failure becomes ViewState.ofError with its
 * code and message.
 */
package com.lanmenex.syretro.data.repository.product;

import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.repository.BaseRepository;
import com.lanmenex.syretro.data.repository.product.source.ProductDataSource;
import com.lanmenex.syretro.sdk.common.entity.WCloudVoiceSkillsConfigInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeaker;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeakerVerifyCode;

import java.util.List;

/**
 * Product and voice speaker repository. Results are passed on as ViewState.
 */
public class ProductRepository extends BaseRepository {

    private final ProductDataSource mDataSource;

    public ProductRepository(ProductDataSource dataSource) {
        mDataSource = dataSource;
    }

    /**
     * 获取语音技能列表
     */
    public void fetchVoiceSkills(String group, OnViewStateCallback<List<WCloudVoiceSkillsConfigInfo>> callback) {
        // The group string goes to the data source unchanged; only the callback is adapted.
        mDataSource.fetchVoiceSkills(group, createCallback(callback));
    }

    /**
     * 获取音箱的接入指引
     */
    public void fetchVoiceGuide(String speaker, OnViewStateCallback<WCloudSpeaker> callback) {
        mDataSource.fetchVoiceGuide(speaker, createCallback(callback));
    }

    /**
     * 生成音箱绑定验证码
     */
    public void voiceCreateVerifyCode(String platform, OnViewStateCallback<WCloudSpeakerVerifyCode> callback) {
        mDataSource.voiceCreateVerifyCode(platform, createCallback(callback));
    }
}
