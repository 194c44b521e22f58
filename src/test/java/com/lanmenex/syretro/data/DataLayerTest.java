/*
 * Runs the app's data sources and repositories against the cloud that CloudTestSupport provides,
 * and checks through DAOs and raw SQL what each call leaves in the local Room tables. Each test
 * starts from an emptied database and registers its own account before calling in. Repository
 * results come back as a ViewState through a callback, and Room results as LiveData, so ok and
 * observe both poll through waitFor, which idles the Robolectric main looper between short sleeps
 * so that posted callbacks and LiveData updates are delivered. column returns the first column of
 * a raw query as strings, so table contents can be checked without a DAO.
 */
package com.lanmenex.syretro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.HouseDetail;
import com.lanmenex.syretro.data.database.entity.RoomDetail;
import com.lanmenex.syretro.data.database.entity.UserDetail;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.data.repository.device.source.DeviceDataSourceImpl;
import com.lanmenex.syretro.data.repository.house.source.HouseDataSourceImpl;
import com.lanmenex.syretro.data.repository.room.RoomRepository;
import com.lanmenex.syretro.data.repository.room.source.RoomDataSourceImpl;
import com.lanmenex.syretro.data.repository.smart.SmartRepository;
import com.lanmenex.syretro.data.repository.smart.source.SmartDataSourceImpl;
import com.lanmenex.syretro.data.repository.user.UserRepository;
import com.lanmenex.syretro.data.repository.user.source.UserDataSourceImpl;
import com.lanmenex.syretro.sdk.CloudTestSupport;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.WCloudSessionManager;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceBasicInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfoList;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.AuthProviderListener;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCondtion;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCreateInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneListInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import io.reactivex.Notification;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The repositories and data sources against the stand-in cloud and the app's Room database: what
 * each job leaves in the local tables.
 */
public class DataLayerTest extends CloudTestSupport {

    /**
     * Reset before every test; db is the Room database obtained for this application.
     */
    private Application app;
    private AppDatabase db;

    @Before
    public void clearDatabase() {
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(app);
        // Emptying every table means rows from an earlier test can never satisfy or break this
        // test's table assertions.
        db.clearAllTables();
    }

    @Test
    public void houseListReplacesTheHouseTable() throws Exception {
        registerAndLogin("house@example.com", "pw123456");
        createHouse("Home");
        createHouse("Office");
        // A local row with an id the cloud never returned; after fetchHouseList only the two cloud
        // houses may remain, so this row must be dropped.
        HouseDetail stale = new HouseDetail();
        stale.setHouseId(999);
        stale.setName("Gone");
        db.houseDao().insertHouse(stale);

        Result<List<WCloudHouseInfo>> houses = call(cb -> new HouseDataSourceImpl(app).fetchHouseList(cb));
        assertEquals(2, houses.value.size());
        // Ordering by house_id expects Home, created first, to hold the lower id.
        assertEquals(Arrays.asList("Home", "Office"), column("select name from house order by house_id"));
    }

    @Test
    public void roomIsCreatedRenamedAndDeleted() throws Exception {
        registerAndLogin("room@example.com", "pw123456");
        int houseId = createHouse("Home");
        // Fetching the house list first stores the house row locally, and the room_num checks
        // below read from that row.
        Result<List<WCloudHouseInfo>> houses = call(cb -> new HouseDataSourceImpl(app).fetchHouseList(cb));
        assertNull(houses.error);
        RoomRepository repository = new RoomRepository(new RoomDataSourceImpl(app), db);
        // The same LiveData is observed after every step, because Room re-runs its query whenever
        // the table changes.
        LiveData<List<RoomDetail>> rooms = repository.loadAllRoomOrderByHouseId(houseId);

        WCloudRoomInfoList.WCloudRoomInfo room = ok(cb -> repository.createNewRoom(houseId, "Study", cb));
        // observe waits until exactly one room is listed, so the create has reached the table.
        assertEquals(Collections.singletonList("Study"), names(observe(rooms, l -> l != null && l.size() == 1)));
        // column reads room_num as a string: "1" after the create here, "0" after the delete
        // below.
        assertEquals(Collections.singletonList("1"), column("select room_num from house where house_id = ?", houseId));

        String renamed = ok(cb -> repository.modifyRoomName(houseId, room.getId(), "Library", cb));
        assertEquals("Library", renamed);
        // The wait is for the old name to vanish rather than for a size, because a rename keeps
        // the count at one.
        assertEquals(Collections.singletonList("Library"), names(observe(rooms, l -> l != null && !names(l).contains("Study"))));

        ok(cb -> repository.deleteRoomById(houseId, room.getId(), cb));
        // The predicate already demands a non-null, empty list; the assertion records that
        // outcome.
        assertTrue(observe(rooms, l -> l != null && l.isEmpty()).isEmpty());
        assertEquals(Collections.singletonList("0"), column("select room_num from house where house_id = ?", houseId));
    }

