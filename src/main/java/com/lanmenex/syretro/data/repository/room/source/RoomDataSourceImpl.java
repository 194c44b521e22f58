/*
 * Keeps the local database's per-house devices, groups and rooms in step with the cloud, and sends
 * room edits to the cloud API. Each fetch asks WCloudAPISDK for one house list. On success it
 * passes the result to updateDataBaseByHouseId, which picks a merge routine by runtime type, and
 * only then tells the caller. fetchHouseAllData runs devices, then groups, then rooms, starting
 * each step only after the previous one succeeds, and ends with either one httpCompleteCallback or
 * the first failure. Room edits change local rows only after the cloud call succeeds, and all
 * database access goes through AppDatabase.getInstance with the stored Application.
 */
package com.lanmenex.syretro.data.repository.room.source;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.dao.DeviceDao;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.RoomDetail;
import com.lanmenex.syretro.data.entity.CloudBleDev;
import com.lanmenex.syretro.data.entity.Product;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudHomeDevice;
import com.lanmenex.syretro.sdk.family.entity.WCloudDevList;
import com.lanmenex.syretro.sdk.family.entity.WCloudFamilyDetail;
import com.lanmenex.syretro.sdk.family.entity.WCloudGroupList;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfoList;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomList;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomOrderInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudThingSort;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttp2Callback;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

import java.util.ArrayList;
import java.util.List;

public class RoomDataSourceImpl implements RoomDataSource {

    /**
     * Set once in the constructor and used only to obtain the AppDatabase instance in every
     * method.
     */
    private Application mApplication;

    public RoomDataSourceImpl(Application app) {
        mApplication = app;
    }


    /**
     * The argument is a WCloudHttp2Callback<Object>, which cannot be passed as
     * WCloudHttpCallback<WCloudDevList> because generics are invariant. So this call resolves to
     * the chaining overload of fetchHouseDevices further down, not the interface method below.
     */
    @Override
    public void fetchHouseAllData(int houseId, WCloudHttp2Callback<Object> wCloudHttp2Callback) {
        // Chain: devices -> groups -> rooms, then httpCompleteCallback
        fetchHouseDevices(houseId, wCloudHttp2Callback);
    }

    @Override
    public void fetchHouseDevices(int houseId, WCloudHttpCallback<WCloudDevList> resultCallback) {
        // The int id is turned into a string by concatenation, e.g. 12 becomes "12", because the
        // house API takes string ids.
        WCloudAPISDK.getHouseApi().getHouseDevices(houseId + "", new WCloudHttpCallback<WCloudDevList>() {
            @Override
            public void httpSuccessCallback(WCloudDevList wCloudThingList) {
                // A null result never reaches the merge below, because instanceof is false for
                // null, so this clear is the only local change on that path. An empty but non-null
                // list instead goes through updateDataFromDev, which hides or deletes rows one by
                // one.
                if (wCloudThingList == null) {
                    AppDatabase.getInstance(mApplication).deviceDao().clearCloudDevice(houseId);
                }
                updateDataBaseByHouseId(houseId, wCloudThingList);

                // The callback is optional. When present, it receives the raw cloud list after the
                // local merge has run.
                if (resultCallback != null) {
                    resultCallback.httpSuccessCallback(wCloudThingList);
                }
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                // On failure the local rows are left as they were.
                if (resultCallback != null) {
                    resultCallback.httpFailureCallback(argHTTPError);
                }
            }
        });
    }

    @Override
    public void fetchHouseGroups(int houseId, WCloudHttpCallback<WCloudGroupList> resultCallback) {

        WCloudAPISDK.getHouseApi().getHouseGroups(houseId + "", new WCloudHttpCallback<WCloudGroupList>() {
            @Override
            public void httpSuccessCallback(WCloudGroupList wCloudThingList) {
                // As with devices, a null result is handled only by this clear; an empty list
                // reaches updateDataFromGroups, which clears the same rows.
                if (wCloudThingList == null) {
                    AppDatabase.getInstance(mApplication).deviceDao().clearGroup(houseId);
                }
                updateDataBaseByHouseId(houseId, wCloudThingList);

                if (resultCallback != null) {
                    resultCallback.httpSuccessCallback(wCloudThingList);
                }
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                if (resultCallback != null) {
                    resultCallback.httpFailureCallback(argHTTPError);
                }
            }
        });

    }

