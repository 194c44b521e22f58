/*
 * Tests ScanMainViewModel's share flows against the test cloud. Device and house codes are made by
 * the owner and redeemed after login(null) switches to another account. The other tests cover an
 * unknown code surfacing the cloud's error, a house invitation, a virtual device and a panel
 * experience. Results come from the view model's LiveData events through await, and some tests
 * also look up the requests sent.
 */
package com.lanmenex.syretro.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.scan.ScanMainViewModel;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.share.entity.WCloudDeviceShareCode;
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;

import org.junit.Test;

public class ScanMainViewModelTest extends DeviceAppTestSupport {

    @Test
    public void acceptShareCode() throws Exception {
        // The owner makes the code for plug1 before the session changes.
        String code = this.<WCloudDeviceShareCode>sdk(cb -> WCloudAPISDK.getShareApi().getDeviceShareCode(houseId, plug1, cb)).getShareCode();
        login(null);
        ScanMainViewModel vm = viewModel(ScanMainViewModel.class);
        vm.shareDeviceByShareCode(code);
        // A device code ends in the plain success event with SHARE_SUCCESS.
        assertEquals(ScanMainViewModel.SHARE_SUCCESS, await(vm.getSuccessEvent(), s -> true));
    }

    @Test
    public void houseCodePostsTheHouseShare() throws Exception {
        String code = this.<WCloudDeviceShareCode>sdk(cb -> WCloudAPISDK.getShareApi().getHouseShareCode(houseId, cb)).getShareCode();
        login(null);
        ScanMainViewModel vm = viewModel(ScanMainViewModel.class);
        vm.shareDeviceByShareCode(code);
        // A house code reports on its own event and carries the share record.
        WCloudStayShare share = await(vm.getHouseSuccessEvent(), s -> true);
        // The four fields are joined so one assert checks the type house, the owner's house id and
        // name, and the sharing account.
        assertEquals("house " + houseId + " Home " + account, share.getShareType() + " " + share.getThingId() + " " + share.getThingName() + " " + share.getFromUsername());
    }

    @Test
    public void unknownShareCodeShowsCloudError() {
        ScanMainViewModel vm = viewModel(ScanMainViewModel.class);
        vm.shareDeviceByShareCode("NO-SUCH-CODE");
        ViewState.Error<?> error = await(vm.getShowErrorViewEvent(), e -> true);
        // The cloud's error code and message must arrive in ViewState.Error unchanged.
        assertEquals(20404, error.code);
        assertEquals("share code invalid or expired", error.message);
    }

    @Test
    public void inviteToHouse() throws Exception {
        // The friend account is made first and its name kept, then the owner logs back in to send
        // the invite.
        String friend = login(null);
        login(account);
        ScanMainViewModel vm = viewModel(ScanMainViewModel.class);
        drain();
        vm.shareHouse(friend);
        assertEquals(ScanMainViewModel.INVITE_SUCCESS, await(vm.getSuccessEvent(), s -> true));
        // The invite body must carry the house id as a quoted JSON string, not a number.
        assertTrue(request("POST", "/api/v1/share").getBody().readUtf8().contains("\"house_id\":\"" + houseId + "\""));
    }

    @Test
    public void addVirtualDevice() {
        ScanMainViewModel vm = viewModel(ScanMainViewModel.class);
        vm.addVirtualDeviceByShareCode("zdk_light");
        // Success for a virtual device arrives on its own event, with the same SHARE_SUCCESS
        // value.
        assertEquals(ScanMainViewModel.SHARE_SUCCESS, await(vm.getAddVirtualSuccessEvent(), s -> true));
    }

    @Test
    public void panelExperienceOpensThePanel() throws Exception {
        ScanMainViewModel vm = viewModel(ScanMainViewModel.class);
        drain();
        vm.panelExperience("zdk_light");
        // The panel experience first POSTs for a share code and then loads /static/rn- followed by
        // the product key.
        request("POST", "/api/v1/product/panel_experience/share_code");
        request("GET", "/static/rn-zdk_light");
    }
}
