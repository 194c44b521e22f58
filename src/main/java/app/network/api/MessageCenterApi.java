/*
 * Declares the Retrofit calls for device shadows, firmware upgrades, timers, push switches, task
 * logs, thing reports and per-thing configurations on the message-center service. Each method
 * carries a Domain-Name header with the same key as ApiConstants.messageDomainName. Each returns a
 * Call wrapping a BaseResponse, which runs only when the caller executes or enqueues it. Several
 * endpoints come in pairs on the same path and method, one taking a raw Map body and one an
 * entity. The paths are literals that repeat ApiConstants.MessageCenterPaths rather than
 * referencing it.
 */
package app.network.api;

import com.lanmenex.syretro.sdk.common.entity.WCloudListInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceFirmwareInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceProperty;
import com.lanmenex.syretro.sdk.message.entity.WCloudDeviceTimer;
import com.lanmenex.syretro.sdk.message.entity.WCloudPushSwitchList;
import com.lanmenex.syretro.sdk.message.entity.WCloudPushSwitchStatus;
import com.lanmenex.syretro.sdk.message.entity.WCloudTaskLogList;
import com.lanmenex.syretro.sdk.message.entity.WCloudThingConfig;
import com.lanmenex.syretro.sdk.message.entity.WCloudThingReport;
import com.lanmenex.syretro.sdk.network.entity.BaseResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 消息中心接口
 */
public interface MessageCenterApi {

    /**
     * Paged listing over POST: filters travel in the JSON body, and the result is typed as a
     * WCloudListInfo of WCloudDeviceProperty.
     */
    @Headers("Domain-Name: zdk_message")
    @POST("/message_center/api/v1/app/shadow/devices")
    Call<BaseResponse<WCloudListInfo<WCloudDeviceProperty>>> listShadowDevices(@Body() Map<String, Object> request);

    /**
     * 获取最新固件信息
     *
     * @param productKey 产品key
     * @param deviceId   设备ID
     */
    @Headers("Domain-Name: zdk_message")
    @GET("/message_center/api/v1/app/product/{product_key}/device/{device_id}/latest_firmware")
    Call<BaseResponse<WCloudDeviceFirmwareInfo>> getLatestFirmware(@Path(value = "product_key", encoded = true) String productKey,
                                                                   @Path(value = "device_id", encoded = true) String deviceId);

    /**
     * 请求升级，通知消息中心开始进行升级
     *
     * @param id      firmware ID
     * @param request 请求体
     */
    @Headers("Domain-Name: zdk_message")
    @POST("/message_center/api/v1/app/firmware/{id}/upgrade")
    Call<BaseResponse<Object>> upgradeFirmware(@Path(value = "id", encoded = true) int id, @Body Map<String, Object> request);

    /**
     * createThingTimeByMap and createThingTime post to the same path. Only the body source
     * differs: a free-form map, or a WCloudDeviceTimer serialized by the configured converter.
     */
    @Headers({"Domain-Name: zdk_message"})
    @POST("/message_center/api/v1/app/thing_time")
    Call<BaseResponse<Object>> createThingTimeByMap(@Body Map<String, Object> request);

    @Headers({"Domain-Name: zdk_message"})
    @POST("/message_center/api/v1/app/thing_time")
    Call<BaseResponse<Object>> createThingTime(@Body WCloudDeviceTimer request);

    /**
     * encoded = true inserts deviceID unescaped, so the caller must pass an already URL-encoded
     * value; a slash in it would add a path segment. The response body is left untyped as Object.
     */
    @Headers({"Domain-Name: zdk_message"})
    @GET("/message_center/api/v1/app/thing_time/{device_id}")
    Call<BaseResponse<Object>> getThingTime(@Path(value = "device_id", encoded = true) String deviceID);

    @Headers({"Domain-Name: zdk_message"})
    @GET("/message_center/api/v1/app/msg_task/task/log/list")
    Call<BaseResponse<WCloudTaskLogList>> getTaskLogList(@QueryMap Map<String, Object> request);

    /**
     * Same POST as the next method, with the switch list built from a map instead of a
     * WCloudPushSwitchList.
     */
    @Headers({"Domain-Name: zdk_message"})
    @POST("/message_center/api/v1/app/msg_task/push/control/list")
    Call<BaseResponse<Object>> updatePushControlListByMap(@Body Map<String, Object> request);

