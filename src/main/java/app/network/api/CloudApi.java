package app.network.api;

import com.lanmenex.syretro.sdk.common.entity.WCloudListInfo;
import com.lanmenex.syretro.sdk.common.entity.WCloudUpgradeInfo;
import com.lanmenex.syretro.sdk.common.entity.WCloudVoiceSkillsConfigInfo;
import com.lanmenex.syretro.sdk.common.entity.WCloudWeatherInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudCameraCloudBackInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudCameraCloudStatus;
import com.lanmenex.syretro.sdk.device.entity.WCloudCameraWarnDailyCount;
import com.lanmenex.syretro.sdk.device.entity.WCloudCameraWarnInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudCreateDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceBasicInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceBindResult;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceFirmwareInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceLabel;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceStatus;
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudParingToken;
import com.lanmenex.syretro.sdk.device.entity.address.WCloudDevAddress;
import com.lanmenex.syretro.sdk.family.entity.WCloudDevList;
import com.lanmenex.syretro.sdk.family.entity.WCloudFamilyDetail;
import com.lanmenex.syretro.sdk.family.entity.WCloudGroupList;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseDetail;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfoList;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomList;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.message.entity.WCloudParentPushMessage;
import com.lanmenex.syretro.sdk.network.entity.BaseResponse;
import com.lanmenex.syretro.sdk.product.entity.WCloudArrayProductSimpleInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureParentInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudDevicePanelInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductGuide;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductPanelExpInfo;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeaker;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpeakerVerifyCode;
import com.lanmenex.syretro.sdk.product.entity.WCloudSpec;
import com.lanmenex.syretro.sdk.share.entity.WCloudDeviceShareCode;
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;
import com.lanmenex.syretro.sdk.share.entity.WCloudThingShare;
import com.lanmenex.syretro.sdk.user.entity.WCloudTanGeToken;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;
import com.lanmenex.syretro.sdk.user.entity.WCloudUserShareAndAcceptPlus;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Cloud API Interface
 * <p>移动端云端API协议接口</p>
 *
 */

public interface CloudApi {

    /**
     * Create a new house
     * <p>创建一个house</p>
     *
     * @param params 请求参数
     *               name - did - hold_id - unit -<br>
     *               want_wx - city - province<br>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v1/house")
    Call<BaseResponse<WCloudHouseInfo>> createHouse(@Body Map params);

    /**
     * Delete a house object
     * <p>删除一个house, param由path传入</p>
     */
    @Headers("Domain-Name: zdk_default")
    @DELETE("/api/v1/house/{id}")
    Call<BaseResponse<Object>> deleteHouse(@Path(value = "id", encoded = true) String id);

    /**
     * Update a house object
     * <p>更新house的各个字段，包括did，unit字段等</p>
     *
     * @param params 请求参数
     *               name - did - hold_id - unit -<br>
     *               want_wx - city - province<br>
     */
    @Headers("Domain-Name: zdk_default")
    @PUT("/api/v1/house/{id}")
    Call<BaseResponse<WCloudHouseInfo>> updateHouse(@Path(value = "id", encoded = true) String id, @Body Map<String, Object> params);

