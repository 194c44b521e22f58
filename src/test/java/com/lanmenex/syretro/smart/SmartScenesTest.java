/*
 * Drives the scene screens end to end under Robolectric, against a cloud reached through the SDK,
 * and checks both what the cloud stored and what the local Room database holds. Each test first
 * gets a fresh house from home(): a registered user, two rooms, a plug in the first room and a
 * light in the second, and rooms and devices synced into the database. The tests open screens
 * through ARouter intents, click views, and pass results between screens by hand with
 * receiveResult. Asynchronous work is awaited by polling with waitFor, which idles the main
 * looper. assertRequested consumes the cloud's recorded requests until it finds a match.
 */
package com.lanmenex.syretro.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanmenex.syretro.common.mvvm.viewmodel.ViewModelFactory;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.SceneDetail;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.data.repository.room.source.RoomDataSourceImpl;
import com.lanmenex.syretro.sdk.CloudTestSupport;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.device.entity.WCloudCreateDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.family.entity.WCloudDevList;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomList;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneAction;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCondtion;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDeviceInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneListInfo;
import com.lanmenex.syretro.smart.edit.SceneEditActivity;
import com.lanmenex.syretro.smart.fragment.IntelligentManualFragment;
import com.lanmenex.syretro.smart.viewmodel.IntelligentViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The scene screens inside the started app, against the stand-in cloud: a house with a plug in
 * the kitchen and a light in the bedroom, bound through the SDK and synced into the database.
 */
public class SmartScenesTest extends CloudTestSupport {

    /**
     * Id of the house built in home(); the scene API calls take it as a string, so it is written
     * as houseId + "".
     */
    private int houseId;
    /**
     * Room ids in the order the cloud lists them: index 0 is expected to be Kitchen and index 1
     * Bedroom, matching the names given to createNewHouse.
     */
    private final int[] rooms = new int[2];

    @Before
    public void home() throws Exception {
        // The database is a singleton that outlives a single test, so it is emptied first;
        // otherwise scenes and devices from an earlier test would show up in lists and counts.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        AppDataRepository.saveUserId(registerAndLogin("smart@example.com", "pw123456").uid);
        Result<WCloudHouseInfo> house = call(cb -> WCloudAPISDK.getHouseApi().createNewHouse("Home", "Street 1", Arrays.asList("Kitchen", "Bedroom"), cb));
        houseId = house.value.getHouseId();
        AppDataRepository.saveHouseId(houseId);
        // The rooms are read back from the cloud because createNewHouse is not relied on for their
        // ids.
        Result<WCloudRoomList> list = call(cb -> WCloudAPISDK.getHouseApi().getHouseRooms(houseId + "", cb));
        rooms[0] = list.value.getList().get(0).roomId;
        rooms[1] = list.value.getList().get(1).roomId;
        // The device names chosen in bind ("Plug", "Light") are later checked in the offline
        // dialog text.
        bind("plug-1", "zdk_plug", rooms[0]);
        bind("light-1", "zdk_light", rooms[1]);
        RoomDataSourceImpl source = new RoomDataSourceImpl(RuntimeEnvironment.getApplication());
        // Fills the database the screens read from; a non-null error would leave the room tabs and
        // device lists empty and make the later waitFor calls time out.
        assertNull(CloudTestSupport.<WCloudRoomList>call(cb -> source.fetchHouseRooms(houseId, cb)).error);
        assertNull(CloudTestSupport.<WCloudDevList>call(cb -> source.fetchHouseDevices(houseId, cb)).error);
        drainRequests();
    }

