/*
 * Calls the cloud scene API and mirrors each successful change into the local scene table. Creates
 * and detail fetches insert a row, updates overwrite it, enables set its status, deletes remove
 * it, and list fetches replace the whole house. Each database write happens before the caller's
 * success callback, so a caller that reads the cache on success sees the new state. When a list or
 * detail fetch fails, cached rows are turned back into API objects and reported as a success. The
 * error is forwarded only when no cached data is found, or on a detail fetch that fails with error
 * code 21101. Execution and product feature requests go to the API untouched.
 */
package com.lanmenex.syretro.data.repository.smart.source;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.SceneDetail;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureParentInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneAction;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCondtion;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCreateInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneListInfo;

import java.util.ArrayList;
import java.util.List;

public class SmartDataSourceImpl implements SmartDataSource {
    /**
     * Used only to reach the database through AppDatabase.getInstance inside each callback.
     */
    private Application mApplication;

    public SmartDataSourceImpl(Application application) {
        mApplication = application;
    }

    /**
     * The house id is sent as a decimal string. The cached row is built from the server's reply
     * rather than from argCreateInfo, so it reflects what the server returned.
     */
    @Override
    public void createScene(final int argHouseId, WCloudSceneCreateInfo argCreateInfo, final WCloudHttpCallback<Object>
            argCallback) {
        WCloudAPISDK.getSceneApi().createScene(argHouseId + "", argCreateInfo, new WCloudHttpCallback<WCloudSceneDetailInfo>() {
            @Override
            public void httpSuccessCallback(WCloudSceneDetailInfo data) {
                SceneDetail sceneDetail = new SceneDetail().convert(data);
                AppDatabase.getInstance(mApplication).sceneDao().insertScene(sceneDetail);
                argCallback.httpSuccessCallback(data);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                argCallback.httpFailureCallback(argHTTPError);
            }
        });
    }

