/*
 * Base for SDK tests under Robolectric. Before each test it starts a new StandInCloud and points
 * the SDK session at it with a fixed app id, key, secret, CN location and English language. After
 * each test it clears the session's authorization and shuts the cloud down. call turns a
 * callback-style SDK call into a blocking one, and the helpers build on it to register, log in,
 * create houses and bind plugs. request and drainRequests read the cloud's queue of received
 * requests, so tests drain after setup calls and then check only the request they care about.
 */
package com.lanmenex.syretro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lanmenex.syretro.sdk.device.entity.WCloudCreateDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.StandInCloud;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Starts the stand-in cloud on 127.0.0.1, points the SDK's cloud address at it, and runs SDK
 * calls to their callback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CloudTestSupport {
    /**
     * Used for signing: tests recompute the sn header from these two values.
     */
    public static final String APP_KEY = "test-app-key";
    public static final String APP_SECRET = "test-app-secret";

    protected StandInCloud cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = new StandInCloud();
        String url = cloud.start(0);
        WCloudSystemSettings settings = new WCloudSystemSettings();
        settings.appId = "test-app-id";
        settings.appKey = APP_KEY;
        settings.appSecret = APP_SECRET;
        settings.serviceLocation = WCloudSystemSettings.ServiceLocation.CN;
        settings.languageType = WCloudSystemSettings.WCloudLanguageType.WCloudLanguageType_EN;
        settings.cloudAddress = url.replaceAll("/$", "");
        // Authorization is cleared before the settings are applied, so no token from an earlier
        // test reaches this cloud.
        WCloudSessionManager.sharedInstance().configAuthorization(null);
        WCloudSessionManager.sharedInstance().configSystemSetting(settings);
    }

    @After
    public void stopCloud() throws Exception {
        // Clearing again after the test keeps a logged-in session from carrying into the next one.
        WCloudSessionManager.sharedInstance().configAuthorization(null);
        cloud.shutdown();
    }

    /** What an SDK call answered: a value, or an error. */
    public static final class Result<T> {
        /**
         * Exactly one of value and error is set, depending on which callback ran.
         */
        public T value;
        public WCloudHTTPError error;
    }

    /** Runs an SDK call and waits for its callback. */
    public static <T> Result<T> call(Consumer<WCloudHttpCallback<T>> sdkCall) throws Exception {
        CompletableFuture<Result<T>> done = new CompletableFuture<>();
        sdkCall.accept(new WCloudHttpCallback<T>() {
            @Override
            public void httpSuccessCallback(T t) {
                Result<T> result = new Result<>();
                result.value = t;
                done.complete(result);
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                Result<T> result = new Result<>();
                result.error = error;
                done.complete(result);
            }
        });
        // Blocks for up to 10 seconds. If neither callback runs, get throws TimeoutException and
        // the test fails.
        return done.get(10, TimeUnit.SECONDS);
    }

    /** The next request the cloud received. */
    protected RecordedRequest request() throws InterruptedException {
        // Waits up to 5 seconds for the next request and fails with the message if none came.
        RecordedRequest request = cloud.server().takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request reached the cloud", request);
        return request;
    }

    /** Skips the requests received so far. */
    protected void drainRequests() throws InterruptedException {
        // Stops only after 100 ms with no new request, so requests still arriving just after a
        // call are skipped too.
        while (cloud.server().takeRequest(100, TimeUnit.MILLISECONDS) != null) {
            // skip
        }
    }

    /** Registers an account with the code the cloud sends, logs in, and drains those requests. */
    protected WCloudAuthorization registerAndLogin(String account, String password) throws Exception {
        // The code request must come before register, because userRegister is passed the code the
        // cloud issued for this account.
        Result<Object> code = call(cb -> WCloudAPISDK.getUserApi().userAuthCode(1, account, "+86", WCloudUser.AuthCodeType.Register, cb));
        assertEquals(null, code.error);
        Result<WCloudAuthorization> registered = call(cb -> WCloudAPISDK.getUserApi().userRegister(1, cloud.lastAuthCode(account), account, password, cb));
        assertEquals(null, registered.error);
        Result<WCloudAuthorization> login = call(cb -> WCloudAPISDK.getUserApi().login(account, password, cb));
        assertNotNull(login.value);
        // The three setup requests are drained so that a following request() reads the test's own
        // call.
        drainRequests();
        return login.value;
    }

    protected int createHouse(String name, String... rooms) throws Exception {
        Result<WCloudHouseInfo> house = call(cb -> WCloudAPISDK.getHouseApi().createNewHouse(name, "Street 1", Arrays.asList(rooms), cb));
        assertNull(house.error);
        // Returns the id the cloud assigned. Later calls pass it either as a number or as a
        // string.
        return house.value.getHouseId();
    }

    protected WCloudDevice bindPlug(int houseId, String deviceId) throws Exception {
        WCloudCreateDevice create = new WCloudCreateDevice();
        create.mDeviceId = deviceId;
        create.mDeviceName = "Plug " + deviceId;
        create.mHouseId = houseId;
        // zdk_plug is the product key that the tests bind and command.
        create.mProductKey = "zdk_plug";
        Result<WCloudDevice> bound = call(cb -> WCloudAPISDK.getDeviceApi().bindDevice(create, cb));
        assertNull(bound.error);
        return bound.value;
    }

    public static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the digest as positive, and %032x pads it to 32 hex
        // digits. A digest starting with byte 0x0a therefore keeps its leading "0a" instead of
        // shrinking to 31 digits.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
