/*
 * Backs the home screen. It reads houses, rooms, devices and groups as LiveData from the database,
 * refreshes the house list from the cloud, and feeds mesh devices and groups to BleMeshManager.
 * The saved house id is the shared state: switchHouse and fetchHouses write it, and getHouseDetail
 * follows it through the house id LiveData. fetchHouses settles the current house before the
 * repository fetches that house's contents. The mesh setters read whatever the repository holds
 * for the house at the moment they are called.
 */
package com.lanmenex.syretro.family.main;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.lanmenex.syretro.blemesh.BleMeshManager;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.HouseDetail;
import com.lanmenex.syretro.data.database.entity.RoomAndDeviceList;
import com.lanmenex.syretro.data.repository.house.source.HouseDataSourceImpl;
import com.lanmenex.syretro.data.repository.product.source.ProductDataSourceImpl;
import com.lanmenex.syretro.data.repository.room.RoomRepository;
import com.lanmenex.syretro.data.repository.room.source.RoomDataSourceImpl;
import com.lanmenex.syretro.family.room.detail.RoomDetailModel;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.product.entity.WCloudArrayProductSimpleInfo;

import java.util.List;

/**
 * 首页 model: the user's houses, and the current house's rooms, devices and groups, read from the
 * database and refreshed from the cloud.
 */
public class FamilyMainModel extends RoomDetailModel {

    private final RoomRepository mRoomRepository;
    private final HouseDataSourceImpl mHouseDataSource;
    private final ProductDataSourceImpl mProductDataSource;

    public FamilyMainModel(Application application) {
        super(application);
        mRoomRepository = new RoomRepository(new RoomDataSourceImpl(application), mDatabase);
        mHouseDataSource = new HouseDataSourceImpl(application);
        mProductDataSource = new ProductDataSourceImpl(application);
    }

    /** The current house, following house switches. */
    public LiveData<HouseDetail> getHouseDetail() {
        // switchMap swaps the database query whenever the house id LiveData changes, so observers
        // see whichever house is currently selected; each call builds a new LiveData.
        return Transformations.switchMap(getHouseIdLiveData(), id -> mDatabase.houseDao().loadHouseById(id));
    }

    public LiveData<List<HouseDetail>> getHouseDetailList() {
        return mDatabase.houseDao().loadAllHouses();
    }

    /**
     * These take the house id as an argument instead of the saved one, so the caller chooses which
     * house to observe.
     */
    public LiveData<List<RoomAndDeviceList>> getRoomList(Integer houseId) {
        return mRoomRepository.getAllRoomAndDeviceList(houseId);
    }

    public LiveData<List<DeviceDetail>> getDeviceListOrder(Integer houseId) {
        return mRoomRepository.getDeviceListOrder(houseId);
    }

    public LiveData<List<DeviceDetail>> getGroupListOrder(Integer houseId) {
        return mRoomRepository.getGroupListOrder(houseId);
    }

    public void switchHouse(int houseId) {
        saveHouseId(houseId);
    }

    /**
     * Fetches the house list, keeps the current house (the first one when it is gone), then its
     * devices, groups and rooms; success carries the current house.
     */
    public void fetchHouses(OnViewStateCallback<HouseDetail> callback) {
        mHouseDataSource.fetchHouseList(new WCloudHttpCallback<List<WCloudHouseInfo>>() {
            @Override
            public void httpSuccessCallback(List<WCloudHouseInfo> houses) {
                if (houses == null || houses.isEmpty()) {
                    callback.onCallback(ViewState.ofError(-1, "no house"));
                    return;
                }
                // Defaults to the first house; the loop replaces it with the house whose id
                // matches the saved id. Example: saved id 12 with houses 5 and 12 gives 12; saved
                // id 3 gives 5.
                WCloudHouseInfo current = houses.get(0);
                for (WCloudHouseInfo house : houses) {
                    if (house.getHouseId() == getHouseId()) current = house;
                }
                // Saved before the fetch, so anything that reads the house id during the fetch
                // already sees the chosen house.
                saveHouseId(current.getHouseId());
                // The house is converted to a HouseDetail and handed to the repository, which
                // answers the callback itself.
                mRoomRepository.fetchHouseAllThingConvert(new HouseDetail().convert(current), callback);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }

    /** Hands the house's mesh devices and groups to the mesh layer. */
    public void getBleMeshNode(HouseDetail house) {
        // A null house does nothing, so the mesh layer keeps whatever it already had.
        if (house == null) return;
        BleMeshManager.getInstance().setMeshDevs(mRoomRepository.getBleMeshDevs(house.getHouseId()));
        BleMeshManager.getInstance().setMeshGroups(mRoomRepository.getBleMeshGroups(house.getHouseId()));
    }

    /**
     * Does the same as the group half of getBleMeshNode, but for the saved house id.
     */
    public void setMeshGroups() {
        BleMeshManager.getInstance().setMeshGroups(mRoomRepository.getBleMeshGroups(getHouseId()));
    }

    public void setMeshDevs() {
        BleMeshManager.getInstance().setMeshDevs(mRoomRepository.getBleMeshDevs(getHouseId()));
    }

    /**
     * A mesh device seen waiting to be provisioned has been reset, so it leaves the mesh layer;
     * true when it was there.
     */
    public boolean deleteMeshDevice(String macAddress) {
        for (DeviceDetail device : BleMeshManager.getInstance().getMeshDevices()) {
            // The scanned address goes through formatBleAddress before it is compared with the
            // stored mac, so both are in the same format; the loop stops at the first match.
            if (TextUtils.equals(device.getMac(), DeviceDetail.formatBleAddress(macAddress))) {
                BleMeshManager.getInstance().removeDev(device);
                return true;
            }
        }
        return false;
    }

    /**
     * These return lists directly rather than LiveData: each is a single snapshot taken at call
     * time and is not updated afterwards.
     */
    public List<DeviceDetail> loadOfflineDevices() {
        return mDatabase.deviceDao().loadOfflineDevices(getHouseId());
    }

    public List<DeviceDetail> getAllDeviceListByHouseId(int houseId) {
        return mDatabase.deviceDao().loadAllDevicesByHouseId(houseId);
    }

    public DeviceDetail getDeviceById(String deviceId) {
        return mDatabase.deviceDao().getDeviceById(deviceId);
    }

    /** productKeys: comma-separated, e.g. "a,b". */
    public void fetchInfoByProductKey(String productKeys, OnViewStateCallback<WCloudArrayProductSimpleInfo> callback) {
        // The product data source takes another callback type, so the callback is adapted with
        // toViewState.
        mProductDataSource.fetchInfoByProductKey(productKeys, toViewState(callback));
    }
}
