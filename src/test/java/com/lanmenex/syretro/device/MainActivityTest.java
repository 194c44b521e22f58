/*
 * Most tests start MainActivity under Robolectric and judge the result by what reaches the test
 * cloud: power_switch status, recorded requests or the open socket count. The first test builds
 * the activity directly. mainFromLauncher() instead clears saved preferences, logs in through
 * LoginActivity and builds MainActivity from the intent the login starts. Later tests then wait on
 * that screen's list or title, or on the cloud. theFirstRefreshFetchesDeviceStatus uses the view
 * model alone, without a screen. power() reads the cloud status map the same way as
 * FamilyMainViewModelTest does.
 */
package com.lanmenex.syretro.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanmenex.syretro.R;
import com.lanmenex.syretro.common.mvvm.viewmodel.ViewModelFactory;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.data.repository.data.SPUtils;
import com.lanmenex.syretro.family.main.FamilyMainViewModel;
import com.lanmenex.syretro.family.main.MainActivity;
import com.lanmenex.syretro.login.LoginActivity;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.push.PopupPushActivity;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCreateInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;
import com.lanmenex.syretro.smart.viewmodel.IntelligentViewModel;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The main screen: the house's devices from the cloud, a device switched on and off from its row,
 * a manual scene run from the scene tab; opened from the launcher's login on a new phone: the
 * first refresh, an expired login, push notices and refresh events.
 */
public class MainActivityTest extends DeviceAppTestSupport {

    @Test
    public void devicesAreListedSwitchedAndAManualSceneRuns() throws Exception {
        // The scene is created in the cloud before the activity opens, with empty action and
        // condition lists; its mTaskId is what executeScene later runs.
        WCloudSceneCreateInfo scene = new WCloudSceneCreateInfo();
        scene.setSceneName("All off");
        scene.setHouseId(houseId + "");
        scene.type = 1;
        scene.setActionList(Collections.emptyList());
        scene.setCondtionList(Collections.emptyList());
        WCloudSceneDetailInfo created = sdk(cb -> WCloudAPISDK.getSceneApi().createScene(houseId + "", scene, cb));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.main_device_list);
        // Two rows, one for each of the house's two devices.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        FamilyMainViewModel devices = new ViewModelProvider(activity, ViewModelFactory.getInstance(app)).get(FamilyMainViewModel.class);
        waitFor(() -> devices.getOfflineDevices().getValue() != null);   // the status check is over: a switch tapped during it is not sent
        // An exact 1080x1920 measure and layout make the RecyclerView lay out its rows, so
        // getChildAt(0) below returns row 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        @SuppressWarnings("unchecked")
        DeviceDetail first = ((BaseQuickAdapter<DeviceDetail, ?>) list.getAdapter()).getItem(0);
        View row = list.getChildAt(0);
        row.findViewById(R.id.main_device_switch).performClick();
        // Each click toggles: the first sets the cloud's power_switch to 1, and the second sets it
        // back to 0.
        waitFor(() -> power(first.getDeviceId()) == 1);
        row.findViewById(R.id.main_device_switch).performClick();
        waitFor(() -> power(first.getDeviceId()) == 0);

