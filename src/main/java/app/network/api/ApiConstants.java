/*
 * Holds the endpoint strings for the cloud client: a base URL, three domain keys that requests
 * carry in a Domain-Name header, and path templates grouped by feature in nested interfaces. Every
 * field is implicitly public static final and a compile-time constant, so Retrofit annotations
 * such as those in SceneApi can reference them or join them with literals. Placeholders in braces
 * are filled by @Path arguments whose names must match the brace text exactly. The HTTP method is
 * chosen where a path is used, which is why several constants share one string.
 */
package app.network.api;

public interface ApiConstants {
    String baseUrl = "https://api.cloud-service.example/";
    /**
     * SceneApi builds its header from sceneDomainName, while MessageCenterApi writes zdk_message
     * as a literal, so renaming messageDomainName does not change those requests.
     */
    String defaultDomainName = "zdk_default";
    String messageDomainName = "zdk_message";
    String sceneDomainName = "zdk_scene";

    /**
     * Fixed paths with no placeholders; initSdkPath and eventListPath lie outside /user/ but are
     * grouped here.
     */
    interface UserPaths {
        String ossTokenPath = "/api/v1/oss/get_oss_token";
        String authCodePath = "/api/v1/user/auth_code";
        String authCodeVerifyPath = "/api/v1/user/auth_code/verify";
        String registeredPath = "/api/v1/user/registered";
        String bindPath = "/api/v1/user/bind";
        String loginPath = "/api/v1/user/login";
        String authCodeLoginPath = "/api/v1/user/auth_code_login";
        String wxLoginPath = "/api/v1/user/wx_login";
        String logoutPath = "/api/v1/user/logout";
        String checkPath = "/api/v1/user/check";
        String deletePath = "/api/v1/user/delete";
        String resetPasswordPath = "/api/v1/user/reset_password";
        String getUserPath = "/api/v1/user/get";
        String modifyPath = "/api/v1/user/modify";
        String refreshTokenPath = "/api/v1/user/refresh_token";
        String initSdkPath = "/api/v1/tang/init_sdk";
        String eventListPath = "/api/v1/even/list";
    }

    interface MessageCenterPaths {
        /**
         * Prefix shared by every constant below, ending in a slash so a relative segment can be
         * appended. MessageCenterApi repeats these strings as literals instead of referencing
         * them, so edits here do not reach those endpoints.
         */
        String messageBasePath = "/message_center/api/v1/app/";
        String shadowDevicesPath = "/message_center/api/v1/app/shadow/devices";
        String productDeviceFirmwarePath = "/message_center/api/v1/app/product/{product_key}/device/{device_id}/latest_firmware";
        String firmwareUpgradePath = "/message_center/api/v1/app/firmware/{id}/upgrade";
        String thingTimePath = "/message_center/api/v1/app/thing_time";
        String thingTimeDetailPath = "/message_center/api/v1/app/thing_time/{device_id}";
        String taskLogListPath = "/message_center/api/v1/app/msg_task/task/log/list";
        String pushControlListPath = "/message_center/api/v1/app/msg_task/push/control/list";
        String pushControlPath = "/message_center/api/v1/app/msg_task/push/control";
        String thingReportPath = "/message_center/api/v1/app/thing_report";
        String thingBaseConfigPath = "/message_center/api/v1/app/thing_base_config";
        String thingBaseConfigDetailPath = "/message_center/api/v1/app/thing_base_config/{id}";
        String deviceHistoryLogPath = "/message_center/api/v1/app/device/{id}/report_history_log";
    }

    interface MobileAppPaths {
        String mobileAppPath = "/api/v1/mobile_app";
        String configMapPath = "/api/v1/config_map";
    }

    interface ProductPaths {
        /**
         * productPath and productProductsPath have no leading slash. Against the current base URL
         * they reach the same place as a leading-slash path, but they would pick up any path
         * segment later added to baseUrl while the others would not.
         */
        String productPath = "api/v1/product";
        String productGuidePath = "/api/v1/product/{productKey}/guide";
        String productLabelPath = "/api/v1/product/{product_key}/label";
        String productScenePath = "/api/v1/product/{product_key}/scene_config";
        String productSpecPath = "/api/v1/product/{productKey}/spec";
        String productIconPath = "/api/v1/product/{product_key}/icon";
        String productProductsPath = "api/v1/product/{product_key}/products";
        String panelExperienceShareCodePath = "/api/v1/product/panel_experience/share_code";
        String productLatestFirmwarePath = "/api/v1/product/{product_key}/latest_firmware";
    }

    interface SharePaths {
        /**
         * sharePath and shareRootPath hold the same string, as do several house and room constants
         * below.
         */
        String sharePath = "/api/v1/share";
        String shareNicknamePath = "/api/v1/share/nickname";
        String shareCodePath = "/api/v1/share/code";
        String shareCodeDetailPath = "/api/v1/share/code/{code}";
        String thingSharePath = "/api/v1/thing_share";
        String thingShareUsersPath = "/api/v1/thing_share/users";
        String thingShareAcceptPath = "/api/v1/thing_share/accept";
        String thingShareDetailPath = "/api/v1/thing_share/{id}";
        String shareRolePath = "/api/v1/share/role";
        String shareDevicePath = "/api/v1/share/device";
        String shareRootPath = "/api/v1/share";
        String shareUserPath = "/api/v1/share/user";
        String houseShareCodePath = "/api/v2/house/{house_id}/share_code";
    }