    /**
     * Get user's house list
     * <p>查询用户的house列表</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/house")
    Call<BaseResponse<WCloudListInfo<WCloudHouseInfo>>> getHouses();

    /**
     * Get information about the specified house
     * <p>查询指定house的信息</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/house/{id}")
    Call<BaseResponse<WCloudFamilyDetail>> getFamilyDetail(@Path(value = "id", encoded = true) String id);

    /**
     * Get the total number of rooms and devices in the specified House and the total number of users, as well as the room data
     * <p>查询指定house的房间总数，设备总数及用户总数，以及房间数据</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/house/{id}/statistic")
    Call<BaseResponse<WCloudHouseInfo>> getHouseStatistic(@Path(value = "id", encoded = true) String id);

    /**
     * Get information about the specified house
     * <p>查询指定house的信息</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/house/{id}/room")
    Call<BaseResponse<WCloudHouseDetail>> getHouseDetail(@Path(value = "id", encoded = true) String id);

    /**
     * Get a list of devices in the specified house
     * <p>查询指定house的设备列表</p>
     * <p>url路径中携带</p>
     * <p>params中传入</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/house/{id}/list")
    Call<BaseResponse<WCloudDevList>> getHouseDevices(@Path(value = "id", encoded = true) String id, @Query("thing_type") String type);

    /**
     * Get the list of groups for the specified house
     * <p>查询指定house的组列表</p>
     * <p>url路径中携带</p>
     * <p>params中传入</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/house/{id}/list")
    Call<BaseResponse<WCloudGroupList>> getHouseGroups(@Path(value = "id", encoded = true) String id, @Query("thing_type") String type);

    /**
     * Get information about rooms in the specified house
     * <p>查询指定house的房间信息</p>
     * <p>url路径中携带</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/house/{id}/list")
    Call<BaseResponse<WCloudRoomList>> getHouseRoomList(@Path(value = "id", encoded = true) String id, @Query("thing_type") String type);

    /**
     * Get the latest firmware of the devices in a house
     * <p>查询house中设备的最新固件</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/house/{id}/device/latest_firmware")
    Call<BaseResponse<List<WCloudDeviceFirmwareInfo>>> getHouseLatestFirmwares(@Path(value = "id", encoded = true) String id);

    /**
     * Bind a device to a house
     * <p>将设备绑定到house</p>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v2/house/{house_id}/device/{device_id}/bind")
    Call<BaseResponse<WCloudDevice>> bindDevice(@Path(value = "house_id", encoded = true) int houseId,
                                                @Path(value = "device_id", encoded = true) String deviceId,
                                                @Body WCloudCreateDevice params);

    /**
     * Remove a device from a house
     * <p>将设备从house移除</p>
     */
    @Headers("Domain-Name: zdk_default")
    @DELETE("/api/v2/house/{house_id}/device/{device_id}")
    Call<BaseResponse<Object>> deleteDevice(@Path(value = "house_id", encoded = true) int houseId,
                                            @Path(value = "device_id", encoded = true) String deviceId);

    /**
     * Get information about a device in a house(API V2)
     * <p>查询house中设备的信息</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v2/house/{house_id}/device/{device_id}/info")
    Call<BaseResponse<WCloudDeviceBasicInfo>> getDeviceInfo(@Path(value = "house_id", encoded = true) int houseId,
                                                            @Path(value = "device_id", encoded = true) String deviceId);

    /**
     * Get information about a device in a house (API V1)
     * <p>查询house中设备的信息</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/device/info/{id}")
    Call<BaseResponse<Object>> getDeviceDetail(@Path(value = "id", encoded = true) String id);

    /**
     * Modify device data
     * <p>修改设备相关数据</p>
     *
     * @param params 请求参数, 不传表示不更新该字段<br>
     *               alias - 设备别名 (1-60)<br>
     *               icon - 图标url <br>
     *               position - 设备位置 (长度1-255) <br>
     *               worth_log - 是否上传数据<br>
     *               worth_speak - 是否播报<br>
     *               hold_id - 所属小区top_id<br>
     *               room_id - 所属房间(房间被删除后为空) <br>
     *               sequence_number - 排序号 (排序的关键字) (double)<br>
     */
    @Headers("Domain-Name: zdk_default")
    @PUT("/api/v2/house/{house_id}/device/{device_id}/info")
    Call<BaseResponse<WCloudDeviceBasicInfo>> updateDeviceInfo(@Path(value = "house_id", encoded = true) int houseId,
                                                               @Path(value = "device_id", encoded = true) String deviceId,
                                                               @Body Map<String, Object> params);

    /**
     * Modify the rooms where the device resides
     * <p>移动某个设别所在的房间</p>
     */
    @Headers("Domain-Name: zdk_default")
    @PUT("/api/v2/house/{house_id}/device/{device_id}/room")
    Call<BaseResponse<Object>> moveDeviceToRoom(@Path(value = "house_id", encoded = true) int houseId,
                                                @Path(value = "device_id", encoded = true) String deviceId,
                                                @Body Map params);

    /**
     * An array of devices in which the generated group is returned
     * <p>指定设备的组数组</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v2/house/{house_id}/device/{device_id}/group")
    Call<BaseResponse<WCloudListInfo<WCloudGroupInfo>>> getDeviceGroups(@Path(value = "house_id", encoded = true) int houseId,
                                                                        @Path(value = "device_id", encoded = true) String deviceId);


    /**
     * Batch modification device sorting
     * <p>批量修改设备排序</p>
     */
    @Headers("Domain-Name: zdk_default")
    @PUT("/api/v1/house/{id}/sort")
    Call<BaseResponse<Object>> sortHouseDevices(@Path(value = "id", encoded = true) String id,
                                                @Query("thing_type") String type,
                                                @Body Map params);

