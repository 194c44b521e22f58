/*
 * Rooms, devices and groups of a house are served from two sources. Reads come from the local
 * database's DAOs, returned as LiveData or as plain lists. Network calls go through the
 * RoomDataSource, and each SDK success or failure is turned into a ViewState passed to an
 * OnViewStateCallback. A few network successes also write locally: creating a room adjusts the
 * house's room count and inserts the room, and a room reorder saves the renumbered rooms. A
 * successful sort starts a refetch of the sorted list before reporting success.
 */
package com.lanmenex.syretro.data.repository.room;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.HouseDetail;
import com.lanmenex.syretro.data.database.entity.RoomAndDeviceList;
import com.lanmenex.syretro.data.database.entity.RoomDetail;
import com.lanmenex.syretro.data.repository.BaseRepository;
import com.lanmenex.syretro.data.repository.room.source.RoomDataSource;
import com.lanmenex.syretro.sdk.family.entity.WCloudDevList;
import com.lanmenex.syretro.sdk.family.entity.WCloudFamilyDetail;
import com.lanmenex.syretro.sdk.family.entity.WCloudGroupList;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfoList;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomList;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomOrderInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudThingSort;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttp2Callback;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

import java.util.ArrayList;
import java.util.List;

public class RoomRepository extends BaseRepository {

    /**
     * Network source for house, room and device requests.
     */
    private final RoomDataSource mDataSource;
    /**
     * Local database. Its DAOs answer the read methods, and a few network successes write to it.
     */
    private final AppDatabase mDatabase;
    private MutableLiveData<ViewState<?>> mNetState=new MutableLiveData<>();

    public RoomRepository(RoomDataSource dataSource, AppDatabase database) {
        mDataSource = dataSource;
        mDatabase = database;
    }

    /**
     * The device DAO's LiveData is returned directly. No network request is made by any of the
     * read methods.
     */
    public LiveData<List<DeviceDetail>> loadAllDeviceFromDao(int houseId, final int roomId) {
        return mDatabase.deviceDao().loadAllDeviceByRoomId(houseId, roomId);
    }

    public LiveData<Integer> getDeviceCountFromDao(int houseId) {
        return mDatabase.deviceDao().getDeviceCount(houseId);
    }
    public LiveData<RoomAndDeviceList> getRoomAndDeviceList(int roomId,int houseId){
        return mDatabase.roomDao().loadRoomAndDeviceListById(roomId,houseId);
    }

    public LiveData<RoomDetail> getRoomById(int roomId){
        return mDatabase.roomDao().loadRoomById(roomId);
    }
    /**
     * Unlike getRoomById, this returns the row itself rather than LiveData, so the result is ready
     * when the call returns.
     */
    public RoomDetail getDeviceRoomById(int roomId){
        return mDatabase.roomDao().getRoomById(roomId);
    }

    public LiveData<List<RoomAndDeviceList>> getAllRoomAndDeviceList(int houseId){

        return  mDatabase.roomDao().loadAllRoomAndDeviceListById(houseId);
    }
    //获取当前房子的所有单品和群组列表
    public LiveData<List<DeviceDetail>> getAllDeviceListOrder(int houseId){

        return  mDatabase.deviceDao().loadLiveDataAllDevicesByHouseId(houseId);
    }
    //获取房子的所有单品
    public LiveData<List<DeviceDetail>> getDeviceListOrder(int houseId){

        return  mDatabase.deviceDao().loadLiveDataDevicesByHouseId(houseId);
    }
    //获取房子的所有群组
    public LiveData<List<DeviceDetail>> getGroupListOrder(int houseId){

        return  mDatabase.deviceDao().loadLiveDataGroupByHouseId(houseId);
    }
     //获取当前房子的所有mesh设备和群组
    public List<DeviceDetail> getBleMeshDeviceOrder(int houseId){

        // The DAO result is returned as a plain list rather than LiveData, so the query runs
        // within this call. The two methods below do the same.
        return  mDatabase.deviceDao().loadLiveDataAllDevicesByHouseIdAndType(houseId);
    }
    //获取房子的所有mesh群组
    public List<DeviceDetail> getBleMeshGroups(int houseId){

        return  mDatabase.deviceDao().loadLiveMeshGroupsByHouseId(houseId);
    }
    //获取房子的所有mesh设备
    public List<DeviceDetail> getBleMeshDevs(int houseId){

        return  mDatabase.deviceDao().loadLiveMeshDevByHouseId(houseId);
    }


