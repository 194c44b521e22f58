/*
 * Declares the scene requests of a house: create, update, enable or disable, run, delete, list and
 * read detail, plus the product features a scene can use for a device type code. The scene calls
 * take the house id as an int and the scene id as a string, and every method reports through a
 * WCloudHttpCallback.
 */
package com.lanmenex.syretro.data.repository.smart.source;

import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureParentInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCreateInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneListInfo;

/**
 * Scene requests. Results are cached in the local scene table.
 */
public interface SmartDataSource {

    void createScene(int houseId, WCloudSceneCreateInfo createInfo, WCloudHttpCallback<Object> callback);

    void updateScene(int houseId, WCloudSceneDetailInfo sceneDetailInfo, WCloudHttpCallback<Object> callback);

    /**
     * Enabling and disabling share this one call and differ only in status.
     */
    void enableScene(int houseId, String sceneId, int status, WCloudHttpCallback<Object> callback);

    void executeScene(int houseId, String sceneId, WCloudHttpCallback<Object> callback);

    void deleteScene(int houseId, String sceneId, WCloudHttpCallback<Object> callback);

    void fetchSceneList(int houseId, WCloudHttpCallback<WCloudSceneListInfo> callback);

    void fetchSceneDetailInfo(int houseId, String sceneId, WCloudHttpCallback<WCloudSceneDetailInfo> callback);

    void fetchProductFeatures(String deviceTypeCode, WCloudHttpCallback<WCloudDeviceFeatureParentInfo> callback);
}
