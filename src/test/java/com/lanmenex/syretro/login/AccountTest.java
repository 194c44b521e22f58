/*
 * Each test logs in either a phone account through loggedIn() or a new WeChat user through
 * weChatUser(), then drives a screen or view model. Results are checked in up to three places: the
 * ARouter intent the app started, what AppDataRepository holds, and how the cloud answers a direct
 * SDK call made through CloudTestSupport. cloudLogin() returns a Result whose error is null on
 * success, so a null error proves new credentials work. Fixed error codes are asserted after
 * account deletion and logout.
 */
package com.lanmenex.syretro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmenex.syretro.data.database.entity.UserDetail;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.data.repository.data.SPUtils;
import com.lanmenex.syretro.sdk.CloudTestSupport;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.WCloudSessionManager;
import com.lanmenex.syretro.sdk.device.entity.WCloudCreateDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;
import com.lanmenex.syretro.user.center.UserCenterViewModel;
import com.lanmenex.syretro.user.modify.UserModifyPasswordViewModel;
import com.lanmenex.syretro.user.modify.UserResetPasswordActivity;
import com.lanmenex.syretro.user.settings.UserAccountSecurityActivity;
import com.lanmenex.syretro.user.settings.UserSettingsViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * Account screens and view models of a logged-in user: bind, delete, reset, profile, password,
 * logout.
 */
public class AccountTest extends LoginTestSupport {

    private static void waitForStart() throws InterruptedException {
        // Polls with peek so the started intent stays queued for routed() to take.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    private static CloudTestSupport.Result<?> cloudLogin(String account, String password) throws Exception {
        // A direct SDK login that bypasses the app's repository; the Result carries either a value
        // or an error.
        return CloudTestSupport.<WCloudAuthorization>call(cb -> WCloudAPISDK.getUserApi().login(account, password, cb));
    }

    /** A new WeChat user logged in by the app, its profile stored; the settings model. */
    private static UserSettingsViewModel weChatUser(String code) throws InterruptedException {
        // Preferences are cleared before the WeChat login, and each caller passes its own code.
        SPUtils.get().clear();
        viewModel(LoginViewModel.class).loginByWeChat(code);
        UserSettingsViewModel settings = viewModel(UserSettingsViewModel.class);
        waitFor(() -> AppDataRepository.getLoggedInAuthorization() != null);
        settings.fetchUserProfile();
        // fetchUserProfile runs only after the authorization is stored; the wait ends when
        // getUserRegisterFrom reads 2, so the fetched profile has reached the model.
        waitFor(() -> settings.getUserRegisterFrom() == 2);
        return settings;
    }

    /** The bound account then names the user: the reset screen and the user row. */
    @Test
    public void bindAccountFromAccountSecurity() throws Exception {
        UserSettingsViewModel settings = weChatUser("wx1");

        UserAccountSecurityActivity security = Robolectric.buildActivity(UserAccountSecurityActivity.class).setup().get();
        View bindRow = security.findViewById(R.id.ll_bind_account);
        // A WeChat user sees an enabled bind row; account delete is checked to route to
        // /user/account_delete before bind is tried.
        assertEquals(View.VISIBLE, bindRow.getVisibility());
        assertTrue(bindRow.isEnabled());
        security.findViewById(R.id.account_delete).performClick();
        routed("/user/account_delete");
        bindRow.performClick();
        Intent intent = routed("/login/register_forget");
        // The code page must open with the BindAccount auth-code type in its type extra.
        assertEquals(WCloudUser.AuthCodeType.BindAccount.getValue(), intent.getIntExtra("type", 0));
        RegisterOrForgetActivity pages = codePages(intent, "13800000004", "abc123");
        // The code pages' result intent is returned to the security screen as RESULT_OK, as a
        // result from a started activity would be, and that result completes the bind.
        shadowOf(security).receiveResult(intent, Activity.RESULT_OK, shadowOf(pages).getResultIntent());
        // userType becomes 1, and the cloud now accepts the bound phone and password.
        waitFor(() -> settings.getUserType() == 1);
        assertNull(cloudLogin("13800000004", "abc123").error);

        // A new security screen reads the bound state, so its bind row is disabled.
        security = Robolectric.buildActivity(UserAccountSecurityActivity.class).setup().get();
        assertFalse(security.findViewById(R.id.ll_bind_account).isEnabled());
        security.findViewById(R.id.btn_modify_password).performClick();
        routed("/user/account_vertification");
        UserResetPasswordActivity reset = Robolectric.buildActivity(UserResetPasswordActivity.class).setup().get();
        // The bound phone number now names the user, both on the reset screen and in the stored
        // UserDetail.
        assertTrue(((TextView) reset.findViewById(R.id.tv_username)).getText().toString().contains("13800000004"));
        UserDetail[] row = new UserDetail[1];
        viewModel(UserCenterViewModel.class).queryUserInfo().observeForever(u -> row[0] = u);
        waitFor(() -> row[0] != null);
        assertEquals("13800000004", row[0].getAccountName());
    }

    @Test
    public void deleteThirdPartyAccountWithoutCode() throws Exception {
        UserSettingsViewModel settings = weChatUser("wx2");
        Integer[] deleted = new Integer[1];
        settings.getDeleteAccountEvent().observeForever(v -> deleted[0] = v);
        settings.deleteAccountCheck();
        waitFor(() -> deleted[0] != null);
        // deleteAccountCheck emits 1 for this WeChat user without opening a code page.
        assertEquals(1, (int) deleted[0]);
    }

