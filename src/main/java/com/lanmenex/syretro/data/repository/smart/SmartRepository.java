/*
 * Wraps the scene data source so that every result reaches callers as a ViewState: success carries
 * the payload, and failure carries the HTTP error's code and message. Before a scene is created or
 * updated, each timer condition's cron is rebuilt with its time and weekdays shifted from local
 * time to UTC. After a scene's detail is fetched, the same rebuild runs in the other direction,
 * from UTC to local time. Every method except getManualList is asynchronous and answers once
 * through its callback; getManualList reads the local database directly and returns at once.
 */
package com.lanmenex.syretro.data.repository.smart;

import android.text.TextUtils;

import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.SceneDetail;
import com.lanmenex.syretro.data.entity.TimerLocalTransUTCInfo;
import com.lanmenex.syretro.data.repository.BaseRepository;
import com.lanmenex.syretro.data.repository.smart.source.SmartDataSource;
import com.lanmenex.syretro.data.utils.TimeDataUtil;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureParentInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCondtion;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCreateInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneListInfo;

import java.util.List;

public class SmartRepository extends BaseRepository {
    /**
     * Performs the API calls and writes the scene cache on success before any callback here runs.
     */
    private final SmartDataSource mDataSource;
    /**
     * Used only by getManualList, which reads the cache without any network call.
     */
    private final AppDatabase mDatabase;

    public SmartRepository(SmartDataSource dataSource, AppDatabase database) {
        mDataSource = dataSource;
        mDatabase = database;
    }

