/*
 * Keeps app and login settings in a key-value store reached through SPUtils.get(), with a static
 * getter and setter for each setting. Most getters pass a fallback for a key that was never
 * written, such as false for the protocol flag, 0 for server location and -1 for upgrade progress.
 * Login state enters through saveTokenInfo, which also writes the user id that getHouseId and
 * saveHouseId use as their key, so the house id has to be saved after the token.
 */
package com.lanmenex.syretro.data.repository.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;

public class AppDataRepository {

    /// for normal
    private static final String AUTO_FOUND_BLUR_VIEW = "auto_found_blurview";
    private static final String MAIN_AUTO_SCAN_TAG = "main_auto_scan_ble_switch";
    private static final String COUNTRY_REGION_TAG = "country_region";

    /// for user info
    private static final String USER_PROTOCOL_TAG = "user_protocol";
    private static final String USER_NAME_TAG = "user_name";
    private static final String USER_ID_TAG = "user_id";
    private static final String USER_TOPIC_ID_TAG = "topic_id";
    private static final String AUTH_TAG = "auth";

    private static final String SERVER_LOCATION_TAG = "server_location";

    /// for device
    private static final String DEVICE_FIRMWARE_UPGRADE_PROGRESS_TAG = "device_firmware_upgrade_progress";

    public static boolean isAgreeUserProtocol() {
        return SPUtils.get().getBoolean(USER_PROTOCOL_TAG, false);
    }

    public static void agreeUserProtocol(boolean isAgree) {
        SPUtils.get().putBoolean(USER_PROTOCOL_TAG, isAgree);
    }

    public static String getUserName() {
        return SPUtils.get().getString(USER_NAME_TAG, "");
    }

    public static void saveUserName(final String name) {
        SPUtils.get().putString(USER_NAME_TAG, name);
    }

    public static String getUserId() {
        return SPUtils.get().getString(USER_ID_TAG, "");
    }

    public static void saveUserId(final String userId) {
        SPUtils.get().putString(USER_ID_TAG, userId);
    }

    public static String getTopicId() {
        return SPUtils.get().getString(USER_TOPIC_ID_TAG, "");
    }

    public static void saveTopicId(final String topicId) {
        SPUtils.get().putString(USER_TOPIC_ID_TAG, topicId);
    }

    /**
     * The key is the stored user id, so each user keeps a separate house id, and a different
     * current user id means a different value is read.
     */
    public static int getHouseId() {
        return SPUtils.get().getInt(getUserId(), 0);
    }

    public static void saveHouseId(final int houseId) {
        SPUtils.get().putInt(getUserId(), houseId);
    }

    public static int getServerLocation() {
        return SPUtils.get().getInt(SERVER_LOCATION_TAG, 0);
    }

    public static void saveServerLocation(int server) {
        SPUtils.get().putInt(SERVER_LOCATION_TAG, server);
    }

    /**
     * This returns null when nothing was saved, when the saved text is empty, or when Gson fails
     * to parse it; a parse failure is only logged.
     */
    public static WCloudAuthorization getLoggedInAuthorization() {
        final String tokenInfo = SPUtils.get().getString(AUTH_TAG, null);
        if (!TextUtils.isEmpty(tokenInfo)) {
            try {
                return GsonUtils.fromJson(tokenInfo, WCloudAuthorization.class);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        return null;
    }

    /**
     * A null auth is ignored; otherwise uid becomes the user id and id becomes the topic id before
     * the whole object is saved as JSON, so getHouseId moves to this user's entry at once.
     */
    public static void saveTokenInfo(final WCloudAuthorization auth) {
        if (auth != null) {
            saveUserId(auth.getUid());
            saveTopicId(auth.getId());
            SPUtils.get().putString(AUTH_TAG, GsonUtils.toJson(auth));
        }
    }

    public static int getFirmwareUpgradeProgress(final String deviceId) {
        // The key is the tag with the device id appended, so device A1 uses
        // "device_firmware_upgrade_progress" + "A1"; -1 comes back when no progress was saved for
        // it.
        return SPUtils.get().getInt(DEVICE_FIRMWARE_UPGRADE_PROGRESS_TAG + deviceId, -1);
    }

    public static void saveFirmwareUpgradeProgress(final String deviceId, int progress) {
        SPUtils.get().putInt(DEVICE_FIRMWARE_UPGRADE_PROGRESS_TAG + deviceId, progress);
    }

    public static void saveCountryRegion(final String countryRegionJson) {
        SPUtils.get().putString(COUNTRY_REGION_TAG, countryRegionJson);
    }

    public static String getCountryRegion() {
        return SPUtils.get().getString(COUNTRY_REGION_TAG);
    }

    public static void saveMainScanBleSwitch(boolean scanSwitch) {
        SPUtils.get().putBoolean(MAIN_AUTO_SCAN_TAG, scanSwitch);
    }

    public static boolean getMainScanBleSwitch() {
        // This returns true until false has been saved.
        return SPUtils.get().getBoolean(MAIN_AUTO_SCAN_TAG, true);
    }

    public static void saveBlurView(String blurBitmap) {
        SPUtils.get().putString(AUTO_FOUND_BLUR_VIEW, blurBitmap);
    }

    public static String getBlurView() {
        return SPUtils.get().getString(AUTO_FOUND_BLUR_VIEW);
    }

}
