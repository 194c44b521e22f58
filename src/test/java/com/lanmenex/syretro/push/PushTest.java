/*
 * Exercises push and related services inside the running app against the cloud from AppCloudTest.
 * It covers WebSocket frames updating the device table and listeners, an opened push notification
 * starting a screen, a panel package saved in preferences, ordered status uploads, and the voice
 * skill screens. Most tests first register an account and then poll with await, since the cloud
 * answers on other threads. paths reads requests off the cloud's received-request queue and
 * consumes them, so each call sees only what arrived since the one before. EventBus events are
 * collected in events only while the test object is registered.
 */
package com.lanmenex.syretro.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.google.gson.Gson;
import com.lanmenex.syretro.common.SyreTroApplication;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.lanmenex.syretro.common.mvvm.viewmodel.ViewModelFactory;
import com.lanmenex.syretro.common.react.PackageInfo;
import com.lanmenex.syretro.common.react.ReactNativeManager;
import com.lanmenex.syretro.common.service.DeviceStatusUploadManager;
import com.lanmenex.syretro.common.ws.PushConnector;
import com.lanmenex.syretro.common.ws.WebsocketRefreshEvent;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.data.repository.data.SPUtils;
import com.lanmenex.syretro.family.main.FamilyMainViewModel;
import com.lanmenex.syretro.sdk.CloudTestSupport;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.WCloudSessionManager;
import com.lanmenex.syretro.sdk.common.entity.WCloudVoiceSkillsConfigInfo;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.push.WCloudWebSocketPushHandler;
import com.lanmenex.syretro.sdk.push.WCloudWebsocketCallback;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;
import com.lanmenex.syretro.user.sharemsg.AppCloudTest;
import com.lanmenex.syretro.user.R;
import com.lanmenex.syretro.user.voiceskill.ThirdPartVoiceSkillActivity;
import com.lanmenex.syretro.user.voiceskill.domestic.DomesticVoiceActivity;
import com.lanmenex.syretro.user.voiceskill.google.GoogleAuthActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * Push, panels, status upload and voice skills, run in the real app against the stand-in cloud.
 */
public class PushTest extends AppCloudTest {
    /**
     * onEvent fills this list from EventBus while the test is registered, so it is copy-on-write
     * to let await read it while it grows.
     */
    private final List<WebsocketRefreshEvent> events = new CopyOnWriteArrayList<>();

    /** An earlier test's login left the frame handler of its own app and database. */
    @Before
    public void dropTheEarlierFrameHandler() {
        // Nulling the static field drops the frame handler that an earlier test's app left behind,
        // before this test logs in.
        ReflectionHelpers.setStaticField(PushConnector.class, "sMessageCallback", null);
    }

    @Subscribe
    public void onEvent(WebsocketRefreshEvent event) {
        events.add(event);
    }