    @Override
    public void fetchHouseRooms(int houseId, WCloudHttpCallback<WCloudRoomList> resultCallback) {
        WCloudAPISDK.getHouseApi().getHouseRooms(houseId + "", new WCloudHttpCallback<WCloudRoomList>() {
            @Override
            public void httpSuccessCallback(WCloudRoomList wCloudThingList) {
                // Only this clear runs for a null room list, because the dispatcher ignores null.
                if (wCloudThingList == null) {
                    AppDatabase.getInstance(mApplication).roomDao().clear(houseId);
                }
                updateDataBaseByHouseId(houseId, wCloudThingList);

                if (resultCallback != null) {
                    resultCallback.httpSuccessCallback(wCloudThingList);
                }
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                if (resultCallback != null) {
                    resultCallback.httpFailureCallback(argHTTPError);
                }
            }
        });
    }

    @Override
    public void fetchHouseAllRoomAndDevices(int houseId, WCloudHttpCallback<WCloudRoomInfoList> wCloudHttpCallback) {
        // The callback is handed straight to the SDK; nothing is written to the local database on
        // this path.
        WCloudAPISDK.getHouseApi().getHouseAllRoomAndDevices(houseId + "", wCloudHttpCallback);
    }


    /**
     * Chaining overload used by fetchHouseAllData. It applies the same device merge as the
     * interface method, then starts the group step instead of reporting data to the caller.
     */
    public void fetchHouseDevices(int houseId, WCloudHttp2Callback<Object> wCloudHttp2Callback) {
        WCloudAPISDK.getHouseApi().getHouseDevices(houseId + "", new WCloudHttpCallback<WCloudDevList>() {
            @Override
            public void httpSuccessCallback(WCloudDevList wCloudThingList) {
                if (wCloudThingList == null) {
                    AppDatabase.getInstance(mApplication).deviceDao().clearCloudDevice(houseId);
                }
                updateDataBaseByHouseId(houseId, wCloudThingList);

                // With a null callback the chain stops after devices, so groups and rooms are not
                // fetched.
                if (wCloudHttp2Callback != null) {
                    // This resolves to the WCloudHttp2Callback<Object> overload of
                    // fetchHouseGroups, which keeps the chain going.
                    fetchHouseGroups(houseId, wCloudHttp2Callback);
                }

            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                // A failure at any step ends the chain; the later steps never start and
                // httpCompleteCallback is not called.
                if (wCloudHttp2Callback != null) {
                    wCloudHttp2Callback.httpFailureCallback(argHTTPError);
                }
            }
        });
    }

    public void fetchHouseGroups(int houseId, WCloudHttp2Callback<Object> wCloudHttp2Callback) {
        WCloudAPISDK.getHouseApi().getHouseGroups(houseId + "", new WCloudHttpCallback<WCloudGroupList>() {
            @Override
            public void httpSuccessCallback(WCloudGroupList wCloudThingList) {
                if (wCloudThingList == null) {
                    AppDatabase.getInstance(mApplication).deviceDao().clearGroup(houseId);
                }
                updateDataBaseByHouseId(houseId, wCloudThingList);

                if (wCloudHttp2Callback != null) {
                    // This resolves to the chaining overload of fetchHouseRooms, the last step.
                    fetchHouseRooms(houseId, wCloudHttp2Callback);
                }

            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                if (wCloudHttp2Callback != null) {
                    wCloudHttp2Callback.httpFailureCallback(argHTTPError);
                }
            }
        });
    }

