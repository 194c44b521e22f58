package com.lanmenex.syretro.data.database.dao;

import androidx.lifecycle.LiveData;

import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.DeviceWithRoomDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Methods that return LiveData give a result the caller observes for later changes. Methods that
 * return a plain List give a one-time snapshot that is not updated after the call.
 */
public interface DeviceDao {

    /**
     * 从本地加载所有的非群组设备
     *
     * @param houseId 家庭 Id
     */
    List<DeviceDetail> loadAllDevicesNotGroupByHouseId(int houseId);

    List<DeviceDetail> loadAllDevicesByHouseId(int houseId);

    LiveData<List<DeviceDetail>> loadLiveDataDevicesByHouseId(int houseId);

    LiveData<List<DeviceDetail>> loadLiveDataAllDevicesByHouseId(int houseId);

    /**
     * 支持群组的设备
     *
     * @param houseId 家庭Id
     */
    LiveData<List<DeviceDetail>> loadDevicesSupportGroupByHouseId(int houseId, int activeType, String supportType);

    List<DeviceDetail> loadMeshDevInvisiableByHouseId(int houseId);

    List<DeviceDetail> loadCloudDevices(int houseId);

    List<DeviceDetail> loadCloudDevicesByProductKey(int houseId, List<String> productKeys);

    List<DeviceDetail> loadLocalBleDevices(int houseId);

    List<DeviceDetail> loadOfflineDevices(int houseId);

    List<DeviceDetail> loadDevicesWithWiFi(int houseId);

    List<DeviceDetail> loadLiveMeshDevByHouseId(int houseId);


    /**
     * 更新设备所在的房间
     *
     * @param deviceId 设备 Id
     * @param roomId   房间 Id
     */
    void updateDeviceWithRoomId(String deviceId, int roomId);

    /**
     * Takes only a device id and a name. No version value is passed in, despite the method name.
     */
    void updateDeviceNameAndVersion(String deviceName, String deviceId);

    List<DeviceDetail> loadLiveMeshGroupsByHouseId(int houseId);


    /**
     * 从本地加载所有的群组
     *
     * @param houseId 家庭 Id
     */
    List<DeviceDetail> loadAllGroupByHouseId(int houseId);

    /**
     * 从本地加载所有的群组数据通过家庭 Id
     *
     * @param houseId 家庭Id
     * @return LiveData
     */
    LiveData<List<DeviceDetail>> loadLiveDataGroupByHouseId(int houseId);

    LiveData<List<DeviceDetail>> loadNotShareDevicesWithHouseId(int houseId);

    /**
     * 获取设备数量
     *
     * @param houseId 家庭 Id
     * @return Integer
     */
    LiveData<Integer> getDeviceCount(int houseId);

    /**
     * 从本地加载当前房间的所有设备
     *
     * @param houseId 家庭 Id
     * @param roomId  房间 ID
     * @return 设备列表
     */
    LiveData<List<DeviceDetail>> loadAllDeviceByRoomIdOrder(int houseId, int roomId);

    LiveData<List<DeviceDetail>> loadAllDeviceByRoomId(int houseId, int roomId);

    LiveData<List<DeviceDetail>> loadAllOtherDeviceByRoomId(int houseId, int roomId);

    LiveData<List<DeviceDetail>> loadDeviceListByRoomId(int houseId, int roomId);

    /**
     * 更新房间名称
     *
     * @param roomName
     * @param roomId
     */
    void updateRoomName(String roomName, int roomId);

    void updateDeviceSwitch(String deviceId, int switchState);

    /**
     * 获取指定 id 的 device 对象
     *
     * @param deviceId
     */
    DeviceDetail getDeviceById(String deviceId);

    /**
     * 根据指定 id 查询
     *
     * @param deviceId
     */
    LiveData<DeviceDetail> loadDeviceById(String deviceId);

    /**
     * 获取指定 id 的 device 对象，并返回它的 room 对象
     * return LiveData<DeviceWithRoomDetail>
     */
    LiveData<DeviceWithRoomDetail> loadDeviceWithRoomById(String deviceId, int houseId);

    /**
     * 插入单个 device
     *
     * @param device
     */
    void insertDevice(DeviceDetail device);

    /**
     * 插入一组 device
     *
     * @param devices
     */
    void insertDevices(List<DeviceDetail> devices);

    /**
     * 删除给定列表的 device 对象
     *
     * @param devices
     */
    void deleteDeviceList(List<DeviceDetail> devices);

    /**
     * 删除给定 id 的 device 对象
     *
     * @param id
     */
    int deleteById(String id);

    /**
     * 删除指定家庭的 device 对象
     */
    int clear(int houseId);

    /**
     * clear(int) and these clear methods take a house id. The clear() below takes none, and its
     * comment says it deletes every device, so choosing the wrong overload widens the delete.
     */
    int clearCloudWithOutMeshDevice(int houseId);

    int clearGroup(int houseId);

    int clearCloudDevice(int houseId);

    /**
     * 删除所有的 device 对象
     */
    int clear();

    /**
     * 更新单个 device 对象
     *
     * @param device
     */
    void updateDevice(DeviceDetail device);

    /**
     * 更新一组 device 对象
     *
     * @param devices
     */
    void updateDevices(List<DeviceDetail> devices);

    /**
     * 更新设备名称
     *
     * @param name
     * @param deviceId
     */
    void updateDeviceName(String name, String deviceId);

    /**
     * 根据指定的设备 id 更新 device 的在线状态为指定的 onlineState
     *
     * @param onlineState
     * @param deviceIds
     */
    void updateOnlineStateByIds(String onlineState, ArrayList<String> deviceIds);

    /**
     * Despite its name, this returns a plain List, not LiveData. Callers get a snapshot and do not
     * see later changes.
     */
    List<DeviceDetail> loadLiveDataAllDevicesByHouseIdAndType(int houseId);
}