    /**
     * List of all rooms in the selected house
     * <p>所选house的全部房间列表</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v2/house/{house_id}/room")
    Call<BaseResponse<WCloudRoomInfoList>> getHouseRooms(@Path(value = "house_id", encoded = true) String houseId);

    /**
     * Create a room in the selected house
     * <p>在所选house中创建一个房间</p>
     *
     * @param params 请求参数
     *               name - 房间名称 (长度1-121) <br>
     *               place_name - 位置信息<br>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v2/house/{house_id}/room")
    Call<BaseResponse<WCloudRoomInfoList.WCloudRoomInfo>> createRoom(@Path(value = "house_id", encoded = true) String houseId, @Body Map<String, Object> params);

    /**
     * Delete a room from the selected house
     * <p>在所选house的中删除一个房间</p>
     */
    @Headers("Domain-Name: zdk_default")
    @DELETE("/api/v2/house/{house_id}/room/{room_id}")
    Call<BaseResponse<Object>> deleteRoom(@Path(value = "house_id", encoded = true) String houseId, @Path(value = "room_id", encoded = true) String roomId);

    /**
     * Update information about a room in the selected house
     * <p>更新所选house中一个房间的信息</p>
     *
     * @param params 请求参数
     *               name - 房间名称 (长度1-121) <br>
     *               place_name - 位置信息 <br>
     *               sequence_number - 排序号 (排序的关键字)<br>
     */
    @Headers("Domain-Name: zdk_default")
    @PUT("/api/v2/house/{house_id}/room/{room_id}")
    Call<BaseResponse<Object>> updateRoom(@Path(value = "house_id", encoded = true) String houseId,
                                          @Path(value = "room_id", encoded = true) String roomId,
                                          @Body Map params);


    /**
     * Create a blank group
     * <p>创建一个空白组</p>
     *
     * @param params 请求参数<br>
     *               name - 组名称 (长度1-60) <br>
     *               product_key - 产品key (必须用户有该产品权限) <br>
     *               device_type - 白灯 or 彩灯<br>
     *               devices - [{"dev_id":"XXXX","channel":0, "master": 1},{"dev_id":"XXXX","channel":0, "master": 0}] <br>
     *               master - 决定状态的主灯
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v2/house/{house_id}/device_group")
    Call<BaseResponse<WCloudGroupInfo>> createDeviceGroup(@Path(value = "house_id", encoded = true) int houseId, @Body Map<String, Object> params);

    /**
     * Modify specified group information
     * <p>修改指定的组信息</p>
     *
     * @param params 请求参数
     *               house_id - 必传，所属home_id<br>
     *               id - 必传，组的id<br>
     *               device_type - 白灯 or 彩灯<br>
     *               name - 组名称 (长度1-60) <br>
     *               product_key - 产品key (必须用户有该产品权限) <br>
     *               master - 决定状态的主灯<br>
     */
    @Headers("Domain-Name: zdk_default")
    @PUT("/api/v2/house/{house_id}/device_group/{group_id}")
    Call<BaseResponse<Object>> updateDeviceGroup(@Path(value = "house_id", encoded = true) int houseId,
                                                 @Path(value = "group_id", encoded = true) int groupId,
                                                 @Body Map<String, Object> params);


    /**
     * Delete the specified group
     * <p>删除指定组</p>
     */
    @Headers("Domain-Name: zdk_default")
    @DELETE("/api/v2/house/{house_id}/device_group/{group_id}")
    Call<BaseResponse<Object>> deleteDeviceGroup(@Path(value = "house_id", encoded = true) int houseId, @Path(value = "group_id", encoded = true) int groupId);

    /**
     * Add a device to the specified group
     * <p>添加设备到指定组中</p>
     *
     * @param params 请求参数
     *               house_id - 必传，所属home_id<br>
     *               group_id - 必传，组的id<br>
     *               devices - [{"dev_id":"XXXX","channel":0}] <br>
     *               dev_id - (必传, 由设备列表获得)<br>
     *               channel (必传: 0/1/2)<br>
     */
    @Headers("Domain-Name: zdk_default")
    @PUT("/api/v2/house/{house_id}/device_group/{group_id}/device")
    Call<BaseResponse<Object>> addDevicesToGroup(@Path(value = "house_id", encoded = true) int houseId,
                                                 @Path(value = "group_id", encoded = true) int groupId,
                                                 @Body Map<String, Object> params);

    /**
     * Remove a device from a group
     * <p>设备从一个组中移除</p>
     */
    @Headers("Domain-Name: zdk_default")
    @DELETE("/api/v2/house/{house_id}/device_group/{group_id}/device/{device_id}")
    Call<BaseResponse<Object>> removeDeviceFromGroup(@Path(value = "house_id", encoded = true) int houseId,
                                                     @Path(value = "group_id", encoded = true) int groupId,
                                                     @Path(value = "device_id", encoded = true) String deviceId);