    @Test
    public void afterLoginFramesFromTheCloudReachTheDeviceRowAndTheScreens() throws Exception {
        register("ws@example.com");
        SyreTroApplication app = SyreTroApplication.getMainApplication();
        DeviceDetail device = new DeviceDetail();
        device.setDeviceId("dev-ws");
        device.setOnline("1");
        AppDatabase.getInstance(app).deviceDao().insertDevice(device);
        List<String> texts = new CopyOnWriteArrayList<>();
        // Collects every text frame the app hands to its listeners, so the frames can be counted
        // below.
        app.wsMessageCallbacks.add(new WCloudWebsocketCallback() {
            @Override
            public void onMessage(String text) {
                texts.add(text);
            }
        });
        EventBus.getDefault().register(this);

        // the app connected at its start for the session an earlier test left: only this login's socket stays
        WCloudWebSocketPushHandler.sharedInstance().disConnect(app);
        // Waits until the cloud holds no socket, so the count of one below can only come from the
        // connect made next.
        await(() -> cloud.socketCount() == 0);
        List<String> logged = new CopyOnWriteArrayList<>();
        // OkHttp logs through java.util.logging under the OkHttpClient class name. A handler on
        // that logger captures each line while the socket opens and is removed right after.
        Logger okHttpLog = Logger.getLogger(OkHttpClient.class.getName());
        Handler logHandler = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        okHttpLog.addHandler(logHandler);
        PushConnector.connectWebSocket();
        await(() -> cloud.socketCount() == 1);
        okHttpLog.removeHandler(logHandler);
        // the socket's request is logged, but not the access token it carries
        String token = WCloudSessionManager.sharedInstance().getAuthorization().getAccessToken();
        // A line starting with --> is a request line, which shows logging was active. None of the
        // lines may contain the session's access token.
        assertTrue(logged.stream().anyMatch(line -> line.startsWith("-->")));
        assertTrue(logged.stream().noneMatch(line -> line.contains(token)));
        // A property report with power 1 must both set the row's switch status to 1 and reach the
        // text listener exactly once.
        cloud.pushFrame(report("1", 1));
        await(() -> row("dev-ws").getSwitchStatus() == 1 && texts.size() == 1);
        // Calling the handler's listener with a ByteString takes the binary-frame path. It must
        // apply the report the same way, so power 0 sets the status to 0.
        WCloudWebSocketPushHandler.sharedInstance().mStatusListener.onMessage(ByteString.encodeUtf8(report("2", 0)));   // binary
        await(() -> row("dev-ws").getSwitchStatus() == 0);
        // With the device id only under data, the frame must still post an event of type 7 for
        // dev-ws and set the row's online field to "0".
        cloud.pushFrame("{\"command\":310007,\"data\":{\"device_id\":\"dev-ws\"}}");   // the id in data only
        await(() -> !events.isEmpty());
        assertEquals(7, events.get(0).type);
        assertEquals("dev-ws", events.get(0).deviceId);
        assertEquals("0", row("dev-ws").getOnline());
        // Unregistering here stops later frames from adding to events.
        EventBus.getDefault().unregister(this);

        // after a second connect (a new login), a dropped socket comes back with the network
        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        PushConnector.connectWebSocket();
        await(() -> cloud.socketCount() == 1);
        // Stopping the socket from the app side drops it at the cloud. The connectivity broadcast
        // then has to bring the count back to one.
        WCloudWebSocketPushHandler.sharedInstance().mWsManager.stopConnect();
        await(() -> cloud.socketCount() == 0);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> cloud.socketCount() == 1);
    }

    @Test
    public void anOpenedMessageNotificationOpensTheMessageCenter() throws Exception {
        register("alipush@example.com");
        // Registers /user/message_center at run time with plain Activity as its target. ARouter
        // can then resolve the route here, and the started Intent can be checked without a real
        // screen.
        LogisticsCenter.addRouteGroupDynamic("user", atlas -> atlas.put("/user/message_center",
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/user/message_center", "user", null, -1, Integer.MIN_VALUE)));
        SyreTroApplication app = SyreTroApplication.getMainApplication();
        // The view model comes from a new ViewModelStore through the app's factory, and only
        // registerAliPush is called on it.
        new ViewModelProvider(new ViewModelStore(), ViewModelFactory.getInstance(app)).get(FamilyMainViewModel.class).registerAliPush();

        // setPackage limits the broadcast to this app. The map's msg_type must come through as the
        // msgType extra, with isNewMessage set.
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_OPENED).setPackage(app.getPackageName())
                .putExtra(MessageReceiver.EXTRA_TITLE, "New message").putExtra(MessageReceiver.EXTRA_MAP, "{\"msg_type\":\"message\"}"));
        Intent[] opened = new Intent[1];
        // The one-element array carries the Intent out of the lambda, which cannot assign a local
        // variable.
        await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("message", opened[0].getStringExtra("msgType"));
        assertTrue(opened[0].getBooleanExtra("isNewMessage", false));
    }

    @Test
    public void aPanelIsDownloadedOnceThenServedFromItsSavedConfig() throws Exception {
        // Android creates the manifest's providers (okdownload's gets its context so) at start, and a
        // device has free space; Robolectric does neither by itself
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.lanmenex.syretro.com.liulishuo.okdownload");
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1000, 1000, 1000);
        // Downloads the zdk_plug package in the background. When it is done, its PackageInfo is
        // saved as JSON under p_zdk_plug in preferences.
        ReactNativeManager.getInstance().silentDownload(List.of(PackageInfo.with("zdk_plug")));
        await(() -> SPUtils.get().getString("p_zdk_plug", null) != null);
        PackageInfo saved = new Gson().fromJson(SPUtils.get().getString("p_zdk_plug", null), PackageInfo.class);
        assertTrue(saved.isAvailable());
        assertEquals("1.0.0", saved.getPluginVersion());

        // Drains every request so far, so the check at the end sees only requests made by
        // getPluginInfo.
        paths("");
        List<PackageInfo> served = new CopyOnWriteArrayList<>();
        boolean[] done = {false};
        // Collects each emitted PackageInfo and marks completion. Errors are swallowed, in which
        // case done stays false and await times out.
        ReactNativeManager.getPluginInfo("zdk_plug", "dev-1", null).subscribe(served::add, e -> { }, () -> done[0] = true);
        await(() -> done[0]);
        assertEquals(1, served.size());
        assertEquals("1.0.0", served.get(0).getPluginVersion());
        // No request under /static/ means the package was not fetched again, so the answer came
        // from the saved config.
        assertTrue(paths("/static/").isEmpty());
    }

    /** Statuses of two devices and a what-5 status, arriving together, reach the cloud in order, once each; again after the queue has emptied. */
    @Test
    public void queuedStatusReportsReachTheCloudInOrder() throws Exception {
        register("report@example.com");
        // There are two rounds. The second checks that the uploader sends again after its queue
        // has emptied.
        for (int round = 0; round < 2; round++) {
            DeviceStatusUploadManager.Companion.getInstance().addStatus(new DeviceStatusUploadManager.Data("dev-a", "{\"device_id\":\"dev-a\",\"power_switch\":1}"));
            DeviceStatusUploadManager.Companion.getInstance().addStatus(new DeviceStatusUploadManager.Data("dev-c", "{\"device_id\":\"dev-c\",\"power_switch\":1}"));
            // dev-b goes in through the overload taking 5, yet it is expected last, after dev-a
            // and dev-c.
            DeviceStatusUploadManager.Companion.getInstance().addStatus(5, new DeviceStatusUploadManager.Data("dev-b", "{\"device_id\":\"dev-b\",\"power_switch\":0}"));
            List<RecordedRequest> reports = new ArrayList<>();
            int[] idled = {0};
            await(() -> {
                reports.addAll(paths("/thing_report"));
                // The && short-circuits, so idled only counts once three reports are in. After
                // that, 41 more polls must pass, each still collecting reports, so any fourth
                // upload would fail the size check below.
                return reports.size() >= 3 && ++idled[0] > 40;   // and the queue has run empty
            });
            assertEquals(3, reports.size());
            // Bodies are checked in arrival order: dev-a, then dev-c, then dev-b.
            assertTrue(reports.get(0).getBody().readUtf8().contains("dev-a"));
            assertTrue(reports.get(1).getBody().readUtf8().contains("dev-c"));
            assertTrue(reports.get(2).getBody().readUtf8().contains("dev-b"));
        }
    }

    @Test
    public void voiceSkillListGuideAndVerifyCode() throws Exception {
        register("voice@example.com");
        ARouter.getInstance().build("/user/voiceskill").navigation();
        // Robolectric only records the Intent that ARouter starts. started takes that Intent, and
        // the activity is built from it by hand.
        ThirdPartVoiceSkillActivity list = Robolectric.buildActivity(ThirdPartVoiceSkillActivity.class, started()).setup().get();
        RecyclerView recycler = list.findViewById(R.id.list);
        // Waits for three rows and for the third to be laid out, since
        // findViewHolderForAdapterPosition returns null for a row not yet bound.
        await(() -> recycler.getAdapter().getItemCount() == 3 && recycler.findViewHolderForAdapterPosition(2) != null);

        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();   // xiaodu: a domestic speaker
        DomesticVoiceActivity guide = Robolectric.buildActivity(DomesticVoiceActivity.class, started()).setup().get();
        TextView title = guide.findViewById(R.id.title);
        await(() -> "Xiaodu".contentEquals(title.getText()));
        // The obtain button opens a dialog, and that dialog's title must be a six-digit code.
        guide.findViewById(R.id.btn_action_obtain).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        TextView code = ShadowDialog.getLatestDialog().findViewById(com.lanmenex.syretro.common.R.id.dialog_title);
        assertTrue(code.getText().toString().matches("\\d{6}"));
    }

    @Test
    public void googleScreenShowsTheLinkState() throws Exception {
        register("google@example.com");
        WCloudAuthorization auth = AppDataRepository.getLoggedInAuthorization();
        // Links the platform at the cloud directly with the session's access token, before the
        // screen asks for the link state.
        new OkHttpClient().newCall(new Request.Builder().url(cloud.baseUrl() + "oauth/linkSkill").post(RequestBody.create(
                "{\"access_token\":\"" + auth.getAccessToken() + "\",\"platform\":\"Google\"}", MediaType.get("application/json"))).build()).execute().close();
        // A config with authorization true, parsed into the type the screen receives as its
        // configInfo extra.
        WCloudVoiceSkillsConfigInfo google = new Gson().fromJson("{\"value\":\"google\",\"extra\":{\"client_id\":\"c\",\"redirect_uri\":\"r\",\"authorization\":true}}",
                WCloudVoiceSkillsConfigInfo.class);
        GoogleAuthActivity screen = Robolectric.buildActivity(GoogleAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoogleAuthActivity.class).putExtra("configInfo", google)).setup().get();
        TextView button = screen.findViewById(R.id.btn_lwa);
        // In the linked state the button shows action_return and the message shows
        // google_linked_message.
        await(() -> screen.getString(R.string.action_return).contentEquals(button.getText()));
        assertEquals(screen.getString(R.string.google_linked_message), ((TextView) screen.findViewById(R.id.message)).getText().toString());
    }

    // ---- helpers ----

    /** The requests received since the last call whose path contains the text. */
    private static List<RecordedRequest> paths(String text) {
        List<RecordedRequest> out = new ArrayList<>();
        try {
            // takeRequest returns null after 10 ms with nothing queued, which ends the loop. Every
            // request taken is consumed, whether it matches or not.
            for (RecordedRequest r; (r = cloud.server().takeRequest(10, TimeUnit.MILLISECONDS)) != null; ) {
                if (r.getPath().contains(text)) out.add(r);
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /**
     * Builds a report frame for dev-ws. For example, report("1", 1) yields msg_id "1" and data
     * power_switch 1.
     */
    private static String report(String msgId, int power) {
        return "{\"command\":300014,\"device_id\":\"dev-ws\",\"method\":\"thing.property.report\",\"msg_id\":\"" + msgId
                + "\",\"data\":{\"power_switch\":" + power + "}}";
    }

    /**
     * Reads the device row straight from the app's database on each call, so await sees updates
     * made on other threads.
     */
    private static DeviceDetail row(String deviceId) {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).deviceDao().getDeviceById(deviceId);
    }

    /** The activity ARouter started last. */
    private static Intent started() throws InterruptedException {
        // The same array trick: the lambda stores the Intent it finds, and await stops on the
        // first non-null one.
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }
}
