package com.lanmenex.syretro.sdk.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureParentInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCreateInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneListInfo;

@SuppressWarnings("unused")
public interface ISceneApi {

    /**
     * 获取场景的列表
     *
     * @param houseId 家庭ID
     */
    void getSceneList(@NonNull String houseId, @Nullable WCloudHttpCallback<WCloudSceneListInfo> hcb);

    /**
     * 获取一个产品的所有配置参数
     *
     * @param productId 产品ID
     * @param callback  Callback
     */
    void getProductFeatures(String productId, WCloudHttpCallback<WCloudDeviceFeatureParentInfo> callback);

    /**
     * 获取场景的详细信息
     *
     * @param houseId 家庭ID
     * @param sceneId 场景ID
     * @param hcb     场景详情回调
     */
    void getSceneDetailInfo(@NonNull String houseId, @NonNull String sceneId, @Nullable WCloudHttpCallback<WCloudSceneDetailInfo> hcb);

    /**
     * 创建场景
     *
     * @param houseId         家庭ID
     * @param createSceneInfo 场景信息
     * @param hcb             请求回调
     */
    void createScene(@NonNull String houseId, WCloudSceneCreateInfo createSceneInfo, WCloudHttpCallback<WCloudSceneDetailInfo> hcb);

    /**
     * 执行场景
     *
     * @param houseId 家庭ID
     * @param sceneId 场景ID
     */
    void executeScene(@NonNull String houseId, @NonNull String sceneId, @Nullable WCloudHttpCallback<Object> hcb);

    /**
     * 删除场景
     *
     * @param houseId 家庭ID
     * @param sceneId 场景ID
     */
    void deleteScene(@NonNull String houseId, @NonNull String sceneId, @Nullable WCloudHttpCallback<Object> hcb);

    /**
     * 更新场景
     *
     * @param houseId         家庭ID
     * @param sceneDetailInfo 场景信息
     */
    void updateScene(@NonNull String houseId, WCloudSceneDetailInfo sceneDetailInfo, @Nullable WCloudHttpCallback<Object> hcb);

    /**
     * 设置场景的使能状态
     *
     * @param houseId   家庭ID
     * @param id        场景ID
     * @param enable    使能状态
     * @param callback  请求回调
     */
    void enableScene(@NonNull String houseId, @NonNull String id, int enable, @Nullable WCloudHttpCallback<Object> callback);
}