    /**
     * List all devices in the specified group
     * <p>指定组中的全部设备列表</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v2/house/{house_id}/device_group/{group_id}/device")
    Call<BaseResponse<WCloudGroupInfo>> getGroupDevices(@Path(value = "house_id", encoded = true) int houseId, @Path(value = "group_id", encoded = true) int groupId);

    /**
     * Send commands to the devices of a group
     * <p>下发指令到组内设备</p>
     *
     * @param params 请求参数
     *               {"commands":[{"channel":0,"code":"key4","val":false}]}<br>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v2/house/{house_id}/device_group/{group_id}/commands")
    Call<BaseResponse<Object>> sendGroupCommands(@Path(value = "house_id", encoded = true) int houseId,
                                                 @Path(value = "group_id", encoded = true) int groupId,
                                                 @Body Map<String, Object> params);

    /**
     * Send a command to the device (MQTT)
     * <p>下发指令到设备(MQTT)</p>
     *
     * @param params 请求参数
     *               {"dev_id":"XXXX", "commands": [{"code":"XXX", "val": "XXX"}]}<br>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v1/device/commands")
    Call<BaseResponse<Object>> sendDeviceCommands(@Body Map<String, Object> params);

    /**
     * Get the specified device status(MQTT)
     * <p>获取指定设备状态</p>
     *
     * @param params 请求参数
     *               timeout - 超时时间 (s,0-10)<br>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v2/house/{house_id}/device/{device_id}/status")
    Call<BaseResponse<WCloudDeviceStatus>> getDeviceStatus(@Path(value = "house_id", encoded = true) int houseId,
                                                           @Path(value = "device_id", encoded = true) String deviceId,
                                                           @QueryMap Map<String, Object> params);

    /**
     * Call an interface to generate an IOT device address
     * <p>调用接口生产IOT设备地址</p>
     *
     * @param houseId    请求参数, 缺乏该字段则修改失败<br>
     * @param addrType   请求参数, 缺乏该字段则修改失败<br>
     *                   0 - SN <br>
     *                   1 - Key <br>
     *                   2 - P2P Cloud <br>
     *                   3 - DID
     * @param num      请求参数, IOT地址数量(0-1000)
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/device/addr")
    Call<BaseResponse<WCloudDevAddress>> getDeviceAddress(@Query("house_id") int houseId,
                                                          @Query("addr_type") int addrType,
                                                          @Query("num") int num);

    /**
     * Generate pairing codes for the relevant products
     * <p>生成相关产品的配对码</p>
     *
     * @param params 请求参数
     *               house_id - 必传, 配对设备所属house<br>
     *               dev_id - 生成二维码的设备ID列表<br>
     *               product_key - 生成二维码的产品列表 <br>
     *               type - 1- 配对 2-分享码 <br>
     *               share_to - 分享给(分享码的拥有者)
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v1/device/paring/token")
    Call<BaseResponse<WCloudParingToken>> createPairingToken(@Body Map<String, Object> params);

    /**
     * Gets the result of a pairing code binding
     * <p>获取配对码绑定的结果</p>
     *
     * @param token 配对码 (从生成的配对码信息中获得)
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/device/paring/token/{token}")
    Call<BaseResponse<WCloudDeviceBindResult>> getDeviceBindResult(@Path(value = "token", encoded = true) String token);

    /**
     * Create a share
     * <p>创建一个分享</p>
     *
     * @param params 请求参数
     *               from - 分享者<br>
     *               to - 被分享者<br>
     *               device_id - 被分享的设备<br>
     *               role - member or guest<br>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v1/share")
    Call<BaseResponse<Object>> createShare(@Body Map params);

    /**
     * Create a share
     * <p>创建一个分享</p>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v1/share")
    Call<BaseResponse<Object>> addShare(@Body Map<String, Object> params);

    /**
     * Bind an account to the user
     * <p>绑定用户账号</p>
     */
    @Headers("Domain-Name: zdk_default")
    @PUT("/api/v1/user/bind")
    Call<BaseResponse<WCloudUser>> bindUser(@Body Map params);