    @Headers({"Domain-Name: zdk_message"})
    @POST("/message_center/api/v1/app/msg_task/push/control/list")
    Call<BaseResponse<Object>> updatePushControlList(@Body WCloudPushSwitchList request);

    /**
     * The GET on this path reads the switch states as a WCloudPushSwitchStatus, while the two
     * POSTs above write them.
     */
    @Headers({"Domain-Name: zdk_message"})
    @GET("/message_center/api/v1/app/msg_task/push/control/list")
    Call<BaseResponse<WCloudPushSwitchStatus>> getPushControlList(@QueryMap Map<String, Object> request);

    /**
     * On the single-switch path, GET answers with an untyped body; the next method sends a POST to
     * the same path.
     */
    @Headers({"Domain-Name: zdk_message"})
    @GET("/message_center/api/v1/app/msg_task/push/control")
    Call<BaseResponse<Object>> getPushControlStatus(@QueryMap Map<String, Object> request);

    /**
     * Issues a POST with a map body and types the result as one ControlListBean nested in
     * WCloudPushSwitchStatus.
     */
    @Headers({"Domain-Name: zdk_message"})
    @POST("/message_center/api/v1/app/msg_task/push/control")
    Call<BaseResponse<WCloudPushSwitchStatus.ControlListBean>> getPushControl(@Body Map<String, Object> request);

    /**
     * 上报设备动作
     */
    @Headers("Domain-Name: zdk_message")
    @POST("/message_center/api/v1/app/thing_report")
    Call<BaseResponse<Object>> reportThingByMap(@Body Map<String, Object> thingReport);

    /**
     * 上报设备动作
     */
    @Headers("Domain-Name: zdk_message")
    @POST("/message_center/api/v1/app/thing_report")
    Call<BaseResponse<Object>> reportThing(@Body WCloudThingReport thingReport);

    /**
     * Same map-or-entity pair as the timer calls: both post to thing_base_config, with the body
     * from a map or a WCloudThingConfig.
     */
    @Headers({"Domain-Name: zdk_message"})
    @POST("/message_center/api/v1/app/thing_base_config")
    Call<BaseResponse<Object>> createThingConfigByMap(@Body Map<String, Object> request);

    @Headers({"Domain-Name: zdk_message"})
    @POST("/message_center/api/v1/app/thing_base_config")
    Call<BaseResponse<Object>> createThingConfig(@Body WCloudThingConfig request);

    /**
     * Updates by PUT to the id-specific path. updateThingConfigMap below sends the same request
     * with a map body.
     */
    @Headers("Domain-Name: zdk_message")
    @PUT("/message_center/api/v1/app/thing_base_config/{id}")
    Call<BaseResponse<Object>> updateThingConfig(@Path(value = "id", encoded = true) String id, @Body WCloudThingConfig request);

    @Headers("Domain-Name: zdk_message")
    @PUT("/message_center/api/v1/app/thing_base_config/{id}")
    Call<BaseResponse<Object>> updateThingConfigMap(@Path(value = "id", encoded = true) String id, @Body Map<String, Object> request);

    /**
     * queryThingConfigs and listThingConfigs send the same GET. The first leaves the data untyped;
     * the second converts it to a list of WCloudThingConfig.
     */
    @Headers("Domain-Name: zdk_message")
    @GET("/message_center/api/v1/app/thing_base_config")
    Call<BaseResponse<Object>> queryThingConfigs(@QueryMap Map<String, Object> request);

    @Headers("Domain-Name: zdk_message")
    @GET("/message_center/api/v1/app/thing_base_config")
    Call<BaseResponse<List<WCloudThingConfig>>> listThingConfigs(@QueryMap Map<String, Object> request);

    /**
     * Deletes by id with no body. Like the other path values here, the id is inserted without URL
     * encoding.
     */
    @Headers({"Domain-Name: zdk_message"})
    @DELETE("/message_center/api/v1/app/thing_base_config/{id}")
    Call<BaseResponse<Object>> deleteThingConfig(@Path(value = "id", encoded = true) String id);

    /**
     * 拉取历史报文
     */
    @Headers("Domain-Name: zdk_message")
    @GET("/message_center/api/v1/app/device/{id}/report_history_log")
    Call<BaseResponse<Object>> getReportHistoryLog(@Path(value = "id", encoded = true) String id, @QueryMap Map<String, Object> request);
}