    public void fetchHouseRooms(int houseId, WCloudHttp2Callback<Object> wCloudHttp2Callback) {
        WCloudAPISDK.getHouseApi().getHouseRooms(houseId + "", new WCloudHttpCallback<WCloudRoomList>() {
            @Override
            public void httpSuccessCallback(WCloudRoomList wCloudThingList) {
                if (wCloudThingList == null) {
                    AppDatabase.getInstance(mApplication).roomDao().clear(houseId);
                }
                updateDataBaseByHouseId(houseId, wCloudThingList);

                if (wCloudHttp2Callback != null) {
                    // Completion carries no data; callers read the merged results from the local
                    // database.
                    wCloudHttp2Callback.httpCompleteCallback();
                }

            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                if (wCloudHttp2Callback != null) {
                    wCloudHttp2Callback.httpFailureCallback(argHTTPError);
                }
            }
        });

    }

    /**
     * Dispatch by runtime type to the matching merge routine. Null or any other type falls through
     * every branch and changes nothing.
     */
    void updateDataBaseByHouseId(int houseId, Object object) {

        if (object instanceof WCloudDevList) {
            updateDataFromDev(houseId, (WCloudDevList) object);
        } else if (object instanceof WCloudRoomList) {
            updateDataFromRooms(houseId, (WCloudRoomList) object);
        } else if (object instanceof WCloudGroupList) {
            updateDataFromGroups(houseId, (WCloudGroupList) object);
        }
    }

