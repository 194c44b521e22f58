package com.lanmenex.syretro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.lanmenex.syretro.common.mvvm.viewmodel.ViewModelFactory;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.sdk.CloudTestSupport;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import cloud.StandInCloud;

/**
 * The real app (SyreTroApplication) against one stand-in cloud, started before the first app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LoginTestSupport {

    protected static StandInCloud cloud;
    /** Messages of routes that went out to no screen of this program. */
    private static final List<String> lostRoutes = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startCloud() throws Exception {
        if (cloud == null) {
            cloud = new StandInCloud();
            System.setProperty("syretro.cloud.address", cloud.start(0).replaceAll("/$", ""));
        }
        resetRouter();
    }

    @Before
    public void watchRoutes() {
        lostRoutes.clear();
        ARouter.setLogger(new DefaultLogger() {
            @Override
            public void warning(String tag, String message) {
                lostRoutes.add(message);
            }
        });
    }

    /** ARouter inits once per process; each test's app must init it again with its own context. */
    @After
    public void resetRouterAfter() throws Exception {
        resetRouter();
    }

    private static void resetRouter() throws Exception {
        for (Class<?> c : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field f = c.getDeclaredField("hasInit");
            f.setAccessible(true);
            f.set(null, false);
        }
    }

    /** Runs the main looper until cond holds (the cloud answers on other threads). */
    protected static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", cond.getAsBoolean());
    }

    protected static <T extends ViewModel> T viewModel(Class<T> type) {
        return ViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(type);
    }

    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The next screen started: that of the path's route, or, for a route with no screen in this
     * program, none and a lost route naming the path.
     */
    protected static Intent routed(String path) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            assertNull(intent);
            assertTrue(lostRoutes.toString(), lostRoutes.stream().anyMatch(m -> m.contains("[" + path + "]")));
            return null;
        }
        assertEquals(postcard.getDestination().getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Enters text into the page shown and presses its button. */
    protected static void fill(RegisterOrForgetActivity activity, int input, String text, int button) {
        for (int i = 0; i < activity.getFragmentCount(); i++) {
            Fragment page = activity.getFragment(i);
            if (page.isAdded() && !page.isHidden()) {
                ((TextView) page.requireView().findViewById(input)).setText(text);
                page.requireView().findViewById(button).performClick();
                return;
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Opens the code pages with the intent sent to them and goes through them: the account when
     * its page is shown, the code the cloud issued, and the password when given.
     */
    protected static RegisterOrForgetActivity codePages(Intent intent, String account, String password) throws Exception {
        RegisterOrForgetActivity activity = Robolectric.buildActivity(RegisterOrForgetActivity.class, intent).setup().get();
        if (activity.getFragmentCount() == 3) {
            fill(activity, R.id.et_account, account, R.id.btn_next);
        }
        int codePage = activity.getFragmentCount() - 2;
        waitFor(() -> activity.getFragment(codePage).isVisible() && cloud.lastAuthCode(account) != null);
        fill(activity, R.id.et_code, cloud.lastAuthCode(account), R.id.btn_next);
        if (password != null) {
            waitFor(() -> activity.getFragment(codePage + 1).isVisible());
            fill(activity, R.id.et_password, password, R.id.btn_done);
        }
        waitFor(activity::isFinishing);
        return activity;
    }

    /** An account registered at the cloud and logged in by the app. */
    protected static void loggedIn(String account, String password) throws Exception {
        CloudTestSupport.call(cb -> WCloudAPISDK.getUserApi().userAuthCode(1, account, "+86", WCloudUser.AuthCodeType.Register, cb));
        CloudTestSupport.<WCloudAuthorization>call(cb -> WCloudAPISDK.getUserApi().userRegister(1, cloud.lastAuthCode(account), account, password, cb));
        viewModel(LoginViewModel.class).login(account, password);
        waitFor(() -> account.equals(AppDataRepository.getUserName()) && AppDataRepository.getLoggedInAuthorization() != null);
    }
}
