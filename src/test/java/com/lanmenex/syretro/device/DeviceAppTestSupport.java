/*
 * Base for the device tests: it starts a StandInCloud once per class, points the app at it through
 * the syretro.cloud.address system property, and before each test resets the app's singletons,
 * logs in a new account, creates a house with two rooms, binds two plugs and syncs the house into
 * Room. Subclasses read the resulting ids from the protected fields. The helpers turn SDK calls
 * into plain values (sdk), run the main looper until a condition holds (waitFor, await), read the
 * requests the cloud recorded (request, drain) and unwrap ViewState results (value).
 */
package com.lanmenex.syretro.device;

import static com.lanmenex.syretro.sdk.CloudTestSupport.call;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.lanmenex.syretro.common.mvvm.viewmodel.ViewModelFactory;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.HouseDetail;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.data.repository.data.SPUtils;
import com.lanmenex.syretro.family.main.FamilyMainModel;
import com.lanmenex.syretro.sdk.CloudTestSupport.Result;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.device.entity.WCloudCreateDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;
import com.lanmenex.syretro.sdk.family.entity.WCloudRoomInfoList;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cloud.StandInCloud;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The started app (SyreTroApplication) against the stand-in cloud: a logged-in owner with a house
 * "Home" (rooms Living and Bed), two plugs in Living, and the house synced into the database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DeviceAppTestSupport {
    /**
     * Shared by all tests of a class: created in startCloud and shut down in stopCloud.
     */
    protected static StandInCloud cloud;
    /**
     * Counts the accounts created, so each generated account number differs.
     */
    private static int users;

    protected Application app;
    protected AppDatabase db;
    protected String account;
    protected int houseId, living, bed;
    protected String plug1, plug2;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new StandInCloud();
        // start(0) is given port 0 to pick a free port, and a trailing slash is removed from the
        // returned address before it is stored.
        System.setProperty("syretro.cloud.address", cloud.start(0).replaceAll("/$", ""));
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        cloud.shutdown();
    }

    @Before
    public void setUpHouse() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app's singletons outlive one test's application in the test sandbox.
        for (Class<?> c : new Class<?>[]{AppDatabase.class, ViewModelFactory.class, SPUtils.class}) {
            // Setting each class's static sInstance to null makes the next getInstance build a new
            // instance for this test's application.
            java.lang.reflect.Field f = c.getDeclaredField("sInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // ARouter keeps the first test's application, EventBus its screens
        org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // Obtained after the reset, so this database belongs to the current application.
        db = AppDatabase.getInstance(app);
        account = login(null);
        houseId = this.<WCloudHouseInfo>sdk(cb -> WCloudAPISDK.getHouseApi().createNewHouse("Home", "", null, cb)).getHouseId();
        living = room("Living");
        bed = room("Bed");
        // Saved as the current house for later calls such as syncHouse.
        AppDataRepository.saveHouseId(houseId);
        // The rooms are created first because bind places every device in the Living room.
        plug1 = bind("zdk_plug");
        plug2 = bind("zdk_plug");
        syncHouse();
    }

    /** Registers (new account when null) and logs in, as the app keeps a login; the account. */
    protected String login(String account) throws Exception {
        if (account == null) {
            // For example, the third account with nanoTime % 1000 equal to 512 is "1380000" +
            // "0003" + "512" = "13800000003512"; the last part is not zero-padded, so the length
            // can vary.
            account = "1380000" + String.format("%04d", ++users) + (System.nanoTime() % 1000);
            String loginAccount = account;
            // A registration auth code is requested, and the code the cloud recorded for this
            // account is then used to register with the fixed password secret1.
            sdk(cb -> WCloudAPISDK.getUserApi().userAuthCode(1, loginAccount, "+86", WCloudUser.AuthCodeType.Register, cb));
            DeviceAppTestSupport.<WCloudAuthorization>sdk(cb -> WCloudAPISDK.getUserApi().userRegister(1, cloud.lastAuthCode(loginAccount), loginAccount, "secret1", cb));
        }
        // The lambda needs an effectively final copy, because the parameter may have been
        // reassigned above.
        String loginAccount = account;
        WCloudAuthorization auth = sdk(cb -> WCloudAPISDK.getUserApi().login(loginAccount, "secret1", cb));
        // Stored in AppDataRepository, the same place the app reads the logged-in authorization
        // from.
        AppDataRepository.saveTokenInfo(auth);
        return account;
    }

    protected int room(String name) throws Exception {
        return this.<WCloudRoomInfoList.WCloudRoomInfo>sdk(cb -> WCloudAPISDK.getRoomApi().createNewRoom(houseId + "", name, cb)).getId();
    }

    protected String bind(String productKey) throws Exception {
        WCloudCreateDevice device = new WCloudCreateDevice();
        // The nanoTime suffix gives each bind its own id, such as "zdk_plug-" followed by the
        // nanosecond count.
        device.setDeviceId(productKey + "-" + System.nanoTime());
        device.setHouseId(houseId);
        device.setRoomId(living);
        device.setProductKey(productKey);
        DeviceAppTestSupport.<WCloudDevice>sdk(cb -> WCloudAPISDK.getDeviceApi().bindDevice(device, cb));
        return device.getDeviceId();
    }

    /** Fetches the current house with its devices, groups and rooms into the database. */
    protected HouseDetail syncHouse() {
        AtomicReference<ViewState<HouseDetail>> state = new AtomicReference<>();
        // state::set receives the ViewState from fetchHouses, which is then waited for on the main
        // looper.
        new FamilyMainModel(app).fetchHouses(state::set);
        waitFor(() -> state.get() != null);
        state.get().onError(e -> fail(e.message));
        // An array holds the result because the lambda below cannot assign a local variable.
        HouseDetail[] house = new HouseDetail[1];
        state.get().onSuccess(h -> house[0] = h);
        return house[0];
    }

    /** An SDK call's value; fails on its error. */
    protected static <T> T sdk(Consumer<com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback<T>> sdkCall) throws Exception {
        Result<T> result = call(sdkCall);
        // The error's message becomes the assertion message, and the test fails whenever the call
        // reports any error.
        assertNull(result.error == null ? null : result.error.getErrorMsg(), result.error);
        return result.value;
    }

    protected <T extends ViewModel> T viewModel(Class<T> type) {
        // A new ViewModelStore is used on each call, so each call returns a freshly built view
        // model from the app's factory.
        return new ViewModelProvider(new ViewModelStore(), ViewModelFactory.getInstance(app)).get(type);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        // A 10 s deadline; each pass advances the main looper by 20 ms, which also runs delayed
        // messages, then sleeps so the network threads can make progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A final idle delivers whatever the last pass posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first value of the live data that passes the test. */
    protected static <T> T await(LiveData<T> data, Predicate<T> test) {
        Observer<T> observer = v -> { };
        // The observer makes the LiveData active and is removed once the wait ends; a null value
        // never passes the wait.
        data.observeForever(observer);
        waitFor(() -> data.getValue() != null && test.test(data.getValue()));
        data.removeObserver(observer);
        return data.getValue();
    }

    /** The first request the cloud got, from now on, whose path starts so. */
    protected static RecordedRequest request(String method, String pathStart) throws InterruptedException {
        while (true) {
            // takeRequest removes requests in arrival order, so any that do not match are consumed
            // and lost; each take waits up to 10 s, and null means nothing arrived.
            RecordedRequest r = cloud.server().takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
            if (r == null) fail("no " + method + " " + pathStart);
            if (r.getMethod().equals(method) && r.getPath().startsWith(pathStart)) return r;
        }
    }

    protected static void drain() throws InterruptedException {
        // Empties the request queue until 50 ms pass with no request, so a later request call sees
        // only requests made after this point.
        while (cloud.server().takeRequest(50, java.util.concurrent.TimeUnit.MILLISECONDS) != null) {
            // skip
        }
    }

    /** A state's data; fails on an error. */
    @SuppressWarnings("unchecked")
    protected static <T> T value(ViewState<T> state) {
        // An array holds the value set inside the lambda; onError fails the test, and the cast is
        // unchecked.
        Object[] data = {null};
        state.onError(e -> fail(e.code + " " + e.message)).onSuccess(v -> data[0] = v);
        return (T) data[0];
    }
}