    private void updateDataFromGroups(int houseId, WCloudGroupList wCloudThingList) {
        // A missing or empty group list removes all group rows for the house and skips the merge.
        if (wCloudThingList == null || wCloudThingList.getList() == null || wCloudThingList.getList().size() == 0) {
            AppDatabase.getInstance(mApplication).deviceDao().clearGroup(houseId);
            return;
        }

        final List<DeviceDetail> deviceList = new ArrayList<>();
        for (WCloudGroupInfo wCloudGroupInfo : wCloudThingList.getList()) {
            DeviceDetail deviceDetail = new DeviceDetail();
            deviceDetail.setIcon(wCloudGroupInfo.getProductIcon());
            deviceDetail.setName(wCloudGroupInfo.getGroupName());
            deviceDetail.setProductKey(wCloudGroupInfo.getProductKey());
            deviceDetail.setHouseId(houseId);
            // The numeric group id is stored as a string so it can be compared with local device
            // ids through TextUtils.equals below.
            deviceDetail.setDeviceId(wCloudGroupInfo.getGroupId() + "");
            // Groups share the device table; this type value is what tells them apart from real
            // devices.
            deviceDetail.setDeviceType("zdk_group");
            deviceDetail.setBindTime(wCloudGroupInfo.getCreateTime());
            deviceDetail.setLabel(wCloudGroupInfo.getLabel());
            deviceDetail.setSort(wCloudGroupInfo.getSort());
            deviceDetail.setMac(wCloudGroupInfo.getMeshMac());
            // Any exception in the node list or extend-field parsing is swallowed. The group is
            // still saved, possibly without nodeJson or meshType.
            try {
                if (wCloudGroupInfo.getDeviceList() != null) {
                    StringBuilder builder = new StringBuilder();
                    // Empty ids are skipped and a comma follows each kept id. For example, ["a",
                    // "", "b"] builds "a,b,", and the trailing comma is cut to give "a,b". If
                    // every id is empty, "" is stored unchanged.
                    for (String id : wCloudGroupInfo.getDeviceList()) {
                        if (!TextUtils.isEmpty(id)) {
                            builder.append(id);
                            builder.append(",");
                        }
                    }
                    String json = builder.toString();
                    deviceDetail.setNodeJson(json.isEmpty() ? json : json.substring(0, json.length() - 1));
                }


                if (wCloudGroupInfo.getExtendField() != null) {
                    // The extend field is serialised and parsed again so that whatever form it has
                    // becomes a CloudBleDev; only its pid is kept, as the mesh type.
                    CloudBleDev bleDev = GsonUtils.fromJson(GsonUtils.toJson(wCloudGroupInfo.getExtendField()), CloudBleDev.class);
                    deviceDetail.setMeshType(bleDev.getPid());
                }
            } catch (Exception e) {

            }

            // Only groups without a mesh MAC take their switch state from the cloud. For groups
            // with a MAC, the local state may be copied in during the merge.
            if (TextUtils.isEmpty(wCloudGroupInfo.getMeshMac())) {
                deviceDetail.setSwitchStatus(wCloudGroupInfo.getPowerSwitch());
            }

            deviceList.add(deviceDetail);
        }

        // Reading local groups, deleting stale ones and inserting the new list happen in one
        // transaction, so no reader sees a half-merged set.
        AppDatabase.getInstance(mApplication).runInTransaction(() -> {
            DeviceDao deviceDao = AppDatabase.getInstance(mApplication).deviceDao();
            List<DeviceDetail> localList = deviceDao.loadAllGroupByHouseId(houseId);
            if (deviceList.isEmpty()) {
                deviceDao.clearGroup(houseId);
            } else {
                List<DeviceDetail> willDeleteList = new ArrayList<>();
                for (DeviceDetail localDetail : localList) {
                    boolean hasDeleteDevice = true;
                    for (DeviceDetail netDetail : deviceList) {
                        // Matching is by device id only; with both lists nested, the cost is local
                        // count times cloud count.
                        if (TextUtils.equals(localDetail.getDeviceId(), netDetail.getDeviceId())) {
                            hasDeleteDevice = false;
                            // For a matched group whose local row has a MAC, the cloud values are
                            // overwritten with the local online and switch state, so the live
                            // state survives the refresh.
                            if (!TextUtils.isEmpty(localDetail.getMac())) {
                                netDetail.setOnline(localDetail.getOnline());
                                netDetail.setSwitchStatus(localDetail.getSwitchStatus());
                            }
                        }
                    }
                    // Local groups whose id is missing from the cloud list are deleted. Matched
                    // ones stay and are written again by the insert below.
                    if (hasDeleteDevice) {
                        LogUtils.d("设备不在新数据列表中，加入删除列表", localDetail.getName());
                        willDeleteList.add(localDetail);
                    }
                }
                if (!willDeleteList.isEmpty()) {
                    LogUtils.d("删除多余的数据条数:", willDeleteList.size());
                    deviceDao.deleteDeviceList(willDeleteList);
                }
            }
            if (!deviceList.isEmpty()) {
                deviceDao.insertDevices(deviceList);
            }
        });
    }

    private void updateDataFromRooms(int houseId, WCloudRoomList wCloudThingList) {
        // A missing or empty room list clears the house's rooms and returns.
        if (wCloudThingList == null || wCloudThingList.getList() == null || wCloudThingList.getList().size() == 0) {
            AppDatabase.getInstance(mApplication).roomDao().clear(houseId);
            return;
        }
        final List<RoomDetail> roomList = new ArrayList<>();

        for (WCloudRoomInfo info : wCloudThingList.getList()) {
            RoomDetail detail = new RoomDetail().convert(info);
            detail.setHouseId(houseId);
            roomList.add(detail);
        }
        // Rooms are not merged: every room of the house is cleared and the cloud list is inserted
        // in its place, so any local-only room data is lost.
        AppDatabase.getInstance(mApplication).roomDao().clear(houseId);
        if (roomList.size() > 0) {
            AppDatabase.getInstance(mApplication).roomDao().insertRoom(roomList);
        }
    }