    public LiveData<List<DeviceDetail>> getAllOtherDeviceByRoomId(int houseId,int roomId){

        return  mDatabase.deviceDao().loadAllOtherDeviceByRoomId(houseId,roomId);
    }

    public LiveData<List<RoomDetail>> getAllRoomById(int houseId){
        return mDatabase.roomDao().loadAllRoomByHouseId(houseId);
    }

    public LiveData<List<RoomDetail>> loadAllRoomOrderByHouseId(int houseId){
        return mDatabase.roomDao().loadAllRoomOrderByHouseId(houseId);
    }

    /**
     * Converts the network room-and-device list into a HouseDetail with HouseDetail.convert.
     * Nothing is written to the database here.
     */
    public void fetchHouseAllRoomAndDevicesConvert(int houseId, final OnViewStateCallback<HouseDetail> callback)
    {
        mDataSource.fetchHouseAllRoomAndDevices(houseId, new WCloudHttpCallback<WCloudRoomInfoList>() {
            @Override
            public void httpSuccessCallback(WCloudRoomInfoList argRoomInfoList) {
                HouseDetail houseDetail = new HouseDetail().convert(argRoomInfoList);
                callback.onCallback(ViewState.ofSuccess(houseDetail));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                // The SDK error's code and message are copied into ViewState.ofError. Every
                // network method below reports failures this way.
                callback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }
        });
    }
    public void fetchHouseDevs(int houseId, final OnViewStateCallback<WCloudDevList> callback)
    {
        mDataSource.fetchHouseDevices(houseId, new WCloudHttpCallback<WCloudDevList>() {
            @Override
            public void httpSuccessCallback(WCloudDevList devList) {
                callback.onCallback(ViewState.ofSuccess(devList));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                callback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }
        });
    }

