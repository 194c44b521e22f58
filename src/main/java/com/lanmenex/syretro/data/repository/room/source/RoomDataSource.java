/*
 * Declares the requests for rooms and house contents: fetching the devices, groups, rooms or
 * everything of a house, creating, deleting, renaming and reordering rooms, sorting things, and
 * reading the house detail. Most methods take the house id as an int, but sortThing and
 * getHouseDetail take it as a string.
 */
package com.lanmenex.syretro.data.repository.room.source;

import com.lanmenex.syretro.sdk.family.entity.WCloudDevList;
import com.lanmenex.syretro.sdk.family.entity.WCloudFamilyDetail;
import com.lanmenex.syretro.sdk.family.entity.WCloudGroupList;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfoList;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomList;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomOrderInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudThingSort;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttp2Callback;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

import java.util.List;

/**
 * Rooms and house contents on the server. Fetched lists are written into the local device and
 * room tables.
 */
public interface RoomDataSource {

    /**
     * 依次获取家庭的设备、群组和房间，全部完成后回调 httpCompleteCallback
     */
    void fetchHouseAllData(int houseId, WCloudHttp2Callback<Object> callback);

    void fetchHouseDevices(int houseId, WCloudHttpCallback<WCloudDevList> callback);

    void fetchHouseGroups(int houseId, WCloudHttpCallback<WCloudGroupList> callback);

    void fetchHouseRooms(int houseId, WCloudHttpCallback<WCloudRoomList> callback);

    /**
     * 获取家庭的所有房间及房间内的设备
     */
    void fetchHouseAllRoomAndDevices(int houseId, WCloudHttpCallback<WCloudRoomInfoList> callback);

    void deleteRoomById(int houseId, int roomId, WCloudHttpCallback<Object> callback);

    /**
     * The new room comes back in the v2 form, which RoomDetail.convert can turn into a row with
     * its house, owner, label and order.
     */
    void createNewRoom(int houseId, String roomName, WCloudHttpCallback<WCloudRoomInfoList.WCloudRoomInfo> callback);

    /**
     * Takes a list of order entries, so several rooms can be reordered in one request.
     */
    void modifyRoomOrder(List<WCloudRoomOrderInfo> orderInfoList, WCloudHttpCallback<Object> callback);

    void modifyRoomName(int houseId, int roomId, String roomName, WCloudHttpCallback<Object> callback);

    void sortThing(String houseId, String thingType, List<WCloudThingSort> data, WCloudHttpCallback<Object> callback);

    void getHouseDetail(String houseId, WCloudHttpCallback<WCloudFamilyDetail> callback);
}