    private void updateDataFromDev(int houseId, WCloudDevList wCloudThingList) {
        // A missing or empty device list sends every local device of the house to
        // deleteLocalDevices, including local_ble rows, which the merge below skips.
        if (wCloudThingList == null || wCloudThingList.getList() == null || wCloudThingList.getList().size() == 0) {
            AppDatabase db = AppDatabase.getInstance(mApplication);
            List<DeviceDetail> oldDeviceList = db.deviceDao().loadAllDevicesByHouseId(houseId);
            deleteLocalDevices(oldDeviceList);
            return;
        }
        final List<DeviceDetail> deviceList = new ArrayList<>();

        for (WCloudHomeDevice info : wCloudThingList.getList()) {
            DeviceDetail tmp = new DeviceDetail().convert(info);
            tmp.setHouseId(houseId);
            // Duplicates, as judged by DeviceDetail.equals, are dropped, and the first occurrence
            // is kept.
            if (!deviceList.contains(tmp)) {
                deviceList.add(tmp);
            }
        }

        AppDatabase.getInstance(mApplication).runInTransaction(() -> {
            DeviceDao deviceDao = AppDatabase.getInstance(mApplication).deviceDao();
            List<DeviceDetail> localList = deviceDao.loadAllDevicesByHouseId(houseId);
            if (deviceList.isEmpty()) {
                deleteLocalDevices(localList);
            } else {
                for (DeviceDetail netDetail : deviceList) {
                    // Every cloud device starts with online "-1". Matched devices then take the
                    // local value, so only devices new to this house keep "-1".
                    netDetail.setOnline("-1");
                }

                List<DeviceDetail> willDeleteList = new ArrayList<>();
                for (DeviceDetail localDetail : localList) {
                    // Local rows of type "local_ble" are never deleted by this merge and never
                    // give their state to a cloud row.
                    if ("local_ble".equalsIgnoreCase(localDetail.getDeviceType())) continue;
                    boolean hasDeleteDevice = true;
                    for (DeviceDetail netDetail : deviceList) {
                        if (TextUtils.equals(localDetail.getDeviceId(), netDetail.getDeviceId())) {
                            hasDeleteDevice = false;
                            // Keep the locally known online and switch state
                            netDetail.setOnline(localDetail.getOnline());
                            netDetail.setSwitchStatus(localDetail.getSwitchStatus());
                            // After the local switch state is copied, a type "4" device whose mesh
                            // type starts with "02" has its switch status forced to -1. For
                            // example, a meshType beginning "01" keeps the local value, and a null
                            // meshType is left alone.
                            if ("4".equalsIgnoreCase(netDetail.getDeviceType())) {
                                String meshType = netDetail.getMeshType();
                                if (meshType != null && meshType.startsWith("02")) {
                                    netDetail.setSwitchStatus(-1);
                                }
                            }
                        }
                    }
                    // Stale local devices go to deleteLocalDevices rather than a plain delete, so
                    // mesh products are kept as hidden rows.
                    if (hasDeleteDevice) {
                        LogUtils.d("设备不在新数据列表中，加入删除列表", localDetail.getName());
                        willDeleteList.add(localDetail);
                    }
                }

                if (!willDeleteList.isEmpty()) {
                    LogUtils.d("删除多余的数据条数:", willDeleteList.size());
                    deleteLocalDevices(willDeleteList);
                }
            }

            LogUtils.d("处理完数据了 deviceList");
            // All cloud devices are written, both new ones and those that took state from local
            // rows, inside the same transaction as the deletions.
            deviceDao.insertDevices(deviceList);
        });
    }

    // BLE mesh devices are only hidden; all others are deleted
    private void deleteLocalDevices(List<DeviceDetail> oldDeviceList) {
        // A null or empty list is a no-op. Each row is then handled on its own, with one update or
        // delete per device.
        if (oldDeviceList == null || oldDeviceList.isEmpty()) return;
        for (int i = 0; i < oldDeviceList.size(); i++) {
            DeviceDetail d = oldDeviceList.get(i);

            if (Product.isBleMeshProduct(d.getDeviceType())) {
                // Mesh rows are updated in place with the visibility flag set to 1 instead of
                // being removed, so their rows remain in the table.
                d.setIsVisible(1);
                AppDatabase.getInstance(mApplication).deviceDao().updateDevice(d);
            } else {
                // Other devices are deleted by id, so any local row sharing that id goes too.
                AppDatabase.getInstance(mApplication).deviceDao().deleteById(d.getDeviceId());
            }
        }
    }