        drain();
        // Opening the scene tab must attach a fragment to main_scene_container and make that
        // container visible.
        activity.findViewById(R.id.main_tab_scenes).performClick();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_scene_container));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_scene_container).getVisibility());
        // The tab must fetch the house's scene list; the start call checked below must then carry
        // the created scene's mTaskId.
        request("GET", "/api/v2/house/" + houseId + "/scene");
        // The scene view model comes from the activity's ViewModelProvider with the app's factory,
        // like the device model above.
        IntelligentViewModel scenes = new ViewModelProvider(activity, ViewModelFactory.getInstance(app)).get(IntelligentViewModel.class);
        scenes.executeScene(created.mTaskId);
        request("POST", "/api/v2/house/" + houseId + "/scene/" + created.mTaskId + "/start");
        // getSceneExecute receives a value once the start call has been answered.
        waitFor(() -> scenes.getSceneExecute().getValue() != null);
    }

    /** A new phone (nothing saved): the launcher's login opens the main screen. */
    private MainActivity mainFromLauncher() {
        // Preferences are cleared so login runs from an empty state; the account comes from the
        // support class.
        SPUtils.get().clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        // Login finishes itself and starts MainActivity, whose intent is then used to build the
        // main screen so the login's extras reach it.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** The house id the refresh saves reaches the main thread later than the status fetch. */
    @Test
    public void theFirstRefreshFetchesDeviceStatus() throws Exception {
        drain();
        viewModel(FamilyMainViewModel.class).refreshData();
        // The refresh must POST to the shadow-devices path to fetch device status.
        request("POST", "/message_center/api/v1/app/shadow/devices");
    }

    @Test
    public void anExpiredLoginIsRefreshedAndThePushReconnects() throws Exception {
        mainFromLauncher();
        // One socket shows that the push connection opened after login.
        waitFor(() -> cloud.socketCount() == 1);
        // The token is kept from before expiry to compare with the refreshed one.
        String expired = AppDataRepository.getLoggedInAuthorization().getAccessToken();
        drain();
        cloud.expireTokens();
        // With all tokens expired, a plain getUserInfo still returns the account, which means the
        // SDK called refresh_token and retried, as the request check confirms.
        assertEquals(account, DeviceAppTestSupport.<WCloudUser>sdk(cb -> WCloudAPISDK.getUserApi().getUserInfo(cb)).getUsername());
        request("GET", "/api/v1/user/refresh_token");
        String fresh = AppDataRepository.getLoggedInAuthorization().getAccessToken();
        assertNotEquals(expired, fresh);
        // The push subscription must be renewed with the fresh token in its query.
        request("GET", "/api/v1/message_push_subscribe?token=" + fresh);
    }

    @Test
    public void theHouseIsTitledAndAnEventNoticeOpensItsCamera() throws Exception {
        MainActivity main = mainFromLauncher();
        // The title shows Home once the main screen has loaded the house.
        waitFor(() -> ((TextView) main.findViewById(R.id.title_bar_title)).getText().toString().equals("Home"));
        // Adds a /device/camera route in the device group that points at a plain Activity, so
        // ARouter can resolve the screen the event notice opens.
        LogisticsCenter.addRouteGroupDynamic("device", atlas -> atlas.put("/device/camera",
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/device/camera", "device", null, -1, Integer.MIN_VALUE)));
        // The extras mirror a push receiver's delivery: a title, a summary and a JSON map with
        // msg_type event and plug1's id.
        Robolectric.buildActivity(PopupPushActivity.class, new Intent().putExtra(MessageReceiver.EXTRA_TITLE, "Motion")
                .putExtra(MessageReceiver.EXTRA_SUMMARY, "at the door")
                .putExtra(MessageReceiver.EXTRA_MAP, "{\"msg_type\":\"event\",\"device_id\":\"" + plug1 + "\"}")).setup();
        // A one-element array lets the lambda store the started intent; the wait polls until some
        // start has been recorded.
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The opened screen gets plug1 as its deviceId extra, read here as a Serializable.
        assertEquals(plug1, opened[0].getSerializableExtra("deviceId"));
    }

    @Test
    public void aDeviceBoundElsewhereShowsAfterItsPush() throws Exception {
        RecyclerView list = mainFromLauncher().findViewById(R.id.main_device_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // bind() adds a plug in the cloud outside this app, and the list grows only after a pushed
        // frame carrying the new plug's id.
        String plug3 = bind("zdk_plug");
        cloud.pushFrame("{\"command\":350011,\"data\":{\"device_id\":\"" + plug3 + "\"}}");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The fourth plug gets no frame naming it, yet the frame below must still reload the list
        // to four rows.
        bind("zdk_plug");
        cloud.pushFrame("{\"command\":320020}");   // the house changed: no device id and no data
        waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    /**
     * -1 when the device has no status or no power_switch, so waits for 0 or 1 cannot pass early.
     */
    private static int power(String deviceId) {
        Map<String, Object> status = cloud.deviceStatus(deviceId);
        Object p = status == null ? null : status.get("power_switch");
        return p == null ? -1 : ((Number) p).intValue();
    }
}
