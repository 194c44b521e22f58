package com.lanmenex.syretro.sdk.api;

import androidx.annotation.NonNull;

import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfoList;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomOrderInfo;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

import java.util.List;

/**
 * 与房间相关的API
 */
@SuppressWarnings("unused")
public interface IRoomApi {

    /**
     * 创建新的房间
     *
     * @param houseId  家庭ID
     * @param roomName 房间名称
     * @param callback 创建结果
     */
    void createNewRoom(@NonNull String houseId, @NonNull String roomName,
                       WCloudHttpCallback<WCloudRoomInfoList.WCloudRoomInfo> callback);

    /**
     * 删除房间
     *
     * @param houseId  家庭ID
     * @param roomId   房间ID
     * @param callback 删除结果
     */
    void deleteRoom(String houseId, String roomId, WCloudHttpCallback<Object> callback);

    /**
     * 更新房间名称
     *
     * @param houseId  家庭ID
     * @param roomId   房间ID
     * @param newName  新名字
     * @param callback 更新结果
     */
    void updateRoomName(String houseId, String roomId, String newName, WCloudHttpCallback<Object> callback);

    /**
     * 更新房间排序
     *
     * @param orderInfoList 房间及其序号
     * @param callback      更新结果
     */
    void updateRoomOrder(List<WCloudRoomOrderInfo> orderInfoList, WCloudHttpCallback<Object> callback);
}
