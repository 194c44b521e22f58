package com.lanmenex.syretro.user.sharemsg;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanmenex.syretro.common.SyreTroApplication;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.sdk.CloudTestSupport;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cloud.StandInCloud;

/**
 * The real SyreTroApplication pointed at a stand-in cloud (by its system property, before it
 * starts); accounts are made through the SDK.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCloudTest {

    protected static StandInCloud cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new StandInCloud();
        System.setProperty(SyreTroApplication.CLOUD_ADDRESS_PROPERTY, cloud.start(0).replaceAll("/$", ""));
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        cloud.shutdown();
    }

    /** ARouter keeps the first Application it was given; each test has its own. */
    @Before
    public void routeFromThisApplication() throws Exception {
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
    }

    /** Registers the account, then logs in as the app does (token and account kept). */
    protected static void register(String account) throws Exception {
        CloudTestSupport.call(cb -> WCloudAPISDK.getUserApi().userAuthCode(1, account, "+86", WCloudUser.AuthCodeType.Register, cb));
        assertNull(CloudTestSupport.<WCloudAuthorization>call(cb -> WCloudAPISDK.getUserApi()
                .userRegister(1, cloud.lastAuthCode(account), account, "pw123456", cb)).error);
        login(account);
    }

    protected static void login(String account) throws Exception {
        WCloudAuthorization auth = CloudTestSupport.<WCloudAuthorization>call(cb -> WCloudAPISDK.getUserApi().login(account, "pw123456", cb)).value;
        AppDataRepository.saveTokenInfo(auth);
        AppDataRepository.saveUserName(account);
    }

    /** Runs the main looper until the condition holds (cloud answers arrive on other threads). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
