/*
 * Tests the "mine" view model against the in-memory cloud: opening the share screen depends on a
 * fetched profile, and a pending house share made by another account shows up in the stay-join
 * list. The host registers second, so its session is active while it creates the house and shares
 * it. Then the guest logs in and the view model runs as the guest.
 */
package com.lanmenex.syretro.user.sharemsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lanmenex.syretro.common.mvvm.viewmodel.ViewModelFactory;
import com.lanmenex.syretro.sdk.CloudTestSupport;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;
import com.lanmenex.syretro.sdk.share.entity.WCloudThingShare;
import com.lanmenex.syretro.user.mine.UserMineViewModel;
import com.lanmenex.syretro.user.share.UserShareActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UserMineViewModelTest extends AppCloudTest {

    @Test
    public void opensTheShareScreenWithTheUserAndFetchesPendingHouseShares() throws Exception {
        register("guest@mine.test");
        // register logs in each account in turn, so from here on the calls run as the host.
        register("host@mine.test");
        int houseId = CloudTestSupport.<WCloudHouseInfo>call(cb -> WCloudAPISDK.getHouseApi()
                .createNewHouse("Host home", "Street 1", Collections.emptyList(), cb)).value.getHouseId();
        // Shares the new house with the guest, with role 2 and nickname "Guest", before the guest
        // has accepted.
        CloudTestSupport.call(cb -> WCloudAPISDK.getShareApi().createThingShare("house",
                new WCloudThingShare("guest@mine.test", 2, String.valueOf(houseId), "Guest"), cb));
        login("guest@mine.test");

        Application app = RuntimeEnvironment.getApplication();
        UserMineViewModel viewModel = ViewModelFactory.getInstance(app).create(UserMineViewModel.class);
        // An empty observer keeps the profile LiveData active while the test reads it with
        // getValue().
        viewModel.queryUserInfo().observeForever(user -> { });
        viewModel.openUserShare();   // no profile yet: nothing opens
        assertNull(shadowOf(app).getNextStartedActivity());
        viewModel.fetchUserProfile();
        await(() -> viewModel.queryUserInfo().getValue() != null);
        viewModel.openUserShare();
        // getNextStartedActivity removes and returns the next intent started from the application,
        // so each call sees a new one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UserShareActivity.class.getName(), intent.getComponent().getClassName());
        // The assertions expect a fresh account's profile to give its account name as both extras.
        assertEquals("guest@mine.test", intent.getStringExtra("accountName"));
        assertEquals("guest@mine.test", intent.getStringExtra("nickName"));

        // Fetches the shares of type "house" waiting for the logged-in guest, which lands in
        // getStayJoinHouseList.
        viewModel.getShareThing("house");
        await(() -> viewModel.getStayJoinHouseList().getValue() != null);
        assertEquals(1, viewModel.getStayJoinHouseList().getValue().size());
        WCloudStayShare pending = viewModel.getStayJoinHouseList().getValue().get(0);
        assertEquals(houseId, pending.getHouseId());
        // Joining the fields into one string lets one assertion show every field that differs.
        // Status 0 is what the share still has, since the guest never accepted it.
        assertEquals("house Host home host@mine.test Guest 0", pending.getShareType() + " " + pending.getThingName() + " "
                + pending.getFromUsername() + " " + pending.getShareNickname() + " " + pending.getStatus());
    }
}
