package com.lanmenex.syretro.sdk.api;

import androidx.annotation.NonNull;

import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceFirmwareInfo;
import com.lanmenex.syretro.sdk.message.entity.WCloudDeviceTimer;
import com.lanmenex.syretro.sdk.message.entity.WCloudPushSwitchList;
import com.lanmenex.syretro.sdk.message.entity.WCloudPushSwitchStatus;
import com.lanmenex.syretro.sdk.message.entity.WCloudTaskLogList;
import com.lanmenex.syretro.sdk.message.entity.WCloudThingConfig;
import com.lanmenex.syretro.sdk.message.entity.WCloudThingReport;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

import java.util.List;
import java.util.Map;

/**
 * Push messages, third-party thing configuration, timers, push switches, firmware upgrade and
 * history logs. Many requests come in two overloads: one takes a typed entity or argument list,
 * the other a raw Map whose keys the caller must supply. handleTimer is overloaded by argument
 * type alone. A WCloudDeviceTimer creates or updates a timer, while a String timer id deletes one,
 * so passing the wrong type changes the operation.
 */
@SuppressWarnings("unused")
public interface IMessageApi {

    /**
     * 创建第三方推送消息
     *
     * @param callback 结果回调
     */
    void thingReport(WCloudThingReport thingReport, WCloudHttpCallback<Object> callback);

    /**
     * Raw-map form of thingReport, for callers without a WCloudThingReport.
     */
    void thingReport(Map<String, Object> params, WCloudHttpCallback<Object> callback);

    /**
     * 获取第三方配置信息
     *
     * @param params   请求参数
     * @param callback 请求回调
     */
    void getThingBaseConfigWithObject(final Map<String, Object> params, final WCloudHttpCallback<Object> callback);

    /**
     * Typed lookup that yields a list of WCloudThingConfig. msgType is a single String, so any
     * set of types must be packed into one value.
     */
    void getThingBaseConfigWithThingConfigList(String deviceId, String msgType, WCloudHttpCallback<List<WCloudThingConfig>> callback);

    /**
     * 创建设备消息上报
     *
     * @param thingConfig 建立关联关系后用于上报信息可使用以下接口，你的消息推送到对应的App中进行展示
     */
    void createThingBaseConfig(final WCloudThingConfig thingConfig, final WCloudHttpCallback<Object> callback);

    /**
     * 创建设备消息上报
     *
     * @param params 建立关联关系后用于上报信息可使用以下接口，你的消息推送到对应的App中进行展示
     */
    void createThingBaseConfig(final Map<String, Object> params, final WCloudHttpCallback<Object> callback);

    /**
     * 更新第三方配置的设备
     *
     * @param id          第三方配置ID
     * @param thingConfig params body
     * @param callback    update结果回调
     */
    void updateThingBaseConfigById(final String id, final WCloudThingConfig thingConfig, final WCloudHttpCallback<Object> callback);

    /**
     * Raw-map form of updateThingBaseConfigById. The id is still passed as a separate argument.
     */
    void updateThingBaseConfigById(final String id, final Map<String, Object> params, final WCloudHttpCallback<Object> callback);

    /**
     * 删除第三方配置的设备
     *
     * @param id       配置Id
     * @param callback 删除结果回调
     */
    void deleteThingBaseConfig(String id, WCloudHttpCallback<Object> callback);

    /**
     * 获取定时器列表
     *
     * @param deviceId 设备ID
     * @param callback 请求回调
     */
    void getTimerList(@NonNull String deviceId, WCloudHttpCallback<Object> callback);

    /**
     * 创建或更新定时器
     *
     * @param deviceTimer 定时器信息
     * @param callback    创建或者更新回调
     */
    void handleTimer(@NonNull WCloudDeviceTimer deviceTimer, WCloudHttpCallback<Object> callback);

    /**
     * 删除定时器
     *
     * @param timerId  定时器Id
     * @param callback 请求回调
     */
    void handleTimer(@NonNull String timerId,WCloudHttpCallback<Object> callback);

    /**
     * 获取消息中心任务列表
     *
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @param page       页数
     * @param count      页大小
     * @param deviceId   设备ID
     * @param taskId     任务ID
     * @param type       任务类型
     * @param  callback  请求回调
     */
    void getMessageCenterTaskList(String startTime, String endTime, int page, int count,
                                  String deviceId, String taskId, String type,
                                  WCloudHttpCallback<WCloudTaskLogList> callback);

    /**
     * 获取设备定时开关和线性控件联动信息
     *
     * @param pushType   推送类型
     * @param deviceId       设备ID
     * @param taskId         任务ID
     * @param productKey 产品Key
     * @param  callback  请求回调
     */
    void getMessageCenterPushSwitchStatus(String pushType, String deviceId,
                                          String taskId, String productKey,
                                          WCloudHttpCallback<WCloudPushSwitchStatus> callback);

    /**
     * 推送开关状态控制
     *
     * @param  callback  请求回调
     */
    void pushControl(final String deviceId, final int enable, final String productKey, final String taskId,  int type, final WCloudHttpCallback<WCloudPushSwitchStatus.ControlListBean> callback);

    /**
     * 推送开关状态控制
     *
     * @param  callback  请求回调
     */
    void pushControl(final Map<String, Object> params, final WCloudHttpCallback<WCloudPushSwitchStatus.ControlListBean> callback);

    /**
     * Sends a whole list of push-switch states in one request, unlike pushControl, which handles
     * one dpCode.
     */
    void pushControlList(WCloudPushSwitchList pushSwitchList, final WCloudHttpCallback<Object> callback);

    /**
     * Raw-map form of pushControlList.
     */
    void pushControlList(final Map<String, Object> params, final WCloudHttpCallback<Object> callback);

    /**
     * 获取设备固件信息
     *
     * @param productKey productKey
     * @param deviceId deviceId
     * @param callback 请求回调
     */
    void getDeviceFirmwareInfo(String productKey, String deviceId, WCloudHttpCallback<WCloudDeviceFirmwareInfo> callback);

    /**
     * 开始设备升级
     *
     * @param deviceId             设备ID
     * @param firmwareId           固件版本ID
     * @param timeout              超时时间
     * @param callback             请求回调
     */
    void startDeviceFirmwareUpgrade(@NonNull String deviceId, int firmwareId, int timeout,
                                    WCloudHttpCallback<Object> callback);

    /**
     * pageNo, pageSize and firstId are boxed Integers and may be null. startTime and endTime are
     * primitive longs and must always be given.
     */
    void deviceReportHistoryLogList(String thingId, Integer pageNo, Integer pageSize,
                                    long startTime, long endTime, String fields, Integer firstId,
                                    WCloudHttpCallback<Object> callback);

    /**
     * Raw-map form of the history-log query. thingId stays a separate argument.
     */
    void deviceReportHistoryLogList(final String thingId, final Map<String, Object> params, final WCloudHttpCallback<Object> callback);

    /**
     * Looks up control entries by deviceId, taskId and productKey. All three are Strings, so their
     * order must be kept. The result is untyped.
     */
    void fetchControlList(String deviceId, String taskId, String productKey, WCloudHttpCallback<Object> callback);

    /**
     * Raw-map form of fetchControlList.
     */
    void fetchControlList(final Map<String, Object> params, final WCloudHttpCallback<Object> callback);
}
