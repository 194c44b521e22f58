/*
 * Each method forwards a scene or product request to a service object taken from the
 * NetworkManager singleton, enqueues it asynchronously, and relays the outcome to the caller's
 * WCloudHttpCallback. The class keeps no state of its own, so every call builds and sends a fresh
 * request. All methods share one pattern: return early on a null callback, build the call, and map
 * the two BaseCallback branches straight onto httpSuccessCallback and httpFailureCallback. Only
 * enableScene builds a request body in this class, and getProductFeatures alone uses the default
 * service instead of the scene service.
 */
package app.scene;

import com.lanmenex.syretro.sdk.api.ISceneApi;
import com.lanmenex.syretro.sdk.network.NetworkManager;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseResponse;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureParentInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCreateInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneListInfo;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 场景模块接口实现类
 */
public class SceneApiImpl implements ISceneApi {
  /**
   * 新建场景
   *
   * @param houseId  家庭ID
   * @param callback 请求回调函数
   */
  @Override
  public void createScene(String houseId,
      WCloudSceneCreateInfo sceneInfo,
      WCloudHttpCallback<WCloudSceneDetailInfo> callback) {
    // With a null callback the method returns before touching NetworkManager, so no request is
    // sent and the caller gets no signal of any kind.
    if (callback == null) return;
    // houseId and sceneInfo are passed through without checks; null or empty values reach the
    // service exactly as given.
    Call<BaseResponse<WCloudSceneDetailInfo>> call = NetworkManager.getInstance().getSceneService()
        .createScene(houseId, sceneInfo);
    // enqueue returns at once and the response arrives later, so this method never blocks.
    // BaseCallback's onSuccess receives the payload type rather than the BaseResponse wrapper.
    call.enqueue(new BaseCallback<WCloudSceneDetailInfo>() {
      @Override
      public void onSuccess(WCloudSceneDetailInfo response) {
        // The payload is handed to the caller unchanged, with no copying or filtering here.
        callback.httpSuccessCallback(response);
      }

      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }
    });
  }

  /**
   * 删除场景
   *
   * @param houseId  家庭ID
   * @param taskId   场景ID
   * @param callback 请求回调函数
   */
  @Override
  public void deleteScene(String houseId,
      String taskId,
      WCloudHttpCallback<Object> callback) {
    if (callback == null) return;
    Call<BaseResponse<Object>> call = NetworkManager.getInstance().getSceneService()
        .deleteScene(houseId, taskId);
    // The order in which onFailure and onSuccess are declared does not matter; only the branch
    // matching the result is invoked.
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
   * 设置场景状态
   *
   * @param houseId    家庭ID
   * @param taskId     场景ID
   * @param enableTask 是否激活
   * @param callback   请求回调函数
   */
  @Override
  public void enableScene(String houseId,
      String taskId,
      int enableTask,
      WCloudHttpCallback<Object> callback) {
    if (callback == null) return;
    // The enable flag travels in a body map under the key "enable", while houseId and taskId go as
    // separate arguments. enableTask is forwarded as the int given, with no range check, so 1, 0
    // or any other value is sent as is.
    Map<String, Object> requestDict = new HashMap<>();
    requestDict.put("enable", enableTask);
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getSceneService()
        .enableScene(houseId, taskId, requestDict);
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
   * 手动执行场景
   *
   * @param houseId  家庭ID
   * @param taskId   场景ID
   * @param callback 请求回调函数
   */
  @Override
  public void executeScene(String houseId,
      String taskId,
      WCloudHttpCallback<Object> callback) {
    if (callback == null) return;
    // executeScene is backed by the service's startScene call; the method names differ but the
    // arguments pass straight through.
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getSceneService()
        .startScene(houseId, taskId);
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
   * 获取产品的物模型支持的所有功能项
   *
   * @param productId 产品ID
   * @param callback  请求回调函数
   */
  @Override
  public void getProductFeatures(String productId,
      WCloudHttpCallback<WCloudDeviceFeatureParentInfo> callback) {
    if (callback == null) return;
    // Product features come from the default service and are keyed only by productId, with no
    // house or scene involved.
    Call<BaseResponse<WCloudDeviceFeatureParentInfo>> call = NetworkManager.getInstance()
        .getDefaultService()
        .getDeviceFeatures(productId);
    call.enqueue(new BaseCallback<WCloudDeviceFeatureParentInfo>() {
      @Override
      public void onSuccess(WCloudDeviceFeatureParentInfo response) {
        callback.httpSuccessCallback(response);
      }

      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }
    });
  }

  /**
   * 获取场景详情
   *
   * @param houseId  家庭ID
   * @param taskId   场景ID
   * @param callback 请求回调函数
   */
  @Override
  public void getSceneDetailInfo(String houseId,
      String taskId,
      WCloudHttpCallback<WCloudSceneDetailInfo> callback) {
    if (callback == null) return;
    // Unlike listScenes, this call needs both houseId and taskId to find one scene.
    Call<BaseResponse<WCloudSceneDetailInfo>> call = NetworkManager.getInstance()
        .getSceneService()
        .getSceneDetail(houseId, taskId);
    call.enqueue(new BaseCallback<WCloudSceneDetailInfo>() {
      @Override
      public void onSuccess(WCloudSceneDetailInfo response) {
        callback.httpSuccessCallback(response);
      }

      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }
    });
  }

  /**
   * 获取场景列表
   *
   * @param houseId  家庭ID
   * @param callback 请求回调函数
   */
  @Override
  public void getSceneList(String houseId,
      WCloudHttpCallback<WCloudSceneListInfo> callback) {
    if (callback == null) return;
    // The list for a house arrives as a single WCloudSceneListInfo object, not a Java List.
    Call<BaseResponse<WCloudSceneListInfo>> call = NetworkManager.getInstance()
        .getSceneService()
        .listScenes(houseId);
    call.enqueue(new BaseCallback<WCloudSceneListInfo>() {
      @Override
      public void onSuccess(WCloudSceneListInfo response) {
        callback.httpSuccessCallback(response);
      }

      @Override
      public void onFailure(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }
    });
  }

  /**
   * 更新场景
   *
   * @param houseId  家庭ID
   * @param callback 请求回调函数
   */
  @Override
  public void updateScene(String houseId,
      WCloudSceneDetailInfo sceneInfo,
      WCloudHttpCallback<Object> callback) {
    if (callback == null) return;
    // The scene id is read from sceneInfo itself and the whole object is also sent as the body. A
    // null sceneInfo throws a NullPointerException here, before anything is enqueued and without
    // reaching the callback.
    Call<BaseResponse<Object>> call = NetworkManager.getInstance()
        .getSceneService()
        .updateScene(houseId, sceneInfo.getTaskId(), sceneInfo);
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

}
