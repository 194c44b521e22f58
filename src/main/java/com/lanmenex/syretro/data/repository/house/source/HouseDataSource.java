/*
 * Declares the house requests: listing, statistics, creating, deleting, renaming and re-addressing
 * houses, and fetching the firmware list of a house. Most report through an SDK callback, but the
 * room-creating createHouse, the two edits and the firmware query report through a view-state
 * callback instead.
 */
package com.lanmenex.syretro.data.repository.house.source;

import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.database.entity.HouseDetail;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceFirmwareInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

import java.util.List;

/**
 * House operations. Successful changes are mirrored into the local house table.
 */
public interface HouseDataSource {

    void fetchHouseList(WCloudHttpCallback<List<WCloudHouseInfo>> callback);

    /**
     * ids is a varargs array, so it has to come after the callback and may hold any number of
     * house ids.
     */
    void getHouseStatistic(WCloudHttpCallback<WCloudHouseInfo> callback, String... ids);

    void createHouse(String houseName, WCloudHttpCallback<WCloudHouseInfo> callback);

    /**
     * This overload also takes the room names to go with the new house and reports as ViewState
     * rather than through the SDK callback.
     */
    void createHouse(String houseName, List<String> roomNames, OnViewStateCallback<WCloudHouseInfo> callback);

    void deleteHouse(int houseId, WCloudHttpCallback<Object> callback);

    void modifyHouseName(HouseDetail houseDetail, String newName, OnViewStateCallback<Object> callback);

    void modifyHouseAddress(HouseDetail houseDetail, String newAddress, OnViewStateCallback<Object> callback);

    void fetchDeviceOTAListInfo(String houseId, OnViewStateCallback<List<WCloudDeviceFirmwareInfo>> callback);
}