    @Test
    public void deviceListIsSyncedAndADeviceRenamed() throws Exception {
        registerAndLogin("device@example.com", "pw123456");
        int houseId = createHouse("Home", "Kitchen");
        // Both plugs go into one group named Plugs with product key zdk_plug.
        List<WCloudDevice> plugs = Arrays.asList(bindPlug(houseId, "dev-1"), bindPlug(houseId, "dev-2"));
        Result<WCloudGroupInfo> group = call(cb -> WCloudAPISDK.getDeviceApi().createGroup(houseId, "Plugs", "zdk_plug", null, null, plugs, cb));
        // A device row the cloud does not know; after the sync the house's device list must be
        // exactly dev-1 and dev-2.
        DeviceDetail stale = new DeviceDetail();
        stale.setDeviceId("gone");
        stale.setDeviceType("1");
        stale.setHouseId(houseId);
        db.deviceDao().insertDevice(stale);
        // Only the id is set; the sync fills the tables for that house and its result must equal
        // the house passed in.
        HouseDetail house = new HouseDetail();
        house.setHouseId(houseId);

        HouseDetail synced = ok(cb -> new RoomRepository(new RoomDataSourceImpl(app), db).fetchHouseAllThingConvert(house, cb));
        assertEquals(house, synced);
        List<String> ids = new ArrayList<>();
        for (DeviceDetail d : db.deviceDao().loadAllDevicesByHouseId(houseId)) {
            ids.add(d.getDeviceId());
        }
        // Sorted because the order the DAO returns rows in is not part of the check.
        Collections.sort(ids);
        assertEquals(Arrays.asList("dev-1", "dev-2"), ids);
        // The group is stored in the device table under its group id as a string, with device type
        // zdk_group rather than the plugs' product key.
        assertEquals("zdk_group", db.deviceDao().getDeviceById(group.value.groupId + "").getDeviceType());
        assertEquals(Collections.singletonList("Kitchen"), names(db.roomDao().loadAllRoomListByHouseId(houseId)));

        // The rename starts from the stored row, and the assertions check both the name in the
        // cloud reply and the name saved back to that row.
        WCloudDeviceBasicInfo renamed = ok(cb -> new DeviceDataSourceImpl(app).modifyDeviceName(db.deviceDao().getDeviceById("dev-1"), houseId, "Lamp", cb));
        assertEquals("Lamp", renamed.name);
        assertEquals("Lamp", db.deviceDao().getDeviceById("dev-1").getName());
    }

    @Test
    public void failedGroupDeleteEmitsOnlyTheError() throws Exception {
        registerAndLogin("group@example.com", "pw123456");
        int houseId = createHouse("Home");
        DeviceDetail missing = new DeviceDetail();
        missing.setDeviceId("777");
        missing.setDeviceType("zdk_group");
        // what unbindDevice(list) concatenates; a failed delete must not also emit the group as deleted
        List<Notification<DeviceDetail>> events = new DeviceDataSourceImpl(app).deleteOrder(missing, houseId).materialize().toList().blockingGet();
        assertEquals(1, events.size());
        // The cast requires the error to arrive as the cloud's WCloudHTTPError with its error code
        // intact, not wrapped in another exception.
        assertEquals(20404, ((WCloudHTTPError) events.get(0).getError()).getErrorCode());
    }