    /**
     * The house id arrives as a String and is parsed with Integer.parseInt only for the refetch. A
     * non-numeric id therefore throws inside the success callback, before the caller is told of
     * success. The type must be non-null because equals is called on it.
     */
    public void sortThing(String houseId, final String type, final List<WCloudThingSort> thingSorts, final  OnViewStateCallback<Object> callback)
    {
        mDataSource.sortThing(houseId, type, thingSorts, new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object result) {
                // Picks which list to refetch after the server accepts the new order. For example,
                // type "room" with houseId "12" leads to fetchHouseRooms(12, null). Any type other
                // than the three listed gets no refetch.
                if(type.equals("device"))
                {
                    // The refetch gets a null callback, so nothing here sees its result. Success
                    // is reported right after the refetch starts, without waiting for it.
                    mDataSource.fetchHouseDevices(Integer.parseInt(houseId),null);
                } else if (type.equals("device_group"))
                {
                    mDataSource.fetchHouseGroups(Integer.parseInt(houseId),null);
                } else if (type.equals("room"))
                {
                    mDataSource.fetchHouseRooms(Integer.parseInt(houseId),null);
                }
                callback.onCallback(ViewState.ofSuccess(result));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                callback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }
        });
    }

    public void getHouseDetail(String houseId, final OnViewStateCallback<WCloudFamilyDetail> callback)
    {
        mDataSource.getHouseDetail(houseId, new WCloudHttpCallback<WCloudFamilyDetail>() {
            @Override
            public void httpSuccessCallback(WCloudFamilyDetail familyDetail) {
                callback.onCallback(ViewState.ofSuccess(familyDetail));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                callback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }
        });
    }
    public void fetchHouseGroups(int houseId, final OnViewStateCallback<WCloudGroupList> callback)
    {
        mDataSource.fetchHouseGroups(houseId, new WCloudHttpCallback<WCloudGroupList>() {
            @Override
            public void httpSuccessCallback(WCloudGroupList groupList) {
                callback.onCallback(ViewState.ofSuccess(groupList));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                callback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }
        });
    }
    public void fetchHouseRooms(int houseId, final OnViewStateCallback<WCloudRoomList> callback)
    {
        mDataSource.fetchHouseRooms(houseId, new WCloudHttpCallback<WCloudRoomList>() {
            @Override
            public void httpSuccessCallback(WCloudRoomList roomList) {
                callback.onCallback(ViewState.ofSuccess(roomList));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                callback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }
        });
    }
    /**
     * Uses the two-stage callback. Per-item success data is ignored, and success is reported only
     * on completion, using the same HouseDetail that was passed in. Nothing in this method changes
     * that object.
     */
    public void fetchHouseAllThingConvert(final HouseDetail houseDetail, final OnViewStateCallback<HouseDetail> callback) {

        mDataSource.fetchHouseAllData(houseDetail.getHouseId(), new WCloudHttp2Callback<Object>() {
            @Override
            public void httpSuccessCallback(Object data) {

            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                callback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }

            @Override
            public void httpCompleteCallback() {
                Log.e("httpCompleteCallback:","0000000");
                // The caller receives its own HouseDetail back, so any refresh of its contents
                // must happen elsewhere.
                callback.onCallback(ViewState.ofSuccess(houseDetail));
            }
        });
    }
    /**
     * With this int overload, only failures reach the caller. Completion is just logged, and
     * success data is ignored, so the callback never receives a success.
     */
    public void fetchHouseAllThingConvert(int houseId, final OnViewStateCallback<HouseDetail> callback) {

        mDataSource.fetchHouseAllData(houseId, new WCloudHttp2Callback<Object>() {
            @Override
            public void httpSuccessCallback(Object data) {

            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                callback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }

            @Override
            public void httpCompleteCallback() {
                Log.e("httpCompleteCallback:","00000001");
            }
        });
    }
    public void fetchHouseAllRoomAndDevices(int houseId, final OnViewStateCallback<WCloudRoomInfoList> callback) {
        // Only a positive house id reaches the network. For example, 0 or -3 gets an immediate
        // error with code -1 and "house id error", and no request is sent.
        if (houseId > 0) {
            mDataSource.fetchHouseAllRoomAndDevices(houseId, new WCloudHttpCallback<WCloudRoomInfoList>() {
                @Override
                public void httpSuccessCallback(WCloudRoomInfoList argRoomInfoList) {
                    callback.onCallback(ViewState.ofSuccess(argRoomInfoList));
                }

                @Override
                public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                    callback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
                }
            });
        } else {
            callback.onCallback(ViewState.ofError(-1, "house id error"));
        }
    }

    public void deleteRoomById(int houseId, final int id, final OnViewStateCallback<Object> callback) {
        mDataSource.deleteRoomById(houseId, id, new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object respBean) {
                // Success carries a fresh placeholder Object, not the server response. No database
                // row is removed here.
                callback.onCallback(ViewState.ofSuccess(new Object()));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                callback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }
        });
    }

    public void createNewRoom(final int houseId, String name, final OnViewStateCallback<WCloudRoomInfoList.WCloudRoomInfo> callback) {
        mDataSource.createNewRoom(houseId, name, new WCloudHttpCallback<WCloudRoomInfoList.WCloudRoomInfo>() {
            @Override
            public void httpSuccessCallback(WCloudRoomInfoList.WCloudRoomInfo roomInfo) {
                // roomNumUpdate is given 1 and the house id, and then the converted room is
                // inserted. Both writes happen before the callback, so DAO observers can see the
                // new room by the time the caller hears of success.
                mDatabase.houseDao().roomNumUpdate(1, houseId);
                mDatabase.roomDao().insertRoom(new RoomDetail().convert(roomInfo));
                callback.onCallback(ViewState.ofSuccess(roomInfo));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                callback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));

            }
        });
    }

    public void modifyRoomName(final int houseId, int roomId, final String roomName, final OnViewStateCallback<String> callback) {
        mDataSource.modifyRoomName(houseId, roomId, roomName, new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object respBean) {
                // Success carries the name that was requested, not the server response. The local
                // room row is not renamed here.
                callback.onCallback(ViewState.ofSuccess(roomName));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }

    /**
     * Order numbers come from list position and start at 1, so a list [A, B, C] is sent as A→1,
     * B→2, C→3.
     */
    public void modifyRoomOrder(final List<RoomDetail> roomList, final OnViewStateCallback<Object> callback) {
        List<WCloudRoomOrderInfo> list = new ArrayList<WCloudRoomOrderInfo>();
        for (int i = 0; i < roomList.size(); i++) {
            RoomDetail room = roomList.get(i);
            WCloudRoomOrderInfo orderInfo = new WCloudRoomOrderInfo();
            orderInfo.setRoomId(room.getRoomId());
            orderInfo.setOrderNumber(i + 1);
            // Writes the new number into the caller's RoomDetail right away. The objects saved on
            // success therefore already carry it. On failure, the in-memory objects keep the new
            // numbers even though the database does not.
            room.setOrderNum(orderInfo.getOrderNumber());
            list.add(orderInfo);
        }
        mDataSource.modifyRoomOrder(list, new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object respBean) {
                // The database is updated only after the server accepts the order, using the same
                // renumbered objects.
                mDatabase.roomDao().updateRooms(roomList);
                callback.onCallback(ViewState.ofSuccess(respBean));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }


}