    /**
     * Rewrites the timer crons inside argCreateInfo's conditions through setCron before sending,
     * so the caller's create object holds UTC crons afterwards.
     */
    public void createScene(int argHouseId, WCloudSceneCreateInfo argCreateInfo, final OnViewStateCallback<Object>
            argCallback) {
        // Timer conditions (type 2) are converted from local time to UTC before sending
        if (argCreateInfo.getCondtionList() != null) {
            for (WCloudSceneCondtion info : argCreateInfo.getCondtionList()) {
                if (info.getType() == 2) {
                    StringBuilder weekSb = new StringBuilder();
                    // times is read as minute at index 0 and hour at index 1; week is the cron's
                    // weekday list.
                    int[] times = TimeDataUtil.getTimer(info.getCron());
                    int[] week = TimeDataUtil.getWeekList(info.getCron());
                    // A cron that yields no minute and hour is skipped, and that condition keeps
                    // its cron unchanged.
                    if (times == null || times.length < 2) {
                        continue;
                    }
                    int hour = times[1];
                    int minute = times[0];
                    // The conversion returns both a converted time and a converted weekday list,
                    // and the weekdays written below come from this result rather than from the
                    // original cron.
                    TimerLocalTransUTCInfo utcInfo = TimeDataUtil.getUTCFromLocalTime_(week, hour, minute, 0);
                    // The choice follows the original local week: with no days in it, '*' is
                    // written and the converted weekdays are ignored.
                    if (week == null || week.length == 0) {
                        weekSb.append("*");
                    } else {
                        if (utcInfo != null && utcInfo.getWeekList() != null) {
                            for (Integer item : utcInfo.getWeekList
                                    ()) {
                                // Joins the converted weekdays with commas and no spaces; for
                                // weekdays 1 and 3 the builder ends as "1,3".
                                if (TextUtils.isEmpty(weekSb)) {
                                    weekSb.append(item + "");
                                } else {
                                    weekSb.append("," + item);
                                }
                            }
                        }
                    }
                    // Rebuilds the cron as a 0 seconds field, then the converted time, then '*'
                    // for day of month and month, then the weekdays; for weekdays 1 and 3 the tail
                    // is " * * 1,3".
                    info.setCron("0 " + utcInfo.getTime() + " * * " + weekSb.toString());
                }
            }
        }
        // The data source stores the server's reply in the cache before this callback is reached.
        mDataSource.createScene(argHouseId, argCreateInfo, new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object data) {
                argCallback.onCallback(ViewState.ofSuccess(data));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                // Only the error's code and message survive into the ViewState.
                argCallback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }
        });
    }

    /**
     * Same local-to-UTC rewrite as createScene, done in place on info; the data source then caches
     * this same object, so the cached row holds the UTC crons.
     */
    public void updateScene(int argHouseId, WCloudSceneDetailInfo info, final OnViewStateCallback<Object>
            argCallback) {
        // Timer conditions (type 2) are converted from local time to UTC before sending
        if (info.getCondtionList() != null) {
            for (WCloudSceneCondtion condtionInfo : info.getCondtionList()) {
                if (condtionInfo.getType() == 2) {
                    StringBuilder weekSb = new StringBuilder();
                    int[] times = TimeDataUtil.getTimer(condtionInfo.getCron());
                    int[] week = TimeDataUtil.getWeekList(condtionInfo.getCron());
                    if (times == null || times.length < 2) {
                        continue;
                    }
                    int hour = times[1];
                    int minute = times[0];
                    // Local hour and minute in, UTC time and weekdays out, exactly as in
                    // createScene.
                    TimerLocalTransUTCInfo utcInfo = TimeDataUtil.getUTCFromLocalTime_(week, hour, minute, 0);
                    if (week == null || week.length == 0) {
                        weekSb.append("*");
                    } else {
                        if (utcInfo != null && utcInfo.getWeekList() != null) {
                            for (Integer item : utcInfo.getWeekList
                                    ()) {
                                if (TextUtils.isEmpty(weekSb)) {
                                    weekSb.append(item + "");
                                } else {
                                    weekSb.append("," + item);
                                }
                            }
                        }
                    }
                    // Cron layout matches createScene: "0 ", converted time, " * * ", then the
                    // weekday field.
                    condtionInfo.setCron("0 " + utcInfo.getTime() + " * * " + weekSb.toString());
                }
            }
        }
        mDataSource.updateScene(argHouseId, info, new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object data) {
                argCallback.onCallback(ViewState.ofSuccess(data));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                argCallback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }
        });
    }

    /**
     * argStatus goes unchanged to the data source, which on success writes it into the cached
     * scene row.
     */
    public void enableScene(int argHouseId, String argSceneId, int argStatus, final OnViewStateCallback<Object>
            argCallback) {
        mDataSource.enableScene(argHouseId, argSceneId, argStatus, new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object data) {
                argCallback.onCallback(ViewState.ofSuccess(data));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                argCallback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }
        });
    }

    /**
     * Nothing is cached for execution; the data source hands this callback straight to the API.
     */
    public void executeScene(int argHouseId, String argSceneId, final OnViewStateCallback<Object> argCallback) {
        mDataSource.executeScene(argHouseId, argSceneId, new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object data) {
                argCallback.onCallback(ViewState.ofSuccess(data));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                argCallback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }
        });
    }

    /**
     * On success the data source removes the scene from the cache before this callback runs.
     */
    public void deleteScene(int argHouseId, String argSceneId, final OnViewStateCallback<Object> argCallback) {
        mDataSource.deleteScene(argHouseId, argSceneId, new WCloudHttpCallback<Object>() {
            @Override
            public void httpSuccessCallback(Object data) {
                argCallback.onCallback(ViewState.ofSuccess(data));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                argCallback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }
        });
    }

    /**
     * A failed request can still arrive here as ofSuccess, because the data source answers with
     * cached scenes when the house has any.
     */
    public void fetchSceneList(final int argHouseId, final OnViewStateCallback<WCloudSceneListInfo> argCallback) {
        mDataSource.fetchSceneList(argHouseId, new WCloudHttpCallback<WCloudSceneListInfo>() {
            @Override
            public void httpSuccessCallback(WCloudSceneListInfo data) {
                argCallback.onCallback(ViewState.ofSuccess(data));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                argCallback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }
        });
    }

    /**
     * Detail results reach the caller with timer crons in local time, whether they come from the
     * server or from the cache fallback.
     */
    public void fetchSceneDetailInfo(int argHouseId, String argSceneId, final OnViewStateCallback<WCloudSceneDetailInfo> argCallback) {
        mDataSource.fetchSceneDetailInfo(argHouseId, argSceneId, new WCloudHttpCallback<WCloudSceneDetailInfo>() {
            @Override
            public void httpSuccessCallback(WCloudSceneDetailInfo data) {
                // Timer conditions (type 2) are converted from UTC back to local time
                List<WCloudSceneCondtion> condtionList = data.getCondtionList();
                // Runs after the data source has stored data, and also on details rebuilt from the
                // cache after a failed request, so both paths get the UTC-to-local rewrite.
                if (condtionList != null) {
                    for (WCloudSceneCondtion info : condtionList) {
                        if (info.getType() == 2) {
                            StringBuilder weekSb = new StringBuilder();
                            int[] times = TimeDataUtil.getTimer(info.getCron());
                            int[] week = TimeDataUtil.getWeekList(info.getCron());
                            if (times == null || times.length < 2) {
                                continue;
                            }
                            int hour = times[1];
                            int minute = times[0];
                            // Inverse of the save-side conversion: the parsed hour and minute are
                            // treated as UTC.
                            TimerLocalTransUTCInfo utcInfo = TimeDataUtil.getLocalTimeFromUTC_(week, hour, minute, 0);
                            if (week == null || week.length == 0) {
                                weekSb.append("*");
                            } else {
                                if (utcInfo != null && utcInfo.getWeekList() != null) {
                                    for (Integer item : utcInfo.getWeekList
                                            ()) {
                                        if (TextUtils.isEmpty(weekSb)) {
                                            weekSb.append(item + "");
                                        } else {
                                            weekSb.append("," + item);
                                        }
                                    }
                                }
                            }
                            info.setCron("0 " + utcInfo.getTime() + " * * " + weekSb.toString());
                        }
                    }
                }
                // data is forwarded with its conditions already rewritten in place.
                argCallback.onCallback(ViewState.ofSuccess(data));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                argCallback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }
        });
    }

    /**
     * No cron conversion or caching; the features are passed on as the API returns them.
     */
    public void fetchProductFeatures(String argDeviceTypeCode, final OnViewStateCallback<WCloudDeviceFeatureParentInfo>
            argCallback) {
        mDataSource.fetchProductFeatures(argDeviceTypeCode, new WCloudHttpCallback<WCloudDeviceFeatureParentInfo>() {
            @Override
            public void httpSuccessCallback(WCloudDeviceFeatureParentInfo data) {
                argCallback.onCallback(ViewState.ofSuccess(data));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError argHTTPError) {
                argCallback.onCallback(ViewState.ofError(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
            }
        });
    }

    /**
     * Synchronous cache read of the house's manual scenes; the rows come from whatever the data
     * source's scene calls have stored.
     */
    public List<SceneDetail> getManualList(int argHouseId) {
        return mDatabase.sceneDao().loadManualListByHouseId(argHouseId);
    }
}