    @Override
    public void deleteRoomById(int houseId, final int roomId, final WCloudHttpCallback<Object> callback) {
        // The callback is called without a null check on both paths, so callers must pass one.
        WCloudAPISDK.getRoomApi().deleteRoom(houseId + "", roomId + "", new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object o) {
                // After the cloud delete succeeds, the house's room count drops by one and the
                // room row is removed. Device rows that refer to the room are not touched here.
                AppDatabase.getInstance(mApplication).houseDao().roomNumUpdate(-1, houseId);
                AppDatabase.getInstance(mApplication).roomDao().deleteRoomById(roomId);
                callback.httpSuccessCallback(o);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                callback.httpFailureCallback(argHTTPError);
            }
        });
    }

    @Override
    public void createNewRoom(int houseId, String roomName, final WCloudHttpCallback<WCloudRoomInfoList.WCloudRoomInfo> callback) {
        // No local room is inserted; the new room reaches the database only through a later
        // fetchHouseRooms.
        WCloudAPISDK.getRoomApi().createNewRoom(houseId + "", roomName, new WCloudHttpCallback<WCloudRoomInfoList.WCloudRoomInfo>() {
            @Override
            public void httpSuccessCallback(WCloudRoomInfoList.WCloudRoomInfo argRoomInfoList) {
                callback.httpSuccessCallback(argRoomInfoList);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                callback.httpFailureCallback(argHTTPError);
            }
        });
    }

    @Override
    public void modifyRoomOrder(List<WCloudRoomOrderInfo> orderInfoList, final WCloudHttpCallback<Object> callback) {
        // The order goes straight to the SDK, and local rooms are not reordered.
        WCloudAPISDK.getRoomApi().updateRoomOrder(orderInfoList, callback);
    }

    @Override
    public void modifyRoomName(final int houseId, final int roomId, final String roomName, final WCloudHttpCallback<Object> callback) {
        WCloudAPISDK.getRoomApi().updateRoomName(houseId + "", roomId + "", roomName, new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object o) {
                // Both the room row and the room name copied onto device rows in that room are
                // updated. Note that the two DAO methods take id and name in opposite orders.
                AppDatabase.getInstance(mApplication).roomDao().updateName(roomId, roomName);
                AppDatabase.getInstance(mApplication).deviceDao().updateRoomName(roomName, roomId);
                callback.httpSuccessCallback(o);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                callback.httpFailureCallback(argHTTPError);
            }
        });
    }


    @Override
    public void sortThing(String houseId, String thingType, List<WCloudThingSort> data, final WCloudHttpCallback<Object> callback) {
        // The house id arrives already as a string here. The new order is only sent to the cloud;
        // no local sort field is changed.
        WCloudAPISDK.getHouseApi().updateHouseThingSort(houseId, thingType, data, new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object o) {
                callback.httpSuccessCallback(o);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                callback.httpFailureCallback(argHTTPError);
            }
        });
    }

    @Override
    public void getHouseDetail(final String houseId, final WCloudHttpCallback<WCloudFamilyDetail> callback) {
        // This is a plain relay; the house detail is not cached locally.
        WCloudAPISDK.getHouseApi().getHouseDetailInfo(houseId, new WCloudHttpCallback<WCloudFamilyDetail>() {
            @Override
            public void httpSuccessCallback(WCloudFamilyDetail o) {
                callback.httpSuccessCallback(o);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                callback.httpFailureCallback(argHTTPError);
            }
        });
    }

}