    @Test
    public void deleteAccountStopsWhileDevicesRemain() throws Exception {
        loggedIn("13800000010", "abc123");
        WCloudCreateDevice device = new WCloudCreateDevice();
        device.setDeviceId("plug-10");
        device.setProductKey("zdk_plug");
        // A house is created for this account and a plug is bound to it, so the account holds
        // data.
        device.setHouseId(CloudTestSupport.<WCloudHouseInfo>call(cb -> WCloudAPISDK.getHouseApi().createNewHouse("Home", "", null, cb)).value.getHouseId());
        assertNull(CloudTestSupport.<WCloudDevice>call(cb -> WCloudAPISDK.getDeviceApi().bindDevice(device, cb)).error);
        UserSettingsViewModel settings = viewModel(UserSettingsViewModel.class);
        Object[] event = new Object[1];
        settings.getExistAccountDataEvent().observeForever(e -> event[0] = e);
        settings.deleteAccountCheck();
        // The exist-data event fires instead of a deletion; only its arrival is checked.
        waitFor(() -> event[0] != null);
    }

    @Test
    public void deleteAccountWithCode() throws Exception {
        loggedIn("13800000005", "abc123");
        viewModel(UserSettingsViewModel.class).deleteAccountCheck();
        waitForStart();
        Intent intent = routed("/login/register_forget");
        assertEquals(WCloudUser.AuthCodeType.DeleteAccount.getValue(), intent.getIntExtra("type", 0));
        // A null password means the code pages only confirm the code.
        codePages(intent, "13800000005", null);
        // After deletion the app routes to login with reLogin set and clears the stored
        // authorization, and the old login fails in the cloud.
        assertTrue(routed("/login/login").getBooleanExtra("reLogin", false));
        assertNull(AppDataRepository.getLoggedInAuthorization());
        assertEquals(20301, cloudLogin("13800000005", "abc123").error.getErrorCode());
    }

    @Test
    public void resetPasswordFromSettings() throws Exception {
        loggedIn("13800000006", "abc123");
        UserResetPasswordActivity start = Robolectric.buildActivity(UserResetPasswordActivity.class).setup().get();
        // The reset screen shows the logged-in phone number before btn_next opens the code page
        // with resetPwd set.
        assertTrue(((TextView) start.findViewById(R.id.tv_username)).getText().toString().contains("13800000006"));
        start.findViewById(R.id.btn_next).performClick();
        waitForStart();
        Intent intent = routed("/login/register_forget");
        assertTrue(intent.getBooleanExtra("resetPwd", false));
        // The new password is set on the code pages; the app then routes to login and the cloud
        // accepts new456.
        codePages(intent, "13800000006", "new456");
        routed("/login/login");
        assertNull(cloudLogin("13800000006", "new456").error);
    }

    @Test
    public void profileNicknameAndAvatar() throws Exception {
        loggedIn("13800000007", "abc123");
        UserCenterViewModel center = viewModel(UserCenterViewModel.class);
        UserDetail[] row = new UserDetail[1];
        center.queryUserInfo().observeForever(u -> row[0] = u);
        center.fetchUserProfile();
        waitFor(() -> row[0] != null);
        center.updateUserNickName("Neo");
        waitFor(() -> "Neo".equals(row[0].getNickName()));
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        // The file only needs to exist at the given path for the avatar upload to take it.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        center.updateUserAvatar(image.getPath());
        // The icon is accepted once the stored row points under /static/.
        waitFor(() -> row[0].getIcon() != null && row[0].getIcon().contains("/static/"));
        CloudTestSupport.Result<WCloudUser> user = CloudTestSupport.<WCloudUser>call(cb -> WCloudAPISDK.getUserApi().getUserInfo(cb));
        assertEquals("Neo", user.value.getNickName());
        // The cloud profile must match: the same nickname, and the icon stored locally must equal
        // the cloud's icon.
        assertEquals(row[0].getIcon(), user.value.getIcon());
    }

    @Test
    public void modifyPasswordThenBackToLogin() throws Exception {
        loggedIn("13800000008", "abc123");
        UserSettingsViewModel settings = viewModel(UserSettingsViewModel.class);
        settings.fetchUserProfile();
        // userType is 1 before the change, so the later 0 shows the model was reset.
        waitFor(() -> settings.getUserType() == 1);
        viewModel(UserModifyPasswordViewModel.class).modifyPassword("abc123", "new456", "new456");
        waitForStart();
        // Changing the password routes to login with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue((routed("/login/login").getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(0, settings.getUserType());
        // The settings model's user type is back to 0, and the cloud accepts the new password.
        assertNull(cloudLogin("13800000008", "new456").error);
    }

    @Test
    public void logout() throws Exception {
        loggedIn("13800000009", "abc123");
        // The authorization is kept before logout so it can be put back into the session manager
        // afterwards.
        WCloudAuthorization auth = AppDataRepository.getLoggedInAuthorization();
        UserSettingsViewModel settings = viewModel(UserSettingsViewModel.class);
        Object[] event = new Object[1];
        settings.getLogoutEvent().observeForever(o -> event[0] = "out");
        settings.logout();
        waitFor(() -> event[0] != null);
        assertNull(AppDataRepository.getLoggedInAuthorization());
        // Putting the old authorization back and calling getUserInfo shows the cloud refuses that
        // session after logout.
        WCloudSessionManager.sharedInstance().configAuthorization(auth);
        assertEquals(20202, CloudTestSupport.<WCloudUser>call(cb -> WCloudAPISDK.getUserApi().getUserInfo(cb)).error.getErrorCode());
    }
}
