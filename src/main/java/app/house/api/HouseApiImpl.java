/*
 * Implements the house calls of IHouseApi by turning each call's arguments into a request on the
 * default service of the NetworkManager singleton and enqueueing it. Each method wraps the
 * caller's WCloudHttpCallback in a BaseCallback that forwards onSuccess to httpSuccessCallback and
 * onFailure to httpFailureCallback, or hands the callback to BaseCallback.convertCallback. Lists
 * of room names or house ids are flattened into comma-joined strings before they are sent. The
 * class has no fields and keeps no state between calls, so its methods need no particular order.
 * Results reach the caller only through the callback, never through a return value.
 */
package app.house.api;

import android.text.TextUtils;

import com.lanmenex.syretro.sdk.api.IHouseApi;
import com.lanmenex.syretro.sdk.common.entity.WCloudListInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudDevList;
import com.lanmenex.syretro.sdk.family.entity.WCloudFamilyDetail;
import com.lanmenex.syretro.sdk.family.entity.WCloudGroupList;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseDetail;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfoList;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomList;
import com.lanmenex.syretro.sdk.family.entity.WCloudThingSort;
import com.lanmenex.syretro.sdk.network.NetworkManager;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseApiImpl implements IHouseApi {
    @Override
    public void createNewHouse(String houseName, String houseAddress, List<String> roomList, WCloudHttpCallback<WCloudHouseInfo> httpBack) {
        // A null callback makes the method return before any request is built, so nothing is sent
        // to the server.
        if (httpBack == null) return;
        // A null room list is treated as empty, which yields an empty room_list string instead of
        // a NullPointerException on size().
        if (roomList == null) roomList = Collections.emptyList();
        StringBuilder builder = new StringBuilder();
        int size = roomList.size();
        // Joins room names with a comma between items and none after the last: ["Kitchen", "Bed"]
        // gives "Kitchen,Bed", and a single name gives just that name. A name that itself contains
        // a comma is not escaped, so it reads as two rooms in the joined string.
        for (int i = 0; i < size; i++) {
            builder.append(roomList.get(i));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        Map<String, Object> params = new HashMap<>();
        // HashMap accepts null values, so a null name or address is stored as null rather than
        // left out.
        params.put("name", houseName);
        params.put("address", houseAddress);

        // room_list is always present in the request, as "" when there are no rooms.
        params.put("room_list", builder.toString());

        //创建家庭
        NetworkManager.getInstance().getDefaultService().createHouse(params).enqueue(new BaseCallback<WCloudHouseInfo>() {
            @Override
            public void onSuccess(WCloudHouseInfo data) {
                // The decoded WCloudHouseInfo is passed on unchanged.
                httpBack.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                httpBack.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void deleteHouse(String houseId, WCloudHttpCallback<Object> listener) {
        // Same early return as createNewHouse: with a null listener no request is made.
        if (listener == null) return;
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("houseId", houseId);
        // Only the house id is passed to the service call.
        NetworkManager.getInstance().getDefaultService()
                .deleteHouse(houseId)
                .enqueue(new BaseCallback<Object>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        listener.httpFailureCallback(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        listener.httpSuccessCallback(data);
                    }
                });
    }

    /**
     * Requests through getHouseDetail and yields a WCloudHouseDetail; getHouseDetailInfo below
     * uses getFamilyDetail and yields a WCloudFamilyDetail instead.
     */
    @Override
    public void fetchHouseDetailInfo(String houseId, WCloudHttpCallback<WCloudHouseDetail> listener) {
        NetworkManager.getInstance().getDefaultService()
                .getHouseDetail(houseId)
                .enqueue(new BaseCallback<WCloudHouseDetail>() {
                    @Override
                    public void onSuccess(WCloudHouseDetail data) {
                        listener.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        listener.httpFailureCallback(error);
                    }
                });
    }

    @Override
    public void getHouseDetailInfo(String houseId, WCloudHttpCallback<WCloudFamilyDetail> callback) {
        NetworkManager.getInstance().getDefaultService()
                .getFamilyDetail(houseId)
                .enqueue(new BaseCallback<WCloudFamilyDetail>() {
                    @Override
                    public void onSuccess(WCloudFamilyDetail data) {
                        // With a null callback the request is still sent and its result is
                        // dropped, unlike createNewHouse, which sends nothing in that case.
                        if (callback != null) {
                            callback.httpSuccessCallback(data);
                        }
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        if (callback != null) {
                            callback.httpFailureCallback(error);

                        }
                    }
                });
    }

    @Override
    public void getHouseDevices(String houseId, WCloudHttpCallback<WCloudDevList> callback) {
        // The fixed second argument "device" is passed beside the house id; getHouseGroups and
        // getHouseRooms pass "device_group" and "room" in the same position to their own service
        // calls.
        NetworkManager.getInstance().getDefaultService()
                .getHouseDevices(houseId,"device")
                .enqueue(new BaseCallback<WCloudDevList>() {
                    @Override
                    public void onSuccess(WCloudDevList data) {
                        if (callback != null) {
                            callback.httpSuccessCallback(data);
                        }
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        if (callback != null) {
                            callback.httpFailureCallback(error);

                        }
                    }
                });
    }


    @Override
    public void getHouseGroups(String houseId, WCloudHttpCallback<WCloudGroupList> callback) {
        // Same shape as getHouseDevices, with "device_group" as the fixed second argument and a
        // WCloudGroupList as the result.
        NetworkManager.getInstance().getDefaultService()
                .getHouseGroups(houseId,"device_group")
                .enqueue(new BaseCallback<WCloudGroupList>() {
                    @Override
                    public void onSuccess(WCloudGroupList data) {
                        if (callback != null) {
                            callback.httpSuccessCallback(data);
                        }
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        if (callback != null) {
                            callback.httpFailureCallback(error);

                        }
                    }
                });
    }

    @Override
    public void getHouseList(WCloudHttpCallback<List<WCloudHouseInfo>> listener) {
        // The service returns a WCloudListInfo wrapper rather than a bare list, which is why the
        // callback type here differs from the one the caller supplies.
        NetworkManager.getInstance().getDefaultService()
                .getHouses()
                .enqueue(new BaseCallback<WCloudListInfo<WCloudHouseInfo>>() {
                    @Override
                    public void onSuccess(WCloudListInfo<WCloudHouseInfo> data) {
                        // Only the inner list is passed on; the surrounding list wrapper is not. A
                        // missing wrapper or list becomes a new empty list.
                        listener.httpSuccessCallback(data == null || data.getList() == null ? new ArrayList<WCloudHouseInfo>() : data.getList());
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        listener.httpFailureCallback(error);
                    }
                });
    }

    @Override
    public void getHouseRooms(String houseId, WCloudHttpCallback<WCloudRoomList> callback) {
        // Note the naming cross-over: this method calls getHouseRoomList, while
        // getHouseAllRoomAndDevices below calls the service's getHouseRooms.
        NetworkManager.getInstance().getDefaultService()
                .getHouseRoomList(houseId,"room")
                .enqueue(new BaseCallback<WCloudRoomList>() {
                    @Override
                    public void onSuccess(WCloudRoomList data) {
                        if (callback != null) {
                            callback.httpSuccessCallback(data);
                        }
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        if (callback != null) {
                            callback.httpFailureCallback(error);
                        }
                    }
                });
    }

    @Override
    public void getHouseAllRoomAndDevices(String houseId, WCloudHttpCallback<WCloudRoomInfoList> callback) {
        // No inline adapter is written; the caller's callback goes to convertCallback as is, so
        // what happens with a null callback depends on convertCallback.
        NetworkManager.getInstance().getDefaultService()
                .getHouseRooms(houseId)
                .enqueue(BaseCallback.convertCallback(callback));
    }

    @Override
    public void getHouseStatistic(WCloudHttpCallback<WCloudHouseInfo> listener, String... houseIds) {
        // Nothing is sent when the listener or the varargs array is null; a call with no ids at
        // all still sends an empty id string.
        if (listener == null || houseIds == null) return;
        StringBuilder sb = new StringBuilder();
        // Joins ids with commas and no trailing separator: ("a", "b", "c") gives "a,b,c". A null
        // element is appended by StringBuilder as the text "null".
        for (int i = 0; i < houseIds.length; i++) {
            sb.append(houseIds[i]);

            if (i != houseIds.length - 1) {
                sb.append(",");
            }
        }

        NetworkManager.getInstance().getDefaultService()
                .getHouseStatistic(sb.toString()).enqueue(new BaseCallback<WCloudHouseInfo>() {
            @Override
            public void onSuccess(WCloudHouseInfo data) {
                listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * Shares the updateHouse endpoint with updateHouseName; each method sends only the one field
     * it changes.
     */
    @Override
    public void updateHouseAddress(String address, String houseId, WCloudHttpCallback<Object> listener) {
        Map<String, Object> args = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so in either case the request carries no
        // address key and an empty map is sent.
        if (!TextUtils.isEmpty(address)) {
            args.put("address", address);
        }

        NetworkManager.getInstance().getDefaultService()
                .updateHouse(houseId, args).enqueue(new BaseCallback<WCloudHouseInfo>() {
            @Override
            public void onSuccess(WCloudHouseInfo data) {
                listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                listener.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void updateHouseName(String name, String houseId, WCloudHttpCallback<Object> listener) {
        Map<String, Object> args = new HashMap<>();
        // As in updateHouseAddress: a null or empty name leaves the map empty, and the request is
        // still sent.
        if (!TextUtils.isEmpty(name)) {
            args.put("name", name);
        }
        NetworkManager.getInstance().getDefaultService()
                .updateHouse(houseId, args).enqueue(new BaseCallback<WCloudHouseInfo>() {
            @Override
            public void onSuccess(WCloudHouseInfo data) {
                listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                listener.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void updateHouseThingSort(String houseId, String type, List<WCloudThingSort> thingSorts, WCloudHttpCallback<Object> callback) {
        // The sort list is sent under "list" as given, including null or an empty list; type goes
        // to sortHouseDevices as its own argument, not inside the body.
        Map<String, Object> args = new HashMap<>();
        args.put("list", thingSorts);
        NetworkManager.getInstance().getDefaultService()
                .sortHouseDevices(houseId, type, args)
                .enqueue(new BaseCallback<Object>() {
                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        // Like the other null-tolerant methods, a null callback still lets the
                        // request go out and simply ignores the outcome.
                        if (callback != null) {
                            callback.httpFailureCallback(error);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) {
                            callback.httpSuccessCallback(data);
                        }
                    }
                });
    }
}
