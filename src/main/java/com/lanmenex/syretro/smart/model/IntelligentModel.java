/*
 * Gives the scene screens one entry point. Network calls on scenes go through SmartRepository with
 * the current house id added, while device, room and house lookups query the AppDatabase DAOs
 * directly. Each house-scoped call reads getHouseId when it is called, so switching houses changes
 * later results without a new model. Results come back directly, as LiveData from the DAOs, or
 * through an OnViewStateCallback.
 */
package com.lanmenex.syretro.smart.model;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.lanmenex.syretro.common.mvvm.model.BaseModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.HouseDetail;
import com.lanmenex.syretro.data.database.entity.RoomDetail;
import com.lanmenex.syretro.data.database.entity.SceneDetail;
import com.lanmenex.syretro.data.repository.smart.SmartRepository;
import com.lanmenex.syretro.data.repository.smart.source.SmartDataSourceImpl;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureParentInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCreateInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneListInfo;

import java.util.List;

/**
 * Model of the scene screens: scene requests go through SmartRepository, devices, rooms and the
 * house are read from the database, all within the current house.
 */
public class IntelligentModel extends BaseModel {

    private final AppDatabase mDatabase;
    private final SmartRepository mRepository;

    public IntelligentModel(Application application) {
        super(application);
        mDatabase = AppDatabase.getInstance(application);
        // The repository is given this model's database instance, so its data and the direct DAO
        // reads here use the same store.
        mRepository = new SmartRepository(new SmartDataSourceImpl(application), mDatabase);
    }

    /**
     * 本地缓存的场景详情
     */
    public SceneDetail fetchSceneDetail(String sceneId) {
        // Looked up by scene id alone, with no house filter.
        return mDatabase.sceneDao().loadSceneDetailById(sceneId);
    }

    /**
     * Returns a plain list rather than LiveData, so the caller gets one snapshot and sees no later
     * changes.
     */
    public List<DeviceDetail> getAllDeviceListByHouseId() {
        return mDatabase.deviceDao().loadAllDevicesByHouseId(getHouseId());
    }

    /**
     * Limited to both the current house and the given room.
     */
    public LiveData<List<DeviceDetail>> getDeviceListWithRoomId(int roomId) {
        return mDatabase.deviceDao().loadAllDeviceByRoomId(getHouseId(), roomId);
    }

    public LiveData<List<RoomDetail>> getRoomList() {
        return mDatabase.roomDao().loadAllRoomOrderByHouseId(getHouseId());
    }

    /**
     * The current house's row.
     */
    public LiveData<HouseDetail> getHouseDetail() {
        return mDatabase.houseDao().loadHouseById(getHouseId());
    }

    /**
     * 本地缓存的手动场景
     */
    public List<SceneDetail> getManualList() {
        return mRepository.getManualList(getHouseId());
    }

    /**
     * The house id is read when the request is made, so the reply belongs to that house even if
     * the current house changes before it arrives.
     */
    public void fetchSceneList(OnViewStateCallback<WCloudSceneListInfo> callback) {
        mRepository.fetchSceneList(getHouseId(), callback);
    }

    public void fetchSceneDetailInfo(String sceneId, OnViewStateCallback<WCloudSceneDetailInfo> callback) {
        mRepository.fetchSceneDetailInfo(getHouseId(), sceneId, callback);
    }

    public void enableScene(String sceneId, int enable, OnViewStateCallback<Object> callback) {
        mRepository.enableScene(getHouseId(), sceneId, enable, callback);
    }

    public void executeScene(String sceneId, OnViewStateCallback<Object> callback) {
        mRepository.executeScene(getHouseId(), sceneId, callback);
    }

    public void createScene(WCloudSceneCreateInfo info, OnViewStateCallback<Object> callback) {
        mRepository.createScene(getHouseId(), info, callback);
    }

    public void updateScene(WCloudSceneDetailInfo info, OnViewStateCallback<Object> callback) {
        mRepository.updateScene(getHouseId(), info, callback);
    }

    public void deleteScene(String sceneId, OnViewStateCallback<Object> callback) {
        mRepository.deleteScene(getHouseId(), sceneId, callback);
    }

    /**
     * 产品可作为条件（trigger）和动作（implement）的功能
     */
    public void fetchProductFeatures(String productKey, OnViewStateCallback<WCloudDeviceFeatureParentInfo> callback) {
        // Keyed by product rather than house, so this is the one request here sent without a house
        // id.
        mRepository.fetchProductFeatures(productKey, callback);
    }
}