    /** Condition "light brightness above 50" (range dialog), action "plug on" (list dialog), saved. */
    @Test
    public void createsAutoSceneThroughConditionFeatureAndEditScreens() throws Exception {
        // A route without a sceneId opens the editor for a new scene.
        SceneEditActivity edit = open(route("/scene/scene_edit"));
        View page = page(edit);

        page.findViewById(R.id.iv_add_condition).performClick();
        // Adding a condition starts the device picker for a result, which is opened here as a
        // screen of its own.
        Activity conditions = openForResult();
        // Row 1 of the picker is the light and feature 1 is expected to open the range dialog; the
        // progress of 49 is expected to come back as the value "50", per the assertion below.
        Intent conditionPicked = pickFeature(conditions, 1, 1, () -> {
            Dialog range = ShadowDialog.getLatestDialog();
            ((RadioGroup) range.findViewById(R.id.smart_range_rules)).check(2);   // GT
            ((SeekBar) range.findViewById(R.id.smart_range_seek)).setProgress(49);
            range.findViewById(R.id.smart_range_confirm).performClick();
        });
        // receiveResult matches the result to the request by intent, which is why pickFeature
        // returns the picker's own launching intent.
        shadowOf(edit).receiveResult(conditionPicked, Activity.RESULT_OK, shadowOf(conditions).getResultIntent());

        page.findViewById(R.id.iv_add_task).performClick();
        Activity tasks = openForResult();
        // Row 0 is the plug; feature 0 opens a list dialog, and picking row 1 is expected to save
        // the value "1".
        Intent actionPicked = pickFeature(tasks, 0, 0, () -> clickItem(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 1));
        shadowOf(edit).receiveResult(actionPicked, Activity.RESULT_OK, shadowOf(tasks).getResultIntent());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_scene_condition)).getAdapter().getItemCount());

        // A new scene has no name yet, so saving first asks for one in an input dialog.
        page.findViewById(R.id.title_bar_right).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.dialog_input)).setText("Evening");
        name.findViewById(R.id.dialog_confirm).performClick();
        assertRequested("POST", "/scene");
        // The editor finishes only after the POST has been answered, so the cloud and database
        // checks below follow it.
        waitFor(edit::isFinishing);

        WCloudSceneDetailInfo saved = sceneInCloud();
        assertEquals("Evening", saved.getSceneName());
        assertEquals("gt", saved.getCondtionList().get(0).getMatchRule());
        assertEquals("50", saved.getCondtionList().get(0).getPropertyValue());
        assertEquals("power_switch", saved.getActionList().get(0).getPropertyName());
        assertEquals("1", saved.getActionList().get(0).getPropertyValue());
        SceneDetail local = AppDatabase.getInstance(edit).sceneDao().loadSceneDetailById(saved.getTaskId());
        // The scene was built through the condition path, so it is stored locally with type 2, the
        // type the other tests use for automatic scenes.
        assertEquals(2, (int) local.getType());
    }

    /** An existing automatic scene is opened, renamed, switched off, set to "any condition" and saved, then deleted. */
    @Test
    public void editsAndDeletesAutoScene() throws Exception {
        String taskId = createScene(2, "Morning");
        SceneEditActivity edit = open(route("/scene/scene_edit").putExtra("sceneId", taskId));
        View page = page(edit);
        // The editor loads the scene asynchronously; the name field is polled until the stored
        // name shows.
        waitFor(() -> "Morning".equals(((TextView) page.findViewById(R.id.tv_scene_name)).getText().toString()));
        page.findViewById(R.id.cl_scene_name).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.dialog_input)).setText("Night");
        name.findViewById(R.id.dialog_confirm).performClick();
        // The scene was created enabled with 1; after this click the cloud is expected to report
        // enable as 2.
        page.findViewById(R.id.switch_scene_enable).performClick();
        page.findViewById(R.id.ll_condition_type).performClick();
        // Row 1 of the condition-type list is picked; the test then expects getActionNum to read
        // 2.
        clickItem(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 1);
        page.findViewById(R.id.title_bar_right).performClick();
        assertRequested("PUT", "/scene/" + taskId);
        waitFor(edit::isFinishing);
        assertEquals("Night", sceneInCloud().getSceneName());
        assertEquals(2, sceneInCloud().getActionNum());
        assertEquals(2, sceneInCloud().getEnable());
        assertEquals("Night", AppDatabase.getInstance(edit).sceneDao().loadSceneDetailById(taskId).getSceneName());

        // The deleted scene is reopened in a fresh editor, because the first one finished after
        // saving.
        SceneEditActivity opened = open(route("/scene/scene_edit").putExtra("sceneId", taskId));
        View again = page(opened);
        waitFor(() -> "Night".equals(((TextView) again.findViewById(R.id.tv_scene_name)).getText().toString()));
        again.findViewById(R.id.tv_scene_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertRequested("DELETE", "/scene/" + taskId);
        waitFor(opened::isFinishing);
        Result<WCloudSceneListInfo> left = call(cb -> WCloudAPISDK.getSceneApi().getSceneList(houseId + "", cb));
        assertTrue(left.value.getSceneList().isEmpty());
        // Deletion must remove the scene in both places: the cloud's list is empty and the local
        // row is gone.
        assertNull(AppDatabase.getInstance(opened).sceneDao().loadSceneDetailById(taskId));
    }

    /** An action the editor was opened with stays beside the scene's own once its details arrive. */
    @Test
    public void editorOpenedWithAnActionKeepsItBesideTheScenesOwn() throws Exception {
        String taskId = createScene(2, "Morning");
        WCloudSceneAction light = new WCloudSceneAction();
        light.setType(1);
        light.setDeviceId("light-1");
        light.setPropertyName("power_switch");
        light.setPropertyValue("1");
        light.setDeviceInfo(new WCloudSceneDeviceInfo());
        // ARouter is used directly here because the action list is passed as an object extra,
        // which the route helper cannot add.
        ARouter.getInstance().build("/scene/scene_edit").withString("sceneId", taskId)
                .withObject("actionList", new ArrayList<>(Collections.singletonList(light)))
                .navigation(Robolectric.buildActivity(Activity.class).create().get());
        SceneEditActivity edit = open(lastStarted());
        View page = page(edit);
        waitFor(() -> "Morning".equals(((TextView) page.findViewById(R.id.tv_scene_name)).getText().toString()));
        // Two rows: the light action passed in, plus the plug action that createScene gives the
        // scene.
        assertEquals(2, items(page.findViewById(R.id.rv_scene_task)));
    }

    /** A scene that failed to load still offers its condition mode, with ALL marked. */
    @Test
    public void conditionModeCanBePickedWhenTheSceneFailedToLoad() throws Exception {
        // The cloud knows no task with this id, so loading fails; the toast is taken as the sign
        // that the failure was handled.
        SceneEditActivity edit = open(route("/scene/scene_edit").putExtra("sceneId", "no-such-task"));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        page(edit).findViewById(R.id.ll_condition_type).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Rows exist only after a layout pass, so the list is laid out before its first view
        // holder is read.
        layout(rows);
        assertTrue(rows.findViewHolderForAdapterPosition(0).itemView.isSelected());
    }

    /** The bedroom tab lists the light; picking "power on" for it opens the scene editor with that action. */
    @Test
    public void picksDeviceByRoomForNewScene() throws Exception {
        // Room tabs are added only once the rooms load, so their count is polled.
        AppCompatActivity create = open(route("/scene/main_create"));
        RadioGroup tabs = create.findViewById(R.id.smart_room_tabs);
        waitFor(() -> tabs.getChildCount() == 2);
        assertEquals("Bedroom", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Each tab's view id is its room id, so checking rooms[1] selects the Bedroom tab.
        tabs.check(rooms[1]);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the light is bound to the Bedroom room, so the device list is expected to shrink to
        // one row.
        waitFor(() -> items(page(create).findViewById(R.id.rv_devices)) == 1);
        clickItem(page(create).findViewById(R.id.rv_devices), 0);
        Activity features = openForResult();
        chooseFeature(features, 0, () -> clickItem(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 1));

        // After the feature is chosen, the feature screen starts the editor directly instead of
        // only returning a result.
        Intent next = lastStarted();
        assertEquals(SceneEditActivity.class.getName(), next.getComponent().getClassName());
        SceneEditActivity edit = open(next);
        assertEquals(1, items(page(edit).findViewById(R.id.rv_scene_task)));
    }

    /** A manual scene runs from the list (its editor is not part of this program: it closes); with its device offline the offline dialog comes first. */
    @Test
    public void runsManualSceneAndWarnsOfOfflineDevice() throws Exception {
        String taskId = createScene(1, "Movie");
        // The fragment is hosted in a plain activity, and the scene list is fetched through the
        // same view model it shares with the fragment.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new IntelligentManualFragment()).commitNow();
        new ViewModelProvider(host, ViewModelFactory.getInstance(host.getApplication())).get(IntelligentViewModel.class).fetchSceneList();
        RecyclerView custom = host.findViewById(R.id.rv_customize_scene_list);
        waitFor(() -> items(custom) == 1);
        // The row click navigates through ARouter, whose static context is pointed at this host's
        // application beforehand.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", host.getApplication());
        clickItem(custom, 0);
        assertTrue(open(lastStarted()).isFinishing());
        // online("1") and online("0") set the plug's stored state; running with "0" is expected to
        // bring up the offline dialog.
        online("1");
        clickExecute(custom);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(host.getString(R.string.scene_execute_success), toastText());
        // The status map must hold a Double for this equality with 1.0 to pass.
        assertEquals(1.0, cloud.deviceStatus("plug-1").get("power_switch"));

        online("0");
        clickExecute(custom);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offline.findViewById(R.id.dialog_message)).getText().toString().contains("Plug"));
        offline.findViewById(R.id.dialog_confirm).performClick();
        // Confirming the offline dialog still runs the scene, so the start request reaches the
        // cloud.
        assertRequested("POST", "/scene/" + taskId + "/start");
    }

    /** Manual scenes (not automatic ones) are listed; the chosen ones come back as scene actions. */
    @Test
    public void picksManualScenesAsActions() throws Exception {
        String first = createScene(1, "Movie");
        String second = createScene(1, "Read");
        createScene(2, "Auto");
        // selectItems preselects the first manual scene; the automatic one is left out, so two
        // rows are listed.
        SceneManualListActivity list = open(route("/scene/scene_manual_list").putExtra("updateScene", true).putExtra("selectItems", first));
        RecyclerView rv = list.findViewById(R.id.list);
        waitFor(() -> items(rv) == 2);
        clickItem(rv, 1);
        list.findViewById(R.id.title_bar_right).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        List<WCloudSceneAction> actions = (List<WCloudSceneAction>) shadowOf(list).getResultIntent().getSerializableExtra("actionList");
        // The result keeps list order: the preselected scene first, then the one clicked.
        assertEquals(Arrays.asList(first, second), Arrays.asList(actions.get(0).getExecutionTaskId(), actions.get(1).getExecutionTaskId()));
        // An action that runs another scene carries type 2, unlike the type 1 device actions built
        // elsewhere.
        assertEquals(2, actions.get(1).getType());
    }

    @Test
    public void savingWithoutActionShowsMessage() throws Exception {
        SceneEditActivity edit = open(route("/scene/scene_edit"));
        View page = page(edit);
        page.findViewById(R.id.iv_add_condition).performClick();
        WCloudSceneCondtion condition = new WCloudSceneCondtion();
        condition.setType(1);
        condition.setDeviceId("light-1");
        condition.setDeviceInfo(new WCloudSceneDeviceInfo());
        // The condition picker is skipped: its launching intent is answered directly with a
        // hand-built condition, leaving the scene with a condition but no action.
        shadowOf(edit).receiveResult(lastStartedForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("conditionList", new ArrayList<>(Collections.singletonList(condition))));
        page.findViewById(R.id.title_bar_right).performClick();
        assertEquals(edit.getString(R.string.scene_add_action_please), toastText());
        // A failed check must keep the editor open, so nothing is sent and the user can add an
        // action.
        assertFalse(edit.isFinishing());
    }

    // ---- helpers ----

    private void bind(String deviceId, String productKey, int roomId) throws Exception {
        // Binds one device to a room; the name comes from the product key, and any key other than
        // zdk_plug is named "Light".
        WCloudCreateDevice create = new WCloudCreateDevice();
        create.mDeviceId = deviceId;
        create.mDeviceName = productKey.equals("zdk_plug") ? "Plug" : "Light";
        create.mHouseId = houseId;
        create.mRoomId = roomId;
        create.mProductKey = productKey;
        Result<WCloudDevice> bound = call(cb -> WCloudAPISDK.getDeviceApi().bindDevice(create, cb));
        assertNull(bound.error);
    }

    /** A scene of the given type: if the light is on, the plug is turned on. */
    private String createScene(int type, String name) throws Exception {
        // The scene is built in the cloud's own format and sent through the SDK, so tests can
        // start from an existing scene without using the editor.
        WCloudSceneDetailInfo info = new WCloudSceneDetailInfo();
        info.setSceneName(name);
        info.setType(type);
        info.setEnable(1);
        info.setHouseId(houseId + "");
        WCloudSceneAction action = new WCloudSceneAction();
        action.setType(1);
        action.setDeviceId("plug-1");
        action.setProductKey("zdk_plug");
        action.setPropertyName("power_switch");
        action.setPropertyValue("1");
        WCloudSceneDeviceInfo device = new WCloudSceneDeviceInfo();
        device.setDeviceName("Plug");
        action.setDeviceInfo(device);
        info.setActionList(Collections.singletonList(action));
        WCloudSceneCondtion condition = new WCloudSceneCondtion();
        condition.setType(1);
        condition.setDeviceId("light-1");
        condition.setMatchRule("eq");
        condition.setPropertyName("power_switch");
        condition.setPropertyValue("1");
        // The same device info object, named "Plug", is shared by the action and by the light's
        // condition.
        condition.setDeviceInfo(device);
        info.setCondtionList(Collections.singletonList(condition));
        Result<WCloudSceneDetailInfo> created = call(cb -> WCloudAPISDK.getSceneApi().createScene(houseId + "", info, cb));
        // The task id comes from the create reply; a failed create leaves value null and throws
        // here.
        drainRequests();
        return created.value.getTaskId();
    }

    /**
     * Reads the first scene in the house's list, then its full details; every caller has made
     * exactly one scene, so the first is the one under test.
     */
    private WCloudSceneDetailInfo sceneInCloud() throws Exception {
        Result<WCloudSceneListInfo> list = call(cb -> WCloudAPISDK.getSceneApi().getSceneList(houseId + "", cb));
        String taskId = list.value.getSceneList().get(0).getTaskId();
        Result<WCloudSceneDetailInfo> detail = call(cb -> WCloudAPISDK.getSceneApi().getSceneDetailInfo(houseId + "", taskId, cb));
        return detail.value;
    }

    /** The view of the screen's (first) fragment. */
    private static View page(AppCompatActivity activity) {
        // Fails if the activity has no fragment or the fragment has no view yet, which is why
        // screens are opened with setup().
        return activity.getSupportFragmentManager().getFragments().get(0).requireView();
    }

    private void online(String state) {
        // The list is wrapped in a new ArrayList so the DAO gets a plain mutable list.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).deviceDao().updateOnlineStateByIds(state, new ArrayList<>(Collections.singletonList("plug-1")));
    }

    private void clickExecute(RecyclerView custom) {
        // Laid out first so that row 0 has a view holder whose execute button can be clicked.
        layout(custom);
        custom.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_scene_execute).performClick();
    }

    /** The intent ARouter starts for a path. */
    private Intent route(String path) {
        // A created but not started activity is only a context to launch from; the intent ARouter
        // starts is read back from the application's record.
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        ARouter.getInstance().build(path).navigation(from);
        return lastStarted();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, so its fragments have views
        // by the time page() reads them.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** The screen started last for a result, opened. */
    private Activity openForResult() throws Exception {
        return open(lastStartedForResult().intent);
    }

    /** The screen started last (Robolectric hands out the newest first). */
    private static Intent lastStarted() {
        // Pending main-thread work is run first so that a start posted by a click is recorded;
        // each call consumes the intent it returns.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static ShadowActivity.IntentForResult lastStartedForResult() {
        shadowOf(Looper.getMainLooper()).idle();
        // A new activity is built only to reach the shadow's queue; the tests rely on that queue
        // also holding requests started by other screens.
        return shadowOf(Robolectric.buildActivity(Activity.class).get()).getNextStartedActivityForResult();
    }

    private static String toastText() {
        // Reads the toast text from its view's message field.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * On a device-picking screen: taps device {@code device}, sets feature {@code feature} on the
     * feature screen through {@code setValue}, presses Next and passes the result back. Returns the
     * request the picking screen answers, for its caller.
     */
    private Intent pickFeature(Activity picker, int device, int feature, Runnable setValue) throws Exception {
        // Tapping a device row starts the feature screen for a result; its intent is kept so the
        // result can be routed back to the picker.
        clickItem(picker.findViewById(R.id.rv_devices), device);
        ShadowActivity.IntentForResult started = lastStartedForResult();
        Activity features = open(started.intent);
        chooseFeature(features, feature, setValue);
        shadowOf(picker).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(features).getResultIntent());
        // The picker is expected to close on the feature's result, handing the chosen item back to
        // its own caller.
        assertTrue(picker.isFinishing());
        return picker.getIntent();
    }

    private void chooseFeature(Activity features, int feature, Runnable setValue) {
        RecyclerView list = features.findViewById(R.id.rv_features);
        // Waits until the list holds row feature; for feature 1 that needs at least two rows.
        waitFor(() -> items(list) > feature);
        clickItem(list, feature);
        setValue.run();
        // The right title-bar button confirms the choice and is expected to close the screen.
        features.findViewById(R.id.title_bar_right).performClick();
        assertTrue(features.isFinishing());
    }

    private static int items(RecyclerView list) {
        // An adapter that is still null counts as an empty list, so polling can start before the
        // screen sets one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void layout(View view) {
        // Posted work runs first, so rows added to the adapter are present before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 1080 by 1920 size is forced because no window lays the view out; without it the
        // RecyclerView creates no view holders.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void clickItem(RecyclerView list, int position) {
        layout(list);
        // Throws a NullPointerException if the position has no view holder, for example when the
        // list has fewer rows.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds 25 ms apart, about 5 seconds in all; the main looper is idled each
        // round so results posted by background calls are handled.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** The cloud received method on a path ending so (skipping the requests before it). */
    private void assertRequested(String method, String pathEnd) throws Exception {
        // takeRequest waits up to 5 seconds for each request and returns null when none comes,
        // which ends the loop; requests read and skipped here are gone for later calls.
        for (RecordedRequest r; (r = cloud.server().takeRequest(5, TimeUnit.SECONDS)) != null; ) {
            // The path is matched by its end because the requests carry a longer prefix, and ids
            // such as the task id sit at the end.
            if (r.getMethod().equals(method) && r.getPath().endsWith(pathEnd)) return;
        }
        fail("no " + method + " ..." + pathEnd);
    }
}
