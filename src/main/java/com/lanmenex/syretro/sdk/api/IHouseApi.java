package com.lanmenex.syretro.sdk.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmenex.syretro.sdk.family.entity.WCloudDevList;
import com.lanmenex.syretro.sdk.family.entity.WCloudFamilyDetail;
import com.lanmenex.syretro.sdk.family.entity.WCloudGroupList;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseDetail;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfoList;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomList;
import com.lanmenex.syretro.sdk.family.entity.WCloudThingSort;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

import java.util.List;

/**
 * 管理家庭相关的接口
 */
@SuppressWarnings("unused")
public interface IHouseApi {

    /**
     * 创建家庭
     *
     * @param name      家庭名称
     * @param address   家庭地址
     * @param roomNames 房间号
     * @param callback  创建结果
     */
    void createNewHouse(@NonNull String name,
                        @Nullable String address,
                        @Nullable List<String> roomNames,
                        final WCloudHttpCallback<WCloudHouseInfo> callback);

    /**
     * 删除家庭
     *
     * @param houseId 家庭ID
     */
    void deleteHouse(@NonNull String houseId, WCloudHttpCallback<Object> callback);

    /**
     * 获取家庭列表
     *
     * @param callback 获取结果
     */
    void getHouseList(WCloudHttpCallback<List<WCloudHouseInfo>> callback);

    /**
     * 更新家庭名称
     *
     * @param name 新名称
     * @param houseId 家庭ID
     * @param callback 更新结果
     */
    void updateHouseName(@NonNull String name,
                         @NonNull String houseId,
                         WCloudHttpCallback<Object> callback);

    /**
     * 更新家庭地址
     * @param address 新地址
     * @param houseId 家庭ID
     * @param callback 更新结果
     */
    void updateHouseAddress(@NonNull String address,
                            @NonNull String houseId,
                            WCloudHttpCallback<Object> callback);


    /**
     * 获取家庭详情
     *
     * @param houseId  家庭ID
     * @param callback 获取结果
     */
    void getHouseDetailInfo(@NonNull String houseId, WCloudHttpCallback<WCloudFamilyDetail> callback);

    /**
     * Differs from getHouseDetailInfo only in the result type: this one yields WCloudHouseDetail
     * and that one WCloudFamilyDetail. Pick the method by the entity the caller reads.
     */
    void fetchHouseDetailInfo(String houseId, WCloudHttpCallback<WCloudHouseDetail> callback);

    /**
     * Rooms of one house only. houseId is the String form used throughout this interface.
     */
    void getHouseRooms(String houseId, WCloudHttpCallback<WCloudRoomList> callback);

    /**
     * Devices of one house, returned as a WCloudDevList.
     */
    void getHouseDevices(String houseId, WCloudHttpCallback<WCloudDevList> callback);

    /**
     * 获取家庭的全部房间及各房间的设备
     */
    void getHouseAllRoomAndDevices(String houseId, WCloudHttpCallback<WCloudRoomInfoList> callback);

    /**
     * Groups of one house, returned as a WCloudGroupList. The devices inside one group come from
     * IDeviceApi.getGroupDeviceList.
     */
    void getHouseGroups(String houseId, WCloudHttpCallback<WCloudGroupList> callback);

    /**
     * 获取房间设备及分组状态
     *
     * @param houseIds 家庭列表
     */
    void getHouseStatistic(WCloudHttpCallback<WCloudHouseInfo> callback, String... houseIds);

    /**
     * 更新卡片位置信息
     *
     * @param houseId   家庭ID
     * @param thingType Thing类型
     * @param thingSort Thing位置
     * @param callback  update结果回调
     */
    void updateHouseThingSort(@NonNull String houseId, @NonNull final String thingType, List<WCloudThingSort> thingSort, WCloudHttpCallback<Object> callback);
}
