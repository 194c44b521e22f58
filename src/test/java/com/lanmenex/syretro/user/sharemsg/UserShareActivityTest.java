/*
 * Tests the share screen, and the share calls of UserDataSourceImpl, against the in-memory cloud.
 * sharePlug makes, as the logged-in account, a house with one bound plug and shares that plug.
 * texts collects the visible text of a view tree in depth-first order, so assertions can compare
 * whole rows as lists. The first test builds shares in both directions and removes the received
 * one through the confirm dialog. The second test changes role and nickname, replaces the house
 * share and deletes the device share, all as the sharer.
 */
package com.lanmenex.syretro.user.sharemsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmenex.syretro.data.database.entity.MemberDetail;
import com.lanmenex.syretro.data.repository.user.source.UserDataSource;
import com.lanmenex.syretro.data.repository.user.source.UserDataSourceImpl;
import com.lanmenex.syretro.sdk.CloudTestSupport;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.device.entity.WCloudCreateDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;
import com.lanmenex.syretro.sdk.share.entity.WCloudThingShare;
import com.lanmenex.syretro.sdk.user.entity.WCloudUserShareAndAcceptPlus;
import com.lanmenex.syretro.user.R;
import com.lanmenex.syretro.user.share.UserShareActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class UserShareActivityTest extends AppCloudTest {

    /** A house of the logged-in user with one plug, shared to {@code to}; the house. */
    private static int sharePlug(String deviceId, String to) throws Exception {
        WCloudCreateDevice create = new WCloudCreateDevice();
        create.mDeviceId = deviceId;
        create.mDeviceName = "Plug " + deviceId;
        // Each call creates a new house "Home", so every account's plug sits in a house of its
        // own.
        create.mHouseId = CloudTestSupport.<WCloudHouseInfo>call(cb -> WCloudAPISDK.getHouseApi()
                .createNewHouse("Home", "Street 1", Collections.emptyList(), cb)).value.getHouseId();
        create.mProductKey = "zdk_plug";
        // The plug must be bound before it can be shared; a failed bind stops the test here.
        assertNull(CloudTestSupport.<WCloudDevice>call(cb -> WCloudAPISDK.getDeviceApi().bindDevice(create, cb)).error);
        assertNull(CloudTestSupport.call(cb -> WCloudAPISDK.getShareApi().shareDevice(deviceId, to, cb)).error);
        return create.mHouseId;
    }

    /**
     * Pre-order walk, parent before children. isShown is false for a view that is not visible or
     * has a hidden ancestor, so texts of hidden rows and empty-state views stay out of the list.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void listsSharesBothWaysAndUnbindsAnAcceptedDevice() throws Exception {
        register("a@share.test");
        register("b@share.test");
        // Still logged in as b after the second register, so b shares dev-b with a, and a then
        // shares dev-a with b. Finally the screen runs as b.
        sharePlug("dev-b", "a@share.test");
        login("a@share.test");
        sharePlug("dev-a", "b@share.test");
        login("b@share.test");

        UserShareActivity activity = Robolectric.buildActivity(UserShareActivity.class).setup().get();
        View mine = activity.findViewById(R.id.user_share_mine), accepted = activity.findViewById(R.id.user_share_accept);
        // Both lists load from the cloud. Waiting on the received list gives the screen time to
        // answer, and the shared list is then checked without a wait of its own.
        await(() -> texts(accepted).contains("Plug dev-a"));
        // The exact visible texts of b's outgoing share, in layout order.
        assertEquals(List.of("b@share.test", "Plug dev-b", "Shared with 1"), texts(mine));
        assertEquals(List.of("Shared by a@share.test", "Plug dev-a", "Remove"), texts(accepted));

        // findViewById returns the first action_iv in the received list, the only row there.
        accepted.findViewById(R.id.action_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lanmenex.syretro.common.R.id.dialog_confirm).performClick();
        // The received list is expected to show its empty-state text once the removal has gone
        // through the cloud.
        await(() -> texts(accepted).contains("Nothing here yet"));
        assertFalse(texts(accepted).contains("Plug dev-a"));
        // Removing the received device leaves b's own outgoing share in place.
        assertTrue(texts(mine).contains("Plug dev-b"));
    }

    @Test
    public void theSharerRenamesReRolesAndRemovesShares() throws Exception {
        register("c@share.test");
        register("d@share.test");
        // d is logged in after the second register, so d owns the house and shares both the plug
        // and the house with c.
        int houseId = sharePlug("dev-d", "c@share.test");
        CloudTestSupport.call(cb -> WCloudAPISDK.getShareApi().createThingShare("house", new WCloudThingShare("c@share.test", 2, houseId + "", "C"), cb));
        UserDataSource dataSource = new UserDataSourceImpl();
        // updateShareMemberNickName takes a MemberDetail, and only its username and houseId are
        // filled, set by reflection.
        MemberDetail member = new MemberDetail();
        ReflectionHelpers.setField(member, "username", "c@share.test");
        ReflectionHelpers.setField(member, "houseId", houseId);
        assertNull(CloudTestSupport.call(cb -> dataSource.updateShareMemberRole(houseId, 3, "c@share.test", cb)).error);
        assertNull(CloudTestSupport.call(cb -> dataSource.updateShareMemberNickName(member, "Cousin", cb)).error);
        // Only the house share is listed for this house, so the first entry is the share to c.
        WCloudStayShare share = CloudTestSupport.<List<WCloudStayShare>>call(cb -> dataSource.getShareUserV2House("house", houseId + "", cb)).value.get(0);
        assertEquals("3 Cousin", share.getRole() + " " + share.getShareNickname());

        // Replaces the share by its id with role 1 and nickname "Aunt", overwriting the earlier
        // role 3 and "Cousin".
        assertNull(CloudTestSupport.call(cb -> dataSource.updateShareHouse(share.getId(), "house", new WCloudThingShare("c@share.test", 1, houseId + "", "Aunt"), cb)).error);
        WCloudStayShare updated = CloudTestSupport.<List<WCloudStayShare>>call(cb -> dataSource.getShareUserV2House("house", houseId + "", cb)).value.get(0);
        assertEquals("1 Aunt", updated.getRole() + " " + updated.getShareNickname());

        assertNull(CloudTestSupport.call(cb -> dataSource.deleteShareDevice("c@share.test", "dev-d", cb)).error);
        // Once the device share is deleted, d's share list is expected to be empty. The house
        // share to c is not counted in this list, as the assertion expects.
        assertTrue(CloudTestSupport.<WCloudUserShareAndAcceptPlus>call(cb -> dataSource.fetchMyShareAndAcceptDevices(cb)).value.getShareList().isEmpty());
    }
}