    /**
     * Generate and get a share code
     * <p>生成和获取分享码</p>
     *
     * @param params 请求参数
     *               {"type": 0, "timeout": 600, "packet_num": 1}<br>
     *               type - 分享的数据类型 0-分享整个家的设备 1-分享单个设备<br>
     *               timeout - 分享超时时间 (300, 600, 0-长效)<br>
     *               packet_num - 分享分包号, 同一个msg_id, 发送码会使用同一个分享码 <br>
     *               devices - devices list (device_id and channel)<br>
     *               . device_id (必传, 由设备列表获得) <br>
     *               . channel (必传: 0/1/2)
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v2/house/{house_id}/share_code")
    Call<BaseResponse<WCloudDeviceShareCode>> createDeviceShareCode(@Path(value = "house_id", encoded = true) int houseId, @Body Map<String, Object> params);

    /**
     * Generate and get a share code
     * <p>生成和获取分享码</p>
     *
     * @param params 请求参数
     *               {"timeout": 300, "packet_num": 1, "role": "member"}<br>
     *               timeout - 分享超时时间 (300, 600, 0-长效)<br>
     *               packet_num - 分享分包号<br>
     *               role - member / guest
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v2/house/{house_id}/share_code")
    Call<BaseResponse<WCloudDeviceShareCode>> createHouseShareCode(@Path(value = "house_id", encoded = true) String houseId, @Body Map<String, Object> params);

    /**
     * View the relevant data of my shared friends
     * <p>查看我分享的家友数据</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/share/device")
    Call<BaseResponse<WCloudUserShareAndAcceptPlus>> getSharedDevices();

    /**
     * Get the pending thing shares of a share type
     * <p>查看待处理的分享列表</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/thing_share")
    Call<BaseResponse<List<WCloudStayShare>>> getStayShares(@Query("share_type") String shareType);

    /**
     * Get the users a thing is shared with
     * <p>查看分享的用户列表</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/thing_share/users")
    Call<BaseResponse<List<WCloudStayShare>>> getThingShareUsers(@Query("share_type") String shareType, @Query("thing_id") String thingId);

    /**
     * Create a thing share
     * <p>创建一个分享</p>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v1/thing_share")
    Call<BaseResponse<Object>> createThingShare(@Query("share_type") String shareType, @Body WCloudThingShare params);

    /**
     * Update a thing share
     * <p>更新一个分享</p>
     */
    @Headers("Domain-Name: zdk_default")
    @PUT("/api/v1/thing_share/{id}")
    Call<BaseResponse<Object>> updateThingShare(@Path("id") int id, @Query("share_type") String shareType, @Body WCloudThingShare params);

    /**
     * Delete a thing share
     * <p>删除一个分享</p>
     */
    @Headers("Domain-Name: zdk_default")
    @DELETE("/api/v1/thing_share/{id}")
    Call<BaseResponse<Object>> deleteThingShare(@Path("id") int id, @Query("share_type") String shareType);

    /**
     * Accept a thing share
     * <p>接受一个分享</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/thing_share/accept")
    Call<BaseResponse<Object>> acceptThingShare(@Query("share_type") String shareType, @Query("thing_id") String thingId);

    /**
     * Remove a user from a share code
     * <p>从分享码删除用户</p>
     *
     * @param params {"code": "xxx", "role": "guest"}<br>
     */
    @Headers("Domain-Name: zdk_default")
    @PUT("/api/v1/share/user")
    Call<BaseResponse<Object>> updateShareUser(@Body Map<String, Object> params);

    /**
     * Update the nickname in the share code
     * <p>更新分享码中的昵称</p>
     *
     * @param params {"code": "xxx", "role": "guest"}<br>
     */
    @Headers("Domain-Name: zdk_default")
    @PUT("/api/v1/share/nickname")
    Call<BaseResponse<Object>> updateShareNickname(@Body Map<String, Object> params);

    /**
     * Use a sharing code to get the data for that sharing code
     * <p>使用分享码，获取该分享码的数据</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/share/code/{code}")
    Call<BaseResponse<WCloudStayShare>> getShareByCode(@Path(value = "code", encoded = true) String code);

    /**
     * Update the role of a share
     * <p>更新分享的角色</p>
     */
    @Headers("Domain-Name: zdk_default")
    @PUT("/api/v1/share/role")
    Call<BaseResponse<Object>> updateShareRole(@Body Map<String, Object> params);

    /**
     * Add a package to the camera alert
     * <p>添加摄像头告警包</p>
     *
     * @param params {"order_id": "xxx"}<br>
     */
    @Headers("Domain-Name: zdk_default")
    @PUT("/api/v1/order/room")
    Call<BaseResponse<Object>> updateOrderRoom(@Body Map params);

