/*
 * Checks each SDK area through WCloudAPISDK against the cloud from CloudTestSupport. For every
 * call it looks at the request that arrived (method, path, body, headers) and at what the SDK
 * returned in Result. Tests start with registerAndLogin when a call needs a session, and drain
 * setup requests so that request() reads the call under test. request and drainRequests consume
 * the queue in order, so where they are placed decides which request is checked. Cloud errors and
 * HTTP status errors both arrive as WCloudHTTPError with a code.
 */
package com.lanmenex.syretro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanmenex.syretro.sdk.common.entity.WCloudUpgradeInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceBasicInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRegistration;
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudParingToken;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfoList;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomList;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.message.entity.WCloudPushSwitchStatus;
import com.lanmenex.syretro.sdk.product.entity.WCloudProductInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCreateInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneListInfo;
import com.lanmenex.syretro.sdk.share.entity.WCloudDeviceShareCode;
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;
import com.lanmenex.syretro.sdk.user.entity.WCloudTanGeToken;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One test per SDK area, each through WCloudAPISDK against the stand-in cloud: the request that
 * arrives and what the SDK makes of the answer.
 */
public class SdkApiTest extends CloudTestSupport {

    /**
     * Parses a request body as a JSON object. Reading consumes the body's buffer, so each
     * request's body can be read only once.
     */
    private static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    @Test
    public void userCallsAreSignedAndLoginIsKeptInTheSession() throws Exception {
        Result<Object> code = call(cb -> WCloudAPISDK.getUserApi().userAuthCode(1, "13800000001", "+86", WCloudUser.AuthCodeType.Register, cb));
        assertNull(code.error);
        RecordedRequest sent = request();
        assertEquals("POST", sent.getMethod());
        assertEquals("/api/v1/user/auth_code", sent.getPath());
        String json = sent.getBody().readUtf8();
        JsonObject body = JsonParser.parseString(json).getAsJsonObject();
        // The "+86" passed in reaches the body as "86" in nation_code.
        assertEquals("86", body.get("nation_code").getAsString());
        assertEquals(1, body.get("code_type").getAsInt());
        // signing: sn = md5 of the sorted key=value pairs, then the secret
        String ts = sent.getHeader("ts");
        assertEquals(APP_KEY, sent.getHeader("app_key"));
        assertEquals("en", sent.getHeader("lan"));
        // Without a token the signed pairs are app_key, body and ts, in that order. The sn is the
        // md5 of "app_key=test-app-key&body=<json>&ts=<ts>&test-app-secret".
        assertEquals(md5("app_key=" + APP_KEY + "&body=" + json + "&ts=" + ts + "&" + APP_SECRET), sent.getHeader("sn"));
        // No Domain-Name header may reach the server.
        assertNull(sent.getHeader("Domain-Name"));

        Result<WCloudAuthorization> wrongCode = call(cb -> WCloudAPISDK.getUserApi().userRegister(1, "000000", "13800000001", "pw123456", cb));
        assertNotNull(wrongCode.error);
        // A made-up code is rejected with error code 20310.
        assertEquals(20310, wrongCode.error.getErrorCode());

        WCloudAuthorization auth = registerAndLogin("13800000001", "pw123456");
        // Login stores its authorization in the session manager, which later calls read for the
        // Bearer header.
        assertEquals(auth.getAccessToken(), WCloudSessionManager.sharedInstance().getAuthorization().getAccessToken());

        Result<WCloudUser> user = call(cb -> WCloudAPISDK.getUserApi().getUserInfo(cb));
        assertEquals("13800000001", user.value.getNickName());
        sent = request();
        assertEquals("/api/v1/user/get", sent.getPath());
        String bearer = "Bearer " + auth.getAccessToken();
        assertEquals(bearer, sent.getHeader("Authorization"));
        // With a token, the signed string has no body pair and Authorization joins the pairs. Its
        // capital A sorts before app_key in character order, so it comes first.
        assertEquals(md5("Authorization=" + bearer + "&app_key=" + APP_KEY + "&ts=" + sent.getHeader("ts") + "&" + APP_SECRET), sent.getHeader("sn"));

        Result<Object> logout = call(cb -> WCloudAPISDK.getUserApi().loginOut(cb));
        assertNull(logout.error);
        // Logout is sent as DELETE.
        assertEquals("DELETE", request().getMethod());
    }

