/*
 * Drives the login screens end to end under Robolectric against the cloud from LoginTestSupport:
 * registering, logging in by code, and resetting a password, each ending with the launcher
 * finishing and routing to /main/index. Each test clicks a link on LoginActivity and takes the
 * Intent routed to /login/register_forget. It builds that activity by hand, fills its pages, and
 * hands the finished pages' result back to the launcher, because Robolectric records started
 * activities and results instead of running them. The login field is shared between link and the
 * tests, so link or a test's setup must run before logIn.
 */
package com.lanmenex.syretro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.data.repository.data.SPUtils;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * The launcher and the code pages it opens: register, code login, forgotten password.
 */
public class LoginFlowTest extends LoginTestSupport {

    /**
     * This is the launcher under test. It is set by link or at the start of a test, and logIn
     * reads it, so logIn uses whatever account text the launcher already shows.
     */
    private LoginActivity login;

    /** Opens the launcher, presses a link and goes through the code pages it opens. */
    private RegisterOrForgetActivity link(int link, String account, String password) throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(link).performClick();
        Intent intent = routed("/login/register_forget");
        RegisterOrForgetActivity pages = codePages(intent, account, password);
        ShadowActivity shadow = shadowOf(pages);
        // The code pages must have finished with RESULT_OK. The same code and data are then handed
        // to the launcher by hand, because Robolectric does not deliver activity results itself.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        shadowOf(login).receiveResult(intent, shadow.getResultCode(), shadow.getResultIntent());
        return pages;
    }

    private void logIn(String password) throws Exception {
        ((android.widget.EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void registerThenLogIn() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        Intent intent = routed("/login/register_forget");
        assertEquals(WCloudUser.AuthCodeType.Register.getValue(), intent.getIntExtra("type", 0));
        RegisterOrForgetActivity pages = Robolectric.buildActivity(RegisterOrForgetActivity.class, intent).setup().get();
        fill(pages, R.id.et_account, "13800000001", R.id.btn_next);
        waitFor(() -> pages.getFragment(1).isVisible());
        fill(pages, R.id.et_code, "000000", R.id.btn_next);
        // The cloud refuses a made-up code, and its error code 20310 shows up in the toast. The
        // code the cloud actually issued is then read from it.
        waitFor(() -> toast().contains("20310"));
        fill(pages, R.id.et_code, cloud.lastAuthCode("13800000001"), R.id.btn_next);
        waitFor(() -> pages.getFragment(2).isVisible());
        fill(pages, R.id.et_password, "abc123", R.id.btn_done);
        waitFor(pages::isFinishing);
        // Passing the pages' result back to the launcher is what fills its account field with the
        // registered number.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, shadowOf(pages).getResultIntent());
        assertEquals("13800000001", ((android.widget.EditText) login.findViewById(R.id.et_account)).getText().toString());

        // The test tries an empty password first, then a wrong one, then the right one. Only the
        // last finishes the launcher.
        logIn("");
        waitFor(() -> toast().equals(login.getString(R.string.login_account_password_empty)));
        logIn("abc999");
        waitFor(() -> toast().equals("wrong password"));
        logIn("abc123");
        waitFor(login::isFinishing);
        routed("/main/index");
        assertEquals("13800000001", AppDataRepository.getUserName());
    }

    @Test
    public void logInByCode() throws Exception {
        loggedIn("13800000002", "abc123");
        // Clearing preferences drops what the earlier login saved, so the assertions below see
        // only what the code login stored.
        SPUtils.get().clear();
        // A null password makes codePages stop after the code page, with no password page.
        link(R.id.tv_code_login, "13800000002", null);
        waitFor(login::isFinishing);
        routed("/main/index");
        assertTrue(AppDataRepository.getLoggedInAuthorization() != null);
        assertEquals("13800000002", AppDataRepository.getUserName());
    }

    @Test
    public void forgotPasswordThenLogIn() throws Exception {
        loggedIn("13800000003", "abc123");
        // The new password set through the forgotten-password pages is the one that logs in next.
        link(R.id.tv_forget, "13800000003", "new456");
        logIn("new456");
        waitFor(login::isFinishing);
        routed("/main/index");
    }
}