    /**
     * Query Device Package
     * <p>查询设备套餐</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/cloud/status/{device_id}")
    Call<BaseResponse<WCloudCameraCloudStatus>> getCameraCloudStatus(@Path(value = "device_id", encoded = true) String deviceId);

    /**
     * Get alert information about the specified device
     * <p>获取指定设备的告警信息</p>
     *
     * @param params 参数以map形式传递进来
     *         query:    排序 (降序sort=desc, 升序sort=asc)<br>
     *         page:     从第几页开始 (从第0页开始)<br>
     *         pageSize: 每页的长度, 可不传递<br>
     *         start:    开始时间(毫秒级)<br>
     *         end:     结束时间(毫秒级)<br>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/even/list/{device_id}")
    Call<BaseResponse<WCloudCameraWarnInfo>> getCameraWarnInfo(@Path(value = "device_id", encoded = true) String deviceId, @QueryMap Map<String, Object> params);

    /**
     * Gets the number of alerts by day for the specified device
     * <p>获取指定设备按天查询告警条数</p>
     *
     * @param params 参数以map形式传递进来
     *         time:    时间
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/even/daily/{device_id}")
    Call<BaseResponse<WCloudCameraWarnDailyCount>> getCameraWarnDailyCount(@Path(value = "device_id", encoded = true) String deviceId, @QueryMap Map<String, Object> params);

    /**
     * Query the user's message push notifications
     * <p>查询用户消息推送</p>
     *
     * @param params 参数以map形式传递进来
     *         query:    排序 (降序sort=desc, 升序sort=asc)<br>
     *         page:     从第几页开始 (从第0页开始)<br>
     *         pageSize: 每页的长度, 可不传递<br>
     *         start:    开始时间(毫秒级)<br>
     *         end:     结束时间(毫秒级)<br>
     *         type:   0-告警 / 1-未读 / 2-已读<br>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/even/list")
    Call<BaseResponse<WCloudParentPushMessage>> getParentPushMessages(@QueryMap Map<String, Object> params);

    /**
     * Query user cloud video storage information
     * <p>查询用户云视频存储信息</p>
     *
     * @param params query:    排序 (降序sort=desc, 升序sort=asc)<br>
     *               page:     从第几页开始 (从第0页开始)<br>
     *               pageSize: 每页的长度, 可不传递<br>
     *               start:    开始时间(毫秒级)<br>
     *               end:     结束时间(毫秒级)<br>
     *               type:   0-云录制 / 1-告警录制<br>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/video_list")
    Call<BaseResponse<WCloudCameraCloudBackInfo>> getCameraCloudRecords(@QueryMap Map<String, Object> params);

    /**
     * Open the video test
     * <p>开通视频用例</p>
     *
     * @param params deviceId:    设备ID<br>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/video_test_for/open")
    Call<BaseResponse<Object>> openVideoTest(@QueryMap Map<String, Object> params);

    /**
     * Get app upgrade information
     * <p>获取应用升级信息</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/mobile_app")
    Call<BaseResponse<WCloudUpgradeInfo>> getAppUpgradeInfo(@QueryMap Map<String, Object> params);

    /**
     * Get the voice skills config list
     * <p>查询语音技能列表</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/config_map")
    Call<BaseResponse<WCloudListInfo<WCloudVoiceSkillsConfigInfo>>> getVoiceSkillsConfig(@Query("group") String group);

    /**
     * Refresh Token
     * <p>刷新Token</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/user/refresh_token")
    Call<BaseResponse<WCloudAuthorization>> refreshToken();

    /**
     * Refresh Token
     * <p>刷新Token</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/user/refresh_token")
    Call<BaseResponse<WCloudAuthorization>> renewToken();

    /**
     * Check if Token still works
     * <p>检查Token是否依然有效</p>
     * <p>需要在请求头中的Authorization里传入Token</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/user/check")
    Call<BaseResponse<Object>> checkUser();

    /**
     * Send a verification code
     * <p>发送验证码</p>
     *
     * @param params 请求参数<br>
     *               <p>
     *               area - 区号<br>
     *               phone - 手机号<br>
     *               email - 邮箱<br>
     *               use_for - 验证码用途, register: 注册 reset: 重置密码 operate: 注销 secret: 绑定二级密码<br>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v1/user/auth_code")
    Call<BaseResponse<Object>> sendAuthCode(@Body Map params);

    /**
     * Register a user and obtain the token
     * <p>注册用户并获取token</p>
     *
     * @param params 请求参数<br>
     *               <p>
     *               area - 区号<br>
     *               phone - 手机号<br>
     *               email - 邮箱<br>
     *               secret - 密码<br>
     *               source - 注册来源 (web/app)<br>
     *               auth_code - 验证码
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v1/user/registered")
    Call<BaseResponse<WCloudAuthorization>> registerUser(@Body Map params);

    /**
     * Obtain authorization token
     * <p>通过邮箱和密码获取authorization的token</p>
     *
     * @param params 请求参数<br>
     *               <p>
     *               area - 区号<br>
     *               phone - 手机号<br>
     *               email - 邮箱<br>
     *               secret - 密码<br>
     *               source - 注册来源 (web/app)<br>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v1/user/login")
    Call<BaseResponse<WCloudAuthorization>> login(@Body Map params);


    /**
     * Obtain authorization token by WeChat login
     * <p>通过微信登录获取authorization的token</p>
     *
     * @param params 请求参数<br>
     *               <p>
     *               token - 询问临时token<br>
     *               source - 注册来源 (web/app/open)<br>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v1/user/wx_login")
    Call<BaseResponse<WCloudAuthorization>> loginWithWechat(@Body Map params);

    /**
     * Login using verification code
     * <p>通过验证码的方式登录</p>
     *
     * @param params 请求参数<br>
     *               <p>
     *               area - 区号<br>
     *               phone - 手机号<br>
     *               email - 邮箱<br>
     *               auth_code - 验证码<br>
     *               source - 注册来源 (app/open/web)<br>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v1/user/auth_code_login")
    Call<BaseResponse<WCloudAuthorization>> loginWithAuthCode(@Body Map params);

    /**
     * Verify a verification code
     * <p>验证验证码的正确性</p>
     *
     * @param params 请求参数<br>
     *               area - 区号<br>
     *               phone - 手机号<br>
     *               email - 邮箱<br>
     *               auth_code - 验证码<br>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v1/user/auth_code/verify")
    Call<BaseResponse<Object>> verifyAuthCode(@Body Map<String, Object> params);

    /**
     * Get user information
     * <p>查询用户信息</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/user/get")
    Call<BaseResponse<WCloudUser>> getUser();

    /**
     * Modify user information
     * <p>修改用户信息</p>
     *
     * @param params 请求参数<br>
     *               alias sex phone email secret repeat_secret avatar age<br>
     */
    @Headers("Domain-Name: zdk_default")
    @Multipart
    @PUT("/api/v1/user/modify")
    Call<BaseResponse<WCloudUser>> modifyUserFields(@PartMap Map<String, RequestBody> params);

