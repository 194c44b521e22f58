/*
 * Runs house operations against the WCloudAPISDK house and device APIs and, after a successful
 * list, create, delete, rename or address change, mirrors the result into the local database
 * through houseDao before passing the server response on. Each method wraps the caller's callback
 * in an anonymous WCloudHttpCallback. Failures never touch the database: they are forwarded
 * unchanged to WCloudHttpCallback callers, or turned into ViewState.ofError with the error code
 * and message for OnViewStateCallback callers. The statistics and OTA-list calls only pass results
 * through.
 */
package com.lanmenex.syretro.data.repository.house.source;

import android.app.Application;
import android.text.TextUtils;

import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.HouseDetail;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceFirmwareInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

import java.util.ArrayList;
import java.util.List;

public class HouseDataSourceImpl implements HouseDataSource {

    /**
     * Used only to look up the AppDatabase instance.
     */
    private Application mApplication;

    public HouseDataSourceImpl(Application context) {
        mApplication = context;
    }

    @Override
    public void fetchHouseList(WCloudHttpCallback<List<WCloudHouseInfo>> callback) {
        WCloudAPISDK.getHouseApi().getHouseList(new WCloudHttpCallback<List<WCloudHouseInfo>>() {
            @Override
            public void httpSuccessCallback(List<WCloudHouseInfo> response) {
                // Splits houses into those whose user id equals the owner id and the rest, keeping
                // server order inside each group; for example server order [A shared, B own, C
                // shared] becomes [B, A, C]. TextUtils.equals counts two null ids as equal, so
                // such a house lands in the first group.
                List<WCloudHouseInfo> myHouseList = new ArrayList<>();
                List<WCloudHouseInfo> sharedHouseList = new ArrayList<>();
                for (WCloudHouseInfo info : response) {
                    if (TextUtils.equals(info.getUserId(), info.getOwnerId())) {
                        myHouseList.add(info);
                    } else {
                        sharedHouseList.add(info);
                    }
                }
                // Reorders the server's own list in place, so the same list object reaches the
                // caller already sorted, and it must be mutable for clear and addAll to work.
                response.clear();
                response.addAll(myHouseList);
                response.addAll(sharedHouseList);

                List<HouseDetail> detailList = new ArrayList<>();
                for (WCloudHouseInfo info : response) {
                    HouseDetail houseDetail = new HouseDetail().convert(info);
                    detailList.add(houseDetail);
                }
                // Clearing and inserting inside one transaction replaces the stored houses as a
                // unit, so houses dropped on the server disappear locally and no reader sees an
                // empty table between the two steps; if the insert fails, the clear is rolled
                // back.
                AppDatabase.getInstance(mApplication).runInTransaction(() -> {
                    AppDatabase.getInstance(mApplication).houseDao().clear();
                    AppDatabase.getInstance(mApplication).houseDao().insertHouse(detailList);
                });
                // Called only after the database write has finished, so code reacting to the
                // callback sees the new house table.
                callback.httpSuccessCallback(response);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void getHouseStatistic(WCloudHttpCallback<WCloudHouseInfo> callback, String... ids) {
        // The varargs ids are forwarded as the API's last argument.
        WCloudAPISDK.getHouseApi().getHouseStatistic(new WCloudHttpCallback<WCloudHouseInfo>() {
            @Override
            public void httpSuccessCallback(WCloudHouseInfo response) {
                callback.httpSuccessCallback(response);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        }, ids);
    }

    @Override
    public void createHouse(String houseName, WCloudHttpCallback<WCloudHouseInfo> callback) {
        // Passes an empty second argument and a null room list, unlike the overload below, which
        // passes the room names.
        WCloudAPISDK.getHouseApi().createNewHouse(houseName, "", null, new WCloudHttpCallback<WCloudHouseInfo>() {
            @Override
            public void httpSuccessCallback(WCloudHouseInfo response) {
                // The new house is stored before the caller is notified.
                AppDatabase.getInstance(mApplication).houseDao().insertHouse(new HouseDetail().convert(response));
                callback.httpSuccessCallback(response);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void createHouse(String houseName, List<String> roomNames, OnViewStateCallback<WCloudHouseInfo> callback) {
        WCloudAPISDK.getHouseApi().createNewHouse(houseName, "", roomNames, new WCloudHttpCallback<WCloudHouseInfo>() {
            @Override
            public void httpSuccessCallback(WCloudHouseInfo response) {
                HouseDetail houseDetail = new HouseDetail().convert(response);
                // The room count comes from the names sent rather than the response, e.g.
                // ["Kitchen", "Bedroom"] gives 2, and a null or empty list gives 0.
                houseDetail.setRoomNum((roomNames != null && !roomNames.isEmpty()) ? roomNames.size() : 0);
                AppDatabase.getInstance(mApplication).houseDao().insertHouse(houseDetail);
                callback.onCallback(ViewState.ofSuccess(response));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }

    @Override
    public void deleteHouse(int houseId, WCloudHttpCallback<Object> callback) {
        // The API takes the id as a String, while the local delete below uses the original int.
        String houseIdString = houseId + "";
        WCloudAPISDK.getHouseApi().deleteHouse(houseIdString, new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object response) {
                AppDatabase.getInstance(mApplication).houseDao().deleteHouseById(houseId);
                callback.httpSuccessCallback(response);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void modifyHouseName(HouseDetail houseDetail, String newName, OnViewStateCallback<Object> callback) {
        WCloudAPISDK.getHouseApi().updateHouseName(newName, houseDetail.getHouseId() + "", new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object response) {
                // The caller's HouseDetail object is changed only after the server accepts the new
                // name, so on failure it keeps the old value.
                houseDetail.setName(newName);
                AppDatabase.getInstance(mApplication).houseDao().updateHouse(houseDetail);
                callback.onCallback(ViewState.ofSuccess(response));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }

    @Override
    public void modifyHouseAddress(HouseDetail houseDetail, String newAddress, OnViewStateCallback<Object> callback) {
        WCloudAPISDK.getHouseApi().updateHouseAddress(newAddress, houseDetail.getHouseId() + "", new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object response) {
                // Same order as the rename: update the passed object, persist it, then notify.
                houseDetail.setAddress(newAddress);
                AppDatabase.getInstance(mApplication).houseDao().updateHouse(houseDetail);
                callback.onCallback(ViewState.ofSuccess(response));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }

    @Override
    public void fetchDeviceOTAListInfo(String houseId, OnViewStateCallback<List<WCloudDeviceFirmwareInfo>> callback) {

        // The house id is passed through as a String, and the firmware list is not stored locally.
        WCloudAPISDK.getDeviceApi().getFirmwareListInHouse(houseId, new WCloudHttpCallback<List<WCloudDeviceFirmwareInfo>>() {
            @Override
            public void httpSuccessCallback(List<WCloudDeviceFirmwareInfo> response) {
                callback.onCallback(ViewState.ofSuccess(response));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });

    }

}