    interface DevicePaths {
        String deviceInfoPath = "/api/v1/device/info/{id}";
        String rnPath = "/api/v1/rn";
        /**
         * The v2 paths scope devices by house and need both house_id and device_id.
         * deviceInfoByHousePath and deviceStatusInfoPath are identical strings.
         */
        String deviceBindPath = "/api/v2/house/{house_id}/device/{device_id}/bind";
        String deviceDetailPath = "/api/v2/house/{house_id}/device/{device_id}";
        String deviceGroupPath = "/api/v2/house/{house_id}/device/{device_id}/group";
        String deviceInfoByHousePath = "/api/v2/house/{house_id}/device/{device_id}/info";
        String deviceStatusInfoPath = "/api/v2/house/{house_id}/device/{device_id}/info";
        String deviceRoomPath = "/api/v2/house/{house_id}/device/{device_id}/room";
        String deviceStatusPath = "/api/v2/house/{house_id}/device/{device_id}/status";
        /**
         * Unlike the v2 device paths above, this one takes a single {id} under /api/v1/house.
         */
        String deviceLatestFirmwarePath = "/api/v1/house/{id}/device/latest_firmware";
        String deviceLatestAddressPath = "/api/v1/device/{address_type}/{address_num}/latest_address";
        String deviceCommandsPath = "/api/v1/device/commands";
        String deviceParingTokenPath = "/api/v1/device/paring/token";
        String deviceParingTokenByValuePath = "/api/v1/device/paring/token/{token}";
        String deviceGroupListPath = "/api/v2/house/{house_id}/device_group";
        String deviceGroupDetailPath = "/api/v2/house/{house_id}/device_group/{group_id}";
        String deviceGroupDevicesPath = "/api/v2/house/{house_id}/device_group/{group_id}/device";
        String deviceGroupCommandsPath = "/api/v2/house/{house_id}/device_group/{group_id}/commands";
        String deviceGroupDeviceDetailPath = "/api/v2/house/{house_id}/device_group/{group_id}/device/{device_id}";
        String deviceEventListPath = "/api/v1/even/list/{device_id}";
        String videoListPath = "/api/v1/video_list";
        String deviceDailyEventPath = "/api/v1/even/daily/{device_id}";
        String deviceCloudStatusPath = "/api/v1/cloud/status/{device_id}";
        String videoTestOpenPath = "/api/v1/video_test_for/open";
        String deviceAddrPath = "/api/v1/device/addr";
        String addVirtualDeviceShareCodePath = "/api/v1/device/add_virtual_device/share_code";
    }

    interface RoomPaths {
        String houseRoomsPath = "/api/v2/house/{house_id}/room";
        String orderRoomPath = "/api/v1/order/room";
        /**
         * roomDetailPath and roomUpdatePath are the same string; only the HTTP method at the call
         * site tells a read from an update.
         */
        String roomDetailPath = "/api/v2/house/{house_id}/room/{room_id}";
        String roomUpdatePath = "/api/v2/house/{house_id}/room/{room_id}";
    }

    interface HousePaths {
        /**
         * houseAddPath equals houseRootPath, and houseDetailPath, houseUpdatePath and
         * houseDeletePath are one string, so the request method alone selects the operation.
         */
        String houseListPath = "/api/v1/house/{id}/list";
        String houseSortPath = "/api/v1/house/{id}/sort";
        String houseDetailPath = "/api/v1/house/{id}";
        String houseRootPath = "/api/v1/house";
        String houseStatisticPath = "/api/v1/house/{id}/statistic";
        String houseAddPath = "/api/v1/house";
        String houseUpdatePath = "/api/v1/house/{id}";
        String houseDeletePath = "/api/v1/house/{id}";
        String houseRoomPath = "/api/v1/house/{id}/room";
        /**
         * Uses a /ms/custom prefix rather than /api, under a house_id placeholder.
         */
        String houseInformationPath = "/ms/custom/v1/house/{house_id}/information";
    }

    interface ScenePaths {
        /**
         * SceneApi uses sceneListPath for both listing and creation, and sceneDetailPath for get,
         * update and delete. The enable and start paths add one more segment.
         */
        String sceneListPath = "/api/v2/house/{house_id}/scene";
        String sceneDetailPath = "/api/v2/house/{house_id}/scene/{task_id}";
        String sceneEnablePath = "/api/v2/house/{house_id}/scene/{task_id}/enable";
        String sceneStartPath = "/api/v2/house/{house_id}/scene/{task_id}/start";
    }

    interface WeatherPaths {
        /**
         * An absolute URL: Retrofit uses a full URL as given and ignores baseUrl, so a request on
         * this path goes to a separate host.
         */
        String weatherNowUrl = "https://free-api.heweather.net/s6/weather/now";
    }

    interface SpeakerPaths {
        String guidePath = "/api/v1/smart_speaker/guide";
        String createVerifyCodePath = "/api/v1/speaker/creat_verify_code";
    }
}