    /**
     * Modify user information, avatar
     * <p>修改用户信息, 头像</p>
     */
    @Headers("Domain-Name: zdk_default")
    @Multipart
    @PUT("/api/v1/user/modify")
    Call<BaseResponse<WCloudUser>> modifyUserAvatar(@Part MultipartBody.Part avatar, @PartMap Map<String, RequestBody> params);

    /**
     * Send the verification code and modify the user password
     * <p>发送验证码并修改用户密码</p>
     *
     * @param params 请求参数<br>
     *               {"phone": "xxx", "email":"xxx", "area":"86", "auth_code":"xxx", "secret":"xxx"}
     */
    @Headers("Domain-Name: zdk_default")
    @PUT("/api/v1/user/reset_password")
    Call<BaseResponse<WCloudUser>> resetPassword(@Body Map params);

    /**
     * Delete user
     * <p>删除用户</p>
     */
    @Headers("Domain-Name: zdk_default")
    @DELETE("/api/v1/user/delete")
    Call<BaseResponse<Object>> deleteUser(@Query("auth_code") String authCode);

    /**
     * Logout
     * <p>注销登录</p>
     */
    @Headers("Domain-Name: zdk_default")
    @DELETE("/api/v1/user/logout")
    Call<BaseResponse<Object>> logout();