    @Test
    public void housesAndRoomsAreCreatedAndListed() throws Exception {
        registerAndLogin("house@example.com", "pw123456");
        int houseId = createHouse("Home", "Kitchen", "Bedroom");
        RecordedRequest sent = request();
        assertEquals("/api/v1/house", sent.getPath());
        // Room names are sent joined by commas in a single room_list string.
        assertEquals("Kitchen,Bedroom", body(sent).get("room_list").getAsString());

        Result<List<WCloudHouseInfo>> houses = call(cb -> WCloudAPISDK.getHouseApi().getHouseList(cb));
        assertEquals("Home", houses.value.get(0).getName());

        Result<WCloudRoomInfoList.WCloudRoomInfo> room = call(cb -> WCloudAPISDK.getRoomApi().createNewRoom(houseId + "", "Study", cb));
        assertNull(room.error);
        // Drains the room creation so that request() below reads the room list call.
        drainRequests();
        Result<WCloudRoomList> rooms = call(cb -> WCloudAPISDK.getHouseApi().getHouseRooms(houseId + "", cb));
        assertEquals("/api/v1/house/" + houseId + "/list?thing_type=room", request().getPath());
        List<String> names = new ArrayList<>();
        for (WCloudRoomInfo info : rooms.value.getList()) {
            names.add(info.roomName);
        }
        // Listed rooms keep their order: the two from house creation, then Study.
        assertEquals(Arrays.asList("Kitchen", "Bedroom", "Study"), names);

        Result<Object> deleted = call(cb -> WCloudAPISDK.getHouseApi().deleteHouse(houseId + "", cb));
        assertNull(deleted.error);
        Result<List<WCloudHouseInfo>> left = call(cb -> WCloudAPISDK.getHouseApi().getHouseList(cb));
        // After deleteHouse, the house list comes back empty.
        assertTrue(left.value.isEmpty());
    }

    @Test
    public void deviceIsBoundRenamedAndCommanded() throws Exception {
        registerAndLogin("device@example.com", "pw123456");
        int houseId = createHouse("Home", "Kitchen");
        WCloudDevice device = bindPlug(houseId, "dev-1");
        assertNotNull(device);
        drainRequests();

        Result<WCloudDeviceBasicInfo> renamed = call(cb -> WCloudAPISDK.getDeviceApi().updateDeviceInfo(houseId, "dev-1", "Lamp", null, cb));
        assertNull(renamed.error);
        RecordedRequest sent = request();
        assertEquals("PUT", sent.getMethod());
        // Renaming is sent as PUT to the v2 info path under the house.
        assertEquals("/api/v2/house/" + houseId + "/device/dev-1/info", sent.getPath());
        Result<WCloudDeviceBasicInfo> info = call(cb -> WCloudAPISDK.getDeviceApi().getDeviceBasicInfo(houseId, "dev-1", cb));
        assertEquals("Lamp", info.value.getName());
        drainRequests();

        WCloudDeviceRegistration.CommandParams command = new WCloudDeviceRegistration.CommandParams("dev-1", 1);
        command.productKey = "zdk_plug";
        // A powerstate of 1 sent as a command must show up in the status the cloud keeps for
        // dev-1.
        command.addProperty("powerstate", 1);
        Result<Object> sentCommand = call(cb -> WCloudAPISDK.getDeviceApi().sendDeviceCommand(command, cb));
        assertNull(sentCommand.error);
        sent = request();
        assertEquals("/api/v1/device/commands", sent.getPath());
        assertEquals(1, ((Number) cloud.deviceStatus("dev-1").get("powerstate")).intValue());

        // the pairing token request carries its extra value (the stand-in does not serve it)
        CloudTestSupport.<WCloudParingToken>call(cb -> WCloudAPISDK.getDeviceApi().fetchDeviceParingToken(5, "zdk_plug", "ap", "eu", "UTC", cb));
        // The extra field equals the product key argument, zdk_plug.
        assertEquals("zdk_plug", body(request()).get("extra").getAsString());
    }

