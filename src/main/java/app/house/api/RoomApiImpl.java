/*
 * Sends room create, delete, rename and reorder requests through the default service of the
 * NetworkManager singleton, each built from the method's arguments and enqueued. Results go back
 * to the caller's WCloudHttpCallback, either through an inline BaseCallback that forwards success
 * and failure unchanged or through BaseCallback.convertCallback. No state is kept between calls.
 */
package app.house.api;

import com.lanmenex.syretro.sdk.api.IRoomApi;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfoList;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomOrderInfo;
import com.lanmenex.syretro.sdk.network.NetworkManager;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomApiImpl implements IRoomApi {
    @Override
    public void createNewRoom(String houseId, String roomName, WCloudHttpCallback<WCloudRoomInfoList.WCloudRoomInfo> listner) {
        // Only the room name goes in the body; the house id is a separate argument to createRoom.
        Map<String,Object> hashMap=new HashMap<>();
        hashMap.put("name",roomName);
        NetworkManager.getInstance().getDefaultService()
                .createRoom(houseId,hashMap)
                .enqueue(new BaseCallback<WCloudRoomInfoList.WCloudRoomInfo>() {
                    @Override
                    public void onSuccess(WCloudRoomInfoList.WCloudRoomInfo data) {
                        // The new room comes back as a WCloudRoomInfo and is passed on unchanged.
                        listner.httpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(WCloudHTTPError error) {
                        listner.httpFailureCallback(error);
                    }
                });
    }

    @Override
    public void deleteRoom(String houseId, String roomId, WCloudHttpCallback<Object> listener) {
        // Both ids are passed straight to deleteRoom; no body is built.
        NetworkManager.getInstance().getDefaultService()
                .deleteRoom(houseId,roomId)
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

    @Override
    public void updateRoomName(String houseId, String roomId, String newName, WCloudHttpCallback<Object> listener) {
        Map<String,Object> hashMap=new HashMap<>();
        // newName is put as given, with no empty check, unlike HouseApiImpl.updateHouseName, which
        // leaves out an empty name.
        hashMap.put("name",newName);
        NetworkManager.getInstance().getDefaultService()
                .updateRoom(houseId, roomId, hashMap)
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

    @Override
    public void updateRoomOrder(List<WCloudRoomOrderInfo> orderInfoList, WCloudHttpCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // The whole order list goes under "room_list" as given, and no house id is passed to
        // updateOrderRoom.
        params.put("room_list", orderInfoList);
        NetworkManager.getInstance().getDefaultService()
                .updateOrderRoom(params)
                .enqueue(BaseCallback.convertCallback(callback));
    }
}