    /**
     * The API reply here is untyped, so the cached row is rebuilt from the request object itself;
     * whatever that object holds, including crons rewritten by the caller, is what gets stored.
     */
    @Override
    public void updateScene(final int argHouseId, final WCloudSceneDetailInfo argSceneDetailInfo, final
    WCloudHttpCallback<Object> argCallback) {
        WCloudAPISDK.getSceneApi().updateScene(argHouseId + "", argSceneDetailInfo, new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object data) {
                // Conversion runs only after the server accepts the update, so a failed update
                // leaves the cached row as it was.
                SceneDetail sceneDetail = new SceneDetail().convert(argSceneDetailInfo);
                AppDatabase.getInstance(mApplication).sceneDao().updateScene(sceneDetail);
                argCallback.httpSuccessCallback(data);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                argCallback.httpFailureCallback(argHTTPError);
            }
        });
    }

    /**
     * On success the cached row's status is set to argStatus by scene id, with no refetch from the
     * server.
     */
    @Override
    public void enableScene(final int argHouseId, final String argSceneId, final int argStatus, final
    WCloudHttpCallback<Object> argCallback) {
        WCloudAPISDK.getSceneApi().enableScene(argHouseId + "", argSceneId, argStatus, new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object data) {
                AppDatabase.getInstance(mApplication).sceneDao().enableScene(argSceneId, argStatus);
                argCallback.httpSuccessCallback(data);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                argCallback.httpFailureCallback(argHTTPError);
            }
        });
    }

    /**
     * The callback is handed straight to the API, so nothing is cached for execution.
     */
    @Override
    public void executeScene(int argHouseId, String argSceneId, final WCloudHttpCallback<Object> argCallback) {
        WCloudAPISDK.getSceneApi().executeScene(argHouseId + "", argSceneId, argCallback);
    }

    /**
     * The cached row is removed by id only after the server confirms the delete.
     */
    @Override
    public void deleteScene(int argHouseId, final String argSceneId, final WCloudHttpCallback<Object> argCallback) {
        WCloudAPISDK.getSceneApi().deleteScene(argHouseId + "", argSceneId, new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object data) {
                AppDatabase.getInstance(mApplication).sceneDao().deleteSceneById(argSceneId);
                argCallback.httpSuccessCallback(data);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                argCallback.httpFailureCallback(argHTTPError);
            }
        });
    }

    @Override
    public void fetchSceneList(final int argHouseId, final WCloudHttpCallback<WCloudSceneListInfo> argCallback) {
        WCloudAPISDK.getSceneApi().getSceneList(argHouseId + "", new WCloudHttpCallback<WCloudSceneListInfo>() {
            @Override
            public void httpSuccessCallback(WCloudSceneListInfo data) {
                // This house's scenes are cleared before the null check, so a success with no
                // scene list leaves the house with no cached scenes.
                AppDatabase.getInstance(mApplication).sceneDao().clear(argHouseId);
                // Rows are built with basicInfoConvert, not the convert used for detail objects,
                // since the list carries WCloudSceneInfo items.
                if (data != null && data.getSceneList() != null) {
                    List<SceneDetail> sceneDetailList = new ArrayList<>();
                    for (WCloudSceneInfo info : data.getSceneList()) {
                        SceneDetail sceneDetail = new SceneDetail().basicInfoConvert(info);
                        sceneDetailList.add(sceneDetail);
                    }
                    // Inserted as one batch after the house's rows were cleared above.
                    AppDatabase.getInstance(mApplication).sceneDao().insertSceneList(sceneDetailList);
                }
                argCallback.httpSuccessCallback(data);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                // Fall back to the locally cached scenes when the request fails
                List<SceneDetail> list = AppDatabase.getInstance(mApplication).sceneDao().loadAllSceneByHouseId
                        (argHouseId);
                // A null or empty cache forwards the original error instead.
                if (list != null && list.size() > 0) {
                    List<WCloudSceneInfo> sceneInfos = new ArrayList<>();
                    for (SceneDetail detail : list) {
                        // Only the fields copied below are restored; any other field of the
                        // rebuilt info keeps its default.
                        WCloudSceneInfo info = new WCloudSceneInfo();
                        info.setUserId(detail.getUserId());
                        info.setUpdateTime(detail.getUpdateTime());
                        info.setTaskId(detail.getTaskId());
                        info.setOrder(detail.getOrder());
                        info.setHouseId(detail.getHouseId());
                        info.setHasAction(detail.getHasAction());
                        info.setGuide(detail.getGuide());
                        info.setEnable(detail.getEnable());
                        info.setCreateTime(detail.getCreateTime());
                        info.setBackground(detail.getBackground());
                        info.setType(detail.getType());
                        info.setSceneName(detail.getSceneName());
                        info.setActionNum(detail.getActionNum());
                        sceneInfos.add(info);
                    }
                    WCloudSceneListInfo listInfo = new WCloudSceneListInfo();
                    listInfo.setSceneList(sceneInfos);
                    // Reported as a success, so callers get cached data and a fresh reply through
                    // the same path.
                    argCallback.httpSuccessCallback(listInfo);
                } else {
                    argCallback.httpFailureCallback(argHTTPError);
                }
            }
        });
    }

    @Override
    public void fetchSceneDetailInfo(final int argHouseId, final String argSceneId, final WCloudHttpCallback<WCloudSceneDetailInfo> argCallback) {
        WCloudAPISDK.getSceneApi().getSceneDetailInfo(argHouseId + "", argSceneId, new WCloudHttpCallback<WCloudSceneDetailInfo>() {
            @Override
            public void httpSuccessCallback(WCloudSceneDetailInfo data) {
                // Stored before forwarding; the repository's callback rewrites the crons in this
                // same object only afterwards.
                SceneDetail sceneDetail = new SceneDetail().convert(data);
                AppDatabase.getInstance(mApplication).sceneDao().insertScene(sceneDetail);
                argCallback.httpSuccessCallback(data);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                // For error code 21101, the cached scene is deleted and the error is forwarded
                // with no cache fallback.
                if (argHTTPError != null && argHTTPError.getErrorCode() == 21101) {
                    AppDatabase.getInstance(mApplication).sceneDao().deleteSceneById(argSceneId);
                    argCallback.httpFailureCallback(argHTTPError);
                    return;
                }
                // Any other failure, including a null error, falls back to the cached row for this
                // scene id.
                SceneDetail sceneDetail = AppDatabase.getInstance(mApplication).sceneDao().loadSceneDetailById
                        (argSceneId);
                if (sceneDetail != null) {
                    WCloudSceneDetailInfo info = new WCloudSceneDetailInfo();
                    info.setHouseId(sceneDetail.getHouseId());
                    info.setTaskId(sceneDetail.getTaskId());
                    info.setActionNum(sceneDetail.getActionNum());
                    info.setBackground(sceneDetail.getBackground());
                    info.setEnable(sceneDetail.getEnable());
                    info.setType(sceneDetail.getType());
                    info.setSceneName(sceneDetail.getSceneName());
                    // Conditions and actions are cached as JSON strings; a null or empty string
                    // leaves that list unset on the rebuilt info.
                    String conditonList = sceneDetail.getConditionList();
                    if (!TextUtils.isEmpty(conditonList)) {
                        info.setCondtionList(GsonUtils.fromJson(conditonList, new TypeToken<List<WCloudSceneCondtion>>() {}
                                .getType()));
                    }
                    String actionList = sceneDetail.getActionList();
                    if (!TextUtils.isEmpty(actionList)) {
                        info.setActionList(GsonUtils.fromJson(actionList, new TypeToken<List<WCloudSceneAction>>() {}
                                .getType()));
                    }
                    // The cache-built detail is reported as a success, and the repository then
                    // converts its timer crons like a server reply.
                    argCallback.httpSuccessCallback(info);
                } else {
                    // With no cached row, the original error is forwarded unchanged.
                    argCallback.httpFailureCallback(argHTTPError);
                }
            }
        });
    }

    /**
     * Pass-through with no caching, so a failure reaches the caller directly.
     */
    @Override
    public void fetchProductFeatures(String argDeviceTypeCode, WCloudHttpCallback<WCloudDeviceFeatureParentInfo>
            argCallback) {
        WCloudAPISDK.getSceneApi().getProductFeatures(argDeviceTypeCode, argCallback);
    }
}