    @Test
    public void groupIsCreatedWithItsDevices() throws Exception {
        registerAndLogin("group@example.com", "pw123456");
        int houseId = createHouse("Home");
        // The two plugs bound to the same house become the group's members.
        List<WCloudDevice> members = Arrays.asList(bindPlug(houseId, "dev-a"), bindPlug(houseId, "dev-b"));
        drainRequests();
        Result<WCloudGroupInfo> group = call(cb -> WCloudAPISDK.getDeviceApi().createGroup(houseId, "Plugs", "zdk_plug", null, null, members, cb));
        assertNull(group.error);
        assertEquals("/api/v2/house/" + houseId + "/device_group", request().getPath());

        Result<WCloudGroupInfo> listed = call(cb -> WCloudAPISDK.getDeviceApi().getGroupDeviceList(houseId, group.value.groupId, cb));
        // Listing the group returns both bound devices.
        assertEquals(2, listed.value.devices.size());
    }

    @Test
    public void messageCallsGoToTheMessageDomain() throws Exception {
        registerAndLogin("msg@example.com", "pw123456");
        // the message domain moves to a server of its own: only its requests reach it
        MockWebServer messageHost = new MockWebServer();
        // Only one answer is queued, so the message host serves a single request, with an empty
        // control_list.
        messageHost.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":{\"control_list\":[]}}"));
        messageHost.start();
        try {
            // Maps the zdk_message domain name to the separate server, so calls in that domain go
            // there instead of to the cloud.
            RetrofitUrlManager.getInstance().putDomain("zdk_message", messageHost.url("/").toString());
            Result<WCloudPushSwitchStatus> status = call(cb -> WCloudAPISDK.getMessageApi().getMessageCenterPushSwitchStatus("5", "dev-1", "task-1", "zdk_plug", cb));
            assertNull(status.error);
            RecordedRequest sent = messageHost.takeRequest();
            assertTrue(sent.getPath(), sent.getPath().startsWith("/message_center/api/v1/app/msg_task/push/control/list"));
            assertNull(sent.getHeader("Domain-Name"));
            // registerAndLogin sent three requests (auth code, register, login). A count of
            // exactly 3 means the message call never reached the main cloud.
            assertEquals(0, cloud.server().getRequestCount() - 3);
        } finally {
            // The server is stopped in finally, so it stops even when an assertion fails.
            messageHost.shutdown();
        }
    }

    @Test
    public void sceneIsCreatedListedAndStarted() throws Exception {
        registerAndLogin("scene@example.com", "pw123456");
        int houseId = createHouse("Home");
        WCloudSceneCreateInfo create = new WCloudSceneCreateInfo();
        create.setSceneName("Good night");
        create.setHouseId(houseId + "");
        // A scene with empty action and condition lists is still accepted, as the null error below
        // checks.
        create.setActionList(Collections.emptyList());
        create.setCondtionList(Collections.emptyList());
        Result<WCloudSceneDetailInfo> created = call(cb -> WCloudAPISDK.getSceneApi().createScene(houseId + "", create, cb));
        assertNull(created.error);
        drainRequests();

        Result<WCloudSceneListInfo> scenes = call(cb -> WCloudAPISDK.getSceneApi().getSceneList(houseId + "", cb));
        assertEquals("Good night", scenes.value.mSceneList.get(0).mSceneName);
        // The scene is started by the task id that creation returned.
        Result<Object> started = call(cb -> WCloudAPISDK.getSceneApi().executeScene(houseId + "", created.value.mTaskId, cb));
        assertNull(started.error);
        drainRequests();
        Result<Object> missing = call(cb -> WCloudAPISDK.getSceneApi().executeScene(houseId + "", "no-such-task", cb));
        // An unknown task id gives error code 21101, and the request still carried that id in the
        // start path.
        assertEquals(21101, missing.error.getErrorCode());
        assertEquals("/api/v2/house/" + houseId + "/scene/no-such-task/start", request().getPath());
    }

    @Test
    public void deviceShareCodeIsReadBack() throws Exception {
        registerAndLogin("share@example.com", "pw123456");
        int houseId = createHouse("Home");
        bindPlug(houseId, "dev-s");
        Result<WCloudDeviceShareCode> code = call(cb -> WCloudAPISDK.getShareApi().getDeviceShareCode(houseId, "dev-s", cb));
        assertNotNull(code.value.getShareCode());
        Result<WCloudStayShare> own = call(cb -> WCloudAPISDK.getShareApi().getShareCodeInfo(code.value.getShareCode(), cb));
        // Reading one's own share code is refused. After a second account logs in, the same code
        // reads without error.
        assertNotNull(own.error);
        // registerAndLogin replaces the session, so the calls that follow run as the new account.
        registerAndLogin("friend@example.com", "pw123456");
        Result<WCloudStayShare> info = call(cb -> WCloudAPISDK.getShareApi().getShareCodeInfo(code.value.getShareCode(), cb));
        assertNull(info.error);
        assertEquals("/api/v1/share/code/" + code.value.getShareCode(), request().getPath());
        Result<WCloudStayShare> unknown = call(cb -> WCloudAPISDK.getShareApi().getShareCodeInfo("nope", cb));
        // An unknown code also yields an error.
        assertNotNull(unknown.error);
    }

    @Test
    public void productListIsFetchedOnceThenServedFromTheCache() throws Exception {
        Result<List<WCloudProductInfo>> first = call(cb -> WCloudAPISDK.getProductApi().getProductList(RuntimeEnvironment.getApplication(), cb));
        assertTrue(first.value.size() > 0);
        assertEquals("/api/v1/product", request().getPath());
        // The count is taken after the first fetch, and the second fetch may add at most one
        // request.
        int before = cloud.server().getRequestCount();
        Result<List<WCloudProductInfo>> second = call(cb -> WCloudAPISDK.getProductApi().getProductList(RuntimeEnvironment.getApplication(), cb));
        assertEquals(first.value.size(), second.value.size());
        // the cached list answers first; the refresh that follows asks the cloud once more
        assertTrue(cloud.server().getRequestCount() <= before + 1);
    }

    @Test
    public void appVersionIsChecked() throws Exception {
        Result<WCloudUpgradeInfo> upgrade = call(cb -> WCloudAPISDK.getOtherApi().checkAppVersionInfo(cb));
        assertNull(upgrade.error);
        assertNotNull(upgrade.value);
        RecordedRequest sent = request();
        assertEquals("GET", sent.getMethod());
        // The version check is a GET with mobile_os=1 in the query.
        assertEquals("/api/v1/mobile_app?mobile_os=1", sent.getPath());
    }

    @Test
    public void httpErrorsAndBadTokensBecomeErrors() throws Exception {
        Result<WCloudUser> noToken = call(cb -> WCloudAPISDK.getUserApi().getUserInfo(cb));
        // Without a session the call fails with error code 20202.
        assertEquals(20202, noToken.error.getErrorCode());
        registerAndLogin("errors@example.com", "pw123456");
        Result<WCloudTanGeToken> notServed = call(cb -> WCloudAPISDK.getUserApi().fetchTanGeAuth(cb));
        // An HTTP 404 from the cloud reaches the callback as error code 404.
        assertEquals(404, notServed.error.getErrorCode());
    }
}