    /**
     * Obtain the TanGe SDK token
     * <p>获取TanGe SDK token</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/tang/init_sdk")
    Call<BaseResponse<WCloudTanGeToken>> getTangeToken();

    /**
     * Get the product specs
     * <p>获取产品规格</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/product/{productKey}/spec")
    Call<BaseResponse<WCloudListInfo<WCloudSpec>>> getProductSpecs(@Path(value = "productKey", encoded = true) String productKey);

    /**
     * Create a speaker verify code
     * <p>生成音箱验证码</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/speaker/creat_verify_code")
    Call<BaseResponse<WCloudSpeakerVerifyCode>> getSpeakerVerifyCode(@QueryMap Map<String, Object> params);

    /**
     * Get the smart speaker guide
     * <p>获取智能音箱指引</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/smart_speaker/guide")
    Call<BaseResponse<WCloudSpeaker>> getSpeakerGuide(@QueryMap Map<String, Object> params);

    /**
     * Get Product Guide
     * <p>query:    排序 (降序sort=desc, 升序sort=asc)<br>
     * page:     从第几页开始 (从第0页开始)<br>
     * pageSize: 每页的长度<br>
     * productKey: 关联要查询的产品key</p>
     *
     * @param params query:    排序 (降序sort=desc, 升序sort=asc)<br>
     *               page:     从第几页开始 (从第0页开始)<br>
     *               pageSize: 每页的长度<br>
     *               productKey: 关联要查询的产品key
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/product/{productKey}/guide")
    Call<BaseResponse<WCloudListInfo<WCloudProductGuide>>> getProductGuides(@Path(value = "productKey", encoded = true) String productKey, @QueryMap Map<String, Object> params);


    /**
     * Get the device panel info
     * <p>获取设备面板信息</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/rn")
    Call<BaseResponse<WCloudDevicePanelInfo>> getPanelInfo(@QueryMap Map<String, Object> params);

    /**
     * Get the list of sub-devices of the product
     * <p>获取产品的子设备列表</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("api/v1/product/{product_key}/products")
    Call<BaseResponse<WCloudListInfo<String>>> getSubProducts(@Path(value = "product_key", encoded = true) String productKey);

    /**
     * Generate a share code for the experience page
     * <p>生成体验页的分享码</p>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v1/product/panel_experience/share_code")
    Call<BaseResponse<WCloudProductPanelExpInfo>> createPanelExperienceShareCode(@Body Map<String, Object> params);

    /**
     * Query information about application Products
     * <p>查询应用产品信息 PS: 该接口需要传递Token</p>
     *
     */
    @Headers("Domain-Name: zdk_default")
    @GET("api/v1/product")
    Call<BaseResponse<WCloudListInfo<WCloudProductInfo>>> getProducts();

    /**
     * Get the latest firmware of a product
     * <p>查询产品的最新固件</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/product/{product_key}/latest_firmware")
    Call<BaseResponse<WCloudDeviceFirmwareInfo>> getLatestFirmware(@Path(value = "product_key", encoded = true) String productKey);

    /**
     * Query the icon used by the product
     * <p>查询product使用的icon</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/product/{product_key}/icon")
    Call<BaseResponse<WCloudArrayProductSimpleInfo>> getProductIcon(@Path(value = "product_key", encoded = true) String productKey);

    /**
     * Obtain device scenarios
     * <p>获取设备场景</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/product/{product_key}/scene_config")
    Call<BaseResponse<WCloudDeviceFeatureParentInfo>> getDeviceFeatures(@Path(value = "product_key", encoded = true) String productKey);

    /**
     * Query the Label used by the product
     * <p>查询product使用的Label</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/api/v1/product/{product_key}/label")
    Call<BaseResponse<List<WCloudDeviceLabel>>> getProductLabels(@Path(value = "product_key", encoded = true) String productKey, @Query("label_key") String labelKey);

    /**
     * Add a virtual device
     * <p>添加虚拟设备</p>
     *
     * @param params share_code<br>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/api/v1/device/add_virtual_device/share_code")
    Call<BaseResponse<WCloudDevice>> addVirtualDevice(@Body Map<String, Object> params);


    /**
     * Get house information
     * <p>获取house信息</p>
     */
    @Headers("Domain-Name: zdk_default")
    @GET("/ms/custom/v1/house/{house_id}/information")
    Call<BaseResponse<Object>> getHouseInformation(@Path(value = "house_id", encoded = true) String houseId, @QueryMap Map<String, Object> params);

    /**
     * Add house information
     * <p>添加house信息</p>
     */
    @Headers("Domain-Name: zdk_default")
    @POST("/ms/custom/v1/house/{house_id}/information")
    Call<BaseResponse<Object>> createHouseInformation(@Path(value = "house_id", encoded = true) String houseId, @Body Map<String, Object> params);

    /**
     * Update house information
     * <p>更新house信息</p>
     */
    @Headers("Domain-Name: zdk_default")
    @PUT("/ms/custom/v1/house/{house_id}/information")
    Call<BaseResponse<Object>> updateHouseInformation(@Path(value = "house_id", encoded = true) String houseId, @Body Map<String, Object> params);

    /**
     * Get weather information
     * <p>获取天气信息</p>
     */
    @Headers("Domain-Name: zdk_weather")
    @GET("/s6/weather/now")
    Call<WCloudWeatherInfo> getWeatherNow(@Query("location") String location, @Query("lang") String lang, @Query("key") String key);

    /**
     * Download a file from the given URL
     * <p>从指定地址下载文件</p>
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
