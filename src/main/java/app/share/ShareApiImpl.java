package app.share;

import android.text.TextUtils;

import com.lanmenex.syretro.sdk.api.IShareApi;
import com.lanmenex.syretro.sdk.network.NetworkManager;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseResponse;
import com.lanmenex.syretro.sdk.share.WCloudShareType;
import com.lanmenex.syretro.sdk.share.entity.WCloudDeviceShareCode;
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;
import com.lanmenex.syretro.sdk.share.entity.WCloudThingShare;
import com.lanmenex.syretro.sdk.user.entity.WCloudUserShareAndAcceptPlus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 分享模块接口实现类
 */
public class ShareApiImpl implements IShareApi {

  /**
   * 将分组直接分享给某用户
   *
   * @param groupId  分组ID
   * @param userName 用户名（分享目标分享用户的手机号或邮箱）
   * @param callback 请求回调函数
   */
  @Override
  public void shareGroup(String groupId, String userName, WCloudHttpCallback<Object> callback) {
    // A null callback or an empty userName makes the method return silently. The callback is never
    // invoked in that case, so a caller waiting on it gets no answer.
    if (callback == null || TextUtils.isEmpty(userName)) return;
    // shareGroup, shareDevice and shareRoom all post to the same createShare endpoint. Which one
    // of group_id, device_id or room_id is present tells the server what is being shared, so each
    // request carries exactly one of them.
    Map<String, Object> requestDict = new HashMap<>();
    requestDict.put("username", userName);
    requestDict.put("group_id", groupId);
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getDefaultService()
        .createShare(requestDict);
    call.enqueue(new BaseCallback<Object>() {
      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }

      @Override
      public void onSuccess(Object response) {
        callback.httpSuccessCallback(response);
      }
    });
  }

  /**
   * 分享设备给某用户
   *
   * @param deviceId 设备id
   * @param userName 用户名（分享目标分享用户的手机号或邮箱）
   * @param callback 请求回调函数
   */
  @Override
  public void shareDevice(String deviceId, String userName, WCloudHttpCallback<Object> callback) {
    if (callback == null || TextUtils.isEmpty(userName)) return;
    Map<String, Object> requestDict = new HashMap<>();
    requestDict.put("username", userName);
    // The target's username is also sent as share_nickname, so the nickname starts out equal to
    // the username.
    requestDict.put("share_nickname", userName);
    requestDict.put("device_id", deviceId);
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getDefaultService()
        .createShare(requestDict);
    call.enqueue(new BaseCallback<Object>() {
      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }

      @Override
      public void onSuccess(Object response) {
        callback.httpSuccessCallback(response);
      }
    });
  }

  /**
   * 分享房间给某用户
   *
   * @param roomId   房间ID
   * @param userName 用户名（分享目标分享用户的手机号或邮箱）
   * @param callback 请求回调函数
   */
  @Override
  public void shareRoom(String roomId, String userName, WCloudHttpCallback<Object> callback) {
    if (callback == null || TextUtils.isEmpty(userName)) return;
    Map<String, Object> requestDict = new HashMap<>();
    requestDict.put("username", userName);
    requestDict.put("room_id", roomId);
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getDefaultService()
        .createShare(requestDict);
    call.enqueue(new BaseCallback<Object>() {
      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }

      @Override
      public void onSuccess(Object response) {
        callback.httpSuccessCallback(response);
      }
    });
  }

  /**
   * 获取分享码
   *
   * @param houseId  家庭ID
   * @param deviceId 设备ID
   * @param callback 请求回调函数
   */
  @Override
  public void getDeviceShareCode(int houseId,
      String deviceId,
      WCloudHttpCallback<WCloudDeviceShareCode> callback) {
    if (callback == null) return;
    Map<String, Object> requestDict = new HashMap<>();
    // An empty or null deviceId leaves device_id out entirely, and the request then goes out with
    // an empty body for the given house.
    if (!TextUtils.isEmpty(deviceId)) {
      requestDict.put("device_id", deviceId);
    }
    Call<BaseResponse<WCloudDeviceShareCode>> call = NetworkManager.getInstance()
        .getDefaultService()
        .createDeviceShareCode(houseId, requestDict);
    call.enqueue(new BaseCallback<WCloudDeviceShareCode>() {
      @Override
      public void onSuccess(WCloudDeviceShareCode response) {
        callback.httpSuccessCallback(response);
      }

      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }
    });
  }

  /**
   * 获取分享码对应的分享信息
   *
   * @param shareCode 分享码
   * @param callback  请求回调函数
   */
  @Override
  public void getShareCodeInfo(String shareCode,
      WCloudHttpCallback<WCloudStayShare> callback) {
    // There is no null guard here, so callback must be non-null. It is first used when the
    // response or error arrives, which is after this method has returned. The same holds for every
    // method below that lacks the guard.
    Call<BaseResponse<WCloudStayShare>> call = NetworkManager.getInstance()
        .getDefaultService()
        .getShareByCode(shareCode);
    call.enqueue(new BaseCallback<WCloudStayShare>() {
      @Override
      public void onSuccess(WCloudStayShare response) {
        callback.httpSuccessCallback(response);
      }

      @Override
      public void onFailure(WCloudHTTPError error) {
        callback .httpFailureCallback(error);
      }
    });
  }

  /**
   * 查看自己加入的家庭列表
   *
   * @param shareType 分享类型
   * @param callback  请求回调函数
   */
  @Override
  public void getJoiningHouseList(String shareType,
      WCloudHttpCallback<List<WCloudStayShare>> callback) {
    Call<BaseResponse<List<WCloudStayShare>>> call = NetworkManager.getInstance()
        .getDefaultService()
        .getStayShares(shareType);
    call.enqueue(new BaseCallback<List<WCloudStayShare>>() {
      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }

      @Override
      public void onSuccess(List<WCloudStayShare> response) {
        callback.httpSuccessCallback(response);
      }
    });
  }

  /**
   * 查看某个家庭所有第三方共享成员
   *
   * @param thingId   分享对象ID
   * @param shareType 分享类型
   * @param callback  请求回调函数
   */
  @Override
  public void getUsersFormHouseShare(String thingId, String shareType,
      WCloudHttpCallback<List<WCloudStayShare>> callback) {
    // shareType is passed to the service before thingId, the reverse of this method's parameter
    // order.
    Call<BaseResponse<List<WCloudStayShare>>> call = NetworkManager.getInstance()
        .getDefaultService()
        .getThingShareUsers(shareType, thingId);
    call.enqueue(new BaseCallback<List<WCloudStayShare>>() {
      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }

      @Override
      public void onSuccess(List<WCloudStayShare> response) {
        callback.httpSuccessCallback(response);
      }
    });
  }

  /**
   * 查看当前用户被授权的设备以及分享授权给他人的详情
   *
   * @param callback 请求回调函数
   */
  @Override
  public void getShareAndAcceptDevices(WCloudHttpCallback<WCloudUserShareAndAcceptPlus> callback) {
    // A null callback makes this a no-op. The request takes no arguments and reports on the
    // current user.
    if (callback == null) return;
    Call<BaseResponse<WCloudUserShareAndAcceptPlus>> call = NetworkManager.getInstance()
        .getDefaultService()
        .getSharedDevices();
    call.enqueue(new BaseCallback<WCloudUserShareAndAcceptPlus>() {
      @Override
      public void onSuccess(WCloudUserShareAndAcceptPlus response) {
        callback.httpSuccessCallback(response);
      }

      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }
    });
  }

  /**
   * 更新被共享人信息
   *
   * @param userName 用户名
   * @param houseId  家庭ID
   * @param role     角色
   * @param callback 请求回调函数
   */
  @Override
  public void updateShareMemberInfo(String userName, int role, int houseId,
      WCloudHttpCallback<Object> callback) {
    // role comes before houseId in the signature. Both are ints, so swapped arguments still
    // compile and go to the wrong keys.
    if (callback == null || TextUtils.isEmpty(userName)) return;
    Map<String, Object> requestDict = new HashMap<>();
    requestDict.put("username", userName);
    requestDict.put("role", role);
    requestDict.put("house_id", houseId);
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getDefaultService()
        .updateShareRole(requestDict);
    call.enqueue(new BaseCallback<Object>() {
      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }

      @Override
      public void onSuccess(Object response) {
        callback.httpSuccessCallback(response);
      }
    });
  }

  /**
   * 更新被共享人主页显示昵称
   *
   * @param nickName 昵称
   * @param userName 用户名
   * @param houseId  家庭ID
   * @param callback 请求回调函数
   */
  @Override
  public void updateShareMemberNickName(String nickName, String userName, int houseId,
      WCloudHttpCallback<Object> callback) {
    // An empty userName returns silently, but nickName is not checked, so a null or empty nickname
    // is still sent under share_nickname.
    if (callback == null || TextUtils.isEmpty(userName)) return;
    Map<String, Object> requestDict = new HashMap<>();
    requestDict.put("username", userName);
    requestDict.put("share_nickname", nickName);
    requestDict.put("house_id", houseId);
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getDefaultService()
        .updateShareNickname(requestDict);
    call.enqueue(new BaseCallback<Object>() {
      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }

      @Override
      public void onSuccess(Object response) {
        callback.httpSuccessCallback(response);
      }
    });
  }

  /**
   * 删除加入的共享类型为 用户 的家庭
   *
   * @param userName 用户名
   * @param houseId  家庭ID
   * @param callback 请求回调函数
   */
  @Override
  public void deleteShareUserWithHouse(String userName, int houseId,
      WCloudHttpCallback<Object> callback) {
    if (callback == null) return;
    // The three delete methods share the updateShareUser endpoint, and the id key in the body
    // (house_id, group_id or device_id) selects what is removed. Here userName is sent as given,
    // even when null or empty.
    Map<String, Object> requestDict = new HashMap<>();
    requestDict.put("username", userName);
    requestDict.put("house_id", houseId);
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getDefaultService()
        .updateShareUser(requestDict);
    call.enqueue(new BaseCallback<Object>() {
      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }

      @Override
      public void onSuccess(Object response) {
        callback.httpSuccessCallback(response);
      }
    });
  }

  /**
   * 删除自己被分享的分组
   *
   * @param userName 用户名
   * @param groupId  分组ID
   * @param callback 请求回调函数
   */
  @Override
  public void deleteShareUserWithGroup(String userName, String groupId,
      WCloudHttpCallback<Object> callback) {
    if (callback == null) return;
    Map<String, Object> requestDict = new HashMap<>();
    requestDict.put("username", userName);
    requestDict.put("group_id", groupId);
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getDefaultService()
        .updateShareUser(requestDict);
    call.enqueue(new BaseCallback<Object>() {
      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }

      @Override
      public void onSuccess(Object response) {
        callback.httpSuccessCallback(response);
      }
    });
  }

  /**
   * 删除自己被分享的设备
   *
   * @param userName 用户名
   * @param deviceId 设备id
   * @param callback 请求回调函数
   */
  @Override
  public void deleteShareUserWithDevice(String userName, String deviceId,
      WCloudHttpCallback<Object> callback) {
    if (callback == null) return;
    Map<String, Object> requestDict = new HashMap<>();
    requestDict.put("username", userName);
    requestDict.put("device_id", deviceId);
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getDefaultService()
        .updateShareUser(requestDict);
    call.enqueue(new BaseCallback<Object>() {
      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }

      @Override
      public void onSuccess(Object response) {
        callback.httpSuccessCallback(response);
      }
    });
  }

  /**
   * 创建二维码分享
   *
   * @param houseId   家庭ID
   * @param shareType 分享类型
   * @param userName  用户名
   * @param callback  请求回调函数
   */
  @Override
  public void createHouseShareQR(String houseId,
      WCloudShareType shareType,
      String userName,
      WCloudHttpCallback<Object> callback) {
    if (callback == null) return;
    Map<String, Object> requestDict = new HashMap<>();
    // house_id is sent only for HOUSE_SHARE. A null shareType or any other type adds no target key,
    // and == comparison on a null enum does not throw.
    if (shareType == WCloudShareType.HOUSE_SHARE) {
      requestDict.put("house_id", houseId);
    } else if (shareType == WCloudShareType.ROOM_SHARE) {
      requestDict.put("room_id", "");
    } else if (shareType == WCloudShareType.DEVICE_SHARE) {
      requestDict.put("device_id", "");
    }
    // username is put for every share type. HashMap accepts a null value, so a null userName is
    // sent as is.
    requestDict.put("username", userName);
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getDefaultService()
        .addShare(requestDict);
    call.enqueue(new BaseCallback<Object>() {
      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }

      @Override
      public void onSuccess(Object response) {
        callback.httpSuccessCallback(response);
      }
    });
  }

  /**
   * 设备共享
   *
   * @param shareType 分享类型
   * @param share     设备共享请求体
   * @param callback  请求回调函数
   */
  @Override
  public void createThingShare(String shareType,
      WCloudThingShare share,
      WCloudHttpCallback<Object> callback) {
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getDefaultService()
        .createThingShare(shareType, share);
    call.enqueue(new BaseCallback<Object>() {
      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }

      @Override
      public void onSuccess(Object response) {
        callback.httpSuccessCallback(response);
      }
    });
  }

  /**
   * 删除设备共享
   *
   * @param shareId   分享ID
   * @param shareType 分享类型
   * @param callback  请求回调函数
   */
  @Override
  public void deleteThingShare(int shareId, String shareType,
      WCloudHttpCallback<Object> callback) {
    // shareId comes first here, while createThingShare and updateThingShare take shareType first.
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getDefaultService()
        .deleteThingShare(shareId, shareType);
    call.enqueue(new BaseCallback<Object>() {
      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }

      @Override
      public void onSuccess(Object response) {
        callback.httpSuccessCallback(response);
      }
    });
  }

  /**
   * 修改设备共享
   *
   * @param shareType 分享类型
   * @param shareId   分享Id
   * @param share     设备共享请求体
   * @param callback  请求回调函数
   */
  @Override
  public void updateThingShare(String shareType,
      int shareId,
      WCloudThingShare share,
      WCloudHttpCallback<Object> callback) {
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getDefaultService()
        .updateThingShare(shareId, shareType, share);
    call.enqueue(new BaseCallback<Object>() {
      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }

      @Override
      public void onSuccess(Object response) {
        callback.httpSuccessCallback(response);
      }
    });
  }

  @Override
  public void acceptThingShare(String thingId,
      String shareType,
      WCloudHttpCallback<Object> callback) {
    // shareType is passed to the service before thingId, the reverse of this method's parameter
    // order.
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getDefaultService()
        .acceptThingShare(shareType, thingId);
    call.enqueue(new BaseCallback<Object>() {
      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }

      @Override
      public void onSuccess(Object response) {
        callback.httpSuccessCallback(response);
      }
    });
  }

    /**
   * 查看家庭所有二维码分享：获取该家庭的分享码
   *
   * @param houseId  家庭ID
   * @param callback 请求回调函数
   */
  @Override
  public void getHouseShareCode(int houseId, WCloudHttpCallback<WCloudDeviceShareCode> callback) {
    if (callback == null) return;
    Map<String, Object> requestDict = new HashMap<>();
    // The house id is sent twice: as a string in the first argument (houseId 12 becomes "12") and
    // as an int under house_id in the body.
    requestDict.put("house_id", houseId);
    Call<BaseResponse<WCloudDeviceShareCode>> call = NetworkManager.getInstance()
        .getDefaultService()
        .createHouseShareCode(String.valueOf(houseId), requestDict);
    call.enqueue(new BaseCallback<WCloudDeviceShareCode>() {
      @Override
      public void onSuccess(WCloudDeviceShareCode response) {
        callback.httpSuccessCallback(response);
      }

      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }
    });
  }

  /**
   * 获取分组二维码：获取该分组的分享码
   * @param houseId 家庭id
   * @param group_id 分组id
   * @param callback 请求回调
   */
  @Override
  public void getGroupShareCode(int houseId, int group_id, WCloudHttpCallback<WCloudDeviceShareCode> callback) {
    if (callback == null) return;
    // This uses the same createDeviceShareCode call as getDeviceShareCode. The body carries group_id
    // instead of device_id, which is how the server tells a group code from a device code.
    Map<String, Object> requestDict = new HashMap<>();
    requestDict.put("group_id", group_id);
    Call<BaseResponse<WCloudDeviceShareCode>> call = NetworkManager.getInstance()
        .getDefaultService()
        .createDeviceShareCode(houseId, requestDict);
    call.enqueue(new BaseCallback<WCloudDeviceShareCode>() {
      @Override
      public void onSuccess(WCloudDeviceShareCode response) {
        callback.httpSuccessCallback(response);
      }

      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }
    });
  }
}