    @Test
    public void sceneTimerIsSentInUtcAndReadBackInLocalTime() throws Exception {
        // The default time zone is process-wide, so it is saved here and restored in finally to
        // leave other tests on their own zone.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            registerAndLogin("scene@example.com", "pw123456");
            int houseId = createHouse("Home");
            SmartRepository repository = new SmartRepository(new SmartDataSourceImpl(app), db);
            WCloudSceneCondtion timer = new WCloudSceneCondtion();
            timer.type = 2;
            timer.setCron("0 30 7 * * 1,2");
            WCloudSceneCreateInfo create = new WCloudSceneCreateInfo();
            create.setSceneName("Wake up");
            create.setHouseId(houseId + "");
            create.setCondtionList(Collections.singletonList(timer));
            create.setActionList(Collections.emptyList());

            WCloudSceneDetailInfo created = (WCloudSceneDetailInfo) ok(cb -> repository.createScene(houseId, create, cb));
            // 07:30 Monday and Tuesday in UTC+8 is 23:30 Sunday and Monday in UTC
            assertEquals("0 30 23 * * 0,1", created.getCondtionList().get(0).getCron());
            // The cached scene keeps the UTC cron from the cloud's reply.
            assertTrue(db.sceneDao().loadSceneDetailById(created.getTaskId()).getConditionList().contains("0 30 23 * * 0,1"));

            WCloudSceneListInfo list = ok(cb -> repository.fetchSceneList(houseId, cb));
            assertEquals("Wake up", list.mSceneList.get(0).mSceneName);
            // another house's list leaves this house's cached scenes
            int other = createHouse("Cabin");
            WCloudSceneListInfo none = ok(cb -> repository.fetchSceneList(other, cb));
            assertTrue(none.mSceneList.isEmpty());
            // The empty list for the other house must not remove the one scene cached for the
            // first house.
            assertEquals(1, db.sceneDao().loadAllSceneByHouseId(houseId).size());

            // Reading the detail converts the cron back to local time for the caller, while the
            // stored row checked below keeps the UTC form.
            WCloudSceneDetailInfo detail = ok(cb -> repository.fetchSceneDetailInfo(houseId, created.getTaskId(), cb));
            assertEquals("0 30 7 * * 1,2", detail.getCondtionList().get(0).getCron());
            assertTrue(db.sceneDao().loadSceneDetailById(created.getTaskId()).getConditionList().contains("0 30 23 * * 0,1"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void loginStoresTheTokenAndTheProfile() throws Exception {
        registerAndLogin("user@example.com", "pw123456");
        // With the session's authorization cleared, the token compared below can only come from
        // this login.
        WCloudSessionManager.sharedInstance().configAuthorization(null);
        UserRepository repository = new UserRepository(new UserDataSourceImpl(), db);
        CompletableFuture<WCloudAuthorization> login = new CompletableFuture<>();
        repository.login("user@example.com", "pw123456", new AuthProviderListener<WCloudAuthorization>() {
            @Override
            public void httpSuccessCallback(WCloudAuthorization authorization) {
                // as LoginModel does
                AppDataRepository.saveTokenInfo(authorization);
                AppDataRepository.saveUserName("user@example.com");
                login.complete(authorization);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                login.completeExceptionally(error);
            }
        });
        // Bounded at 10 s, so a lost callback fails the test instead of hanging it.
        WCloudAuthorization auth = login.get(10, TimeUnit.SECONDS);
        // The token must reach both the SDK session and the app's saved login, and the saved user
        // id must be this login's uid.
        assertEquals(auth.getAccessToken(), WCloudSessionManager.sharedInstance().getAuthorization().getAccessToken());
        assertEquals(auth.getAccessToken(), AppDataRepository.getLoggedInAuthorization().getAccessToken());
        assertEquals(auth.getUid(), AppDataRepository.getUserId());

        // No callback is passed; the profile is checked through the user table instead, by waiting
        // for a non-null row.
        repository.fetchUserProfile(null);
        UserDetail user = observe(repository.queryUserInfo(auth.getUid()), u -> u != null);
        assertEquals("user@example.com", user.getAccountName());
        // For this freshly registered account the nickname matches the account name, and the
        // stored user type is 1.
        assertEquals("user@example.com", user.getNickName());
        assertEquals(1, repository.queryUserType(auth.getUid()));
    }

    /** Runs a repository call to its ViewState and returns the success data; fails on an error. */
    private static <T> T ok(Consumer<OnViewStateCallback<T>> call) throws InterruptedException {
        AtomicReference<ViewState<T>> state = new AtomicReference<>();
        // state::set serves as the callback, so whichever thread delivers the ViewState only
        // stores it.
        call.accept(state::set);
        waitFor(() -> state.get() != null);
        AtomicReference<T> data = new AtomicReference<>();
        // onError fails the test with the error's code and message; otherwise onSuccess copies the
        // data out, and a null payload is returned as null.
        state.get().onError(e -> fail(e.code + " " + e.message)).onSuccess(data::set);
        return data.get();
    }

    /** Observes a Room LiveData until its value passes the test, and returns that value. */
    private static <T> T observe(LiveData<T> live, Predicate<T> until) throws InterruptedException {
        // A do-nothing observer makes the LiveData active, so Room runs the query and getValue is
        // kept current.
        live.observeForever(value -> { });
        waitFor(() -> until.test(live.getValue()));
        return live.getValue();
    }

    /** Waits, running the main looper, until done (SDK callbacks come on OkHttp threads). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 20 ms sleep, about 10 s, idling the main looper each round so
        // posted work runs.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more idle delivers anything the last callback posted before the final check, which
        // fails with "timed out" if the condition still does not hold.
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static List<String> names(List<RoomDetail> rooms) {
        List<String> names = new ArrayList<>();
        for (RoomDetail room : rooms) {
            names.add(room.getName());
        }
        return names;
    }

    private List<String> column(String sql, Object... args) {
        List<String> values = new ArrayList<>();
        // Arguments are bound into the query, try-with-resources closes the cursor, and every
        // value is read as a string, so a number comes back as, for example, "1".
        try (Cursor cursor = db.query(sql, args)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
