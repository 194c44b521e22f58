/*
 * Drives FamilyMainViewModel against the test cloud and the local database from
 * DeviceAppTestSupport. The tests check that a refresh fills the house, room, device and
 * house-list LiveData, and that a switch reaches both the cloud status and the device row. They
 * also check that switching houses swaps the shown house and devices, that the weather call
 * carries the location and key, and that a delete removes the device on both sides. Four of the
 * five tests begin with refreshed(), which waits for the offline-device list before any assertion.
 */
package com.lanmenex.syretro.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanmenex.syretro.common.SyreTroApplication;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.family.main.FamilyMainViewModel;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.family.entity.WCloudHouseInfo;

import java.util.Map;

import okhttp3.HttpUrl;

import org.junit.Test;

public class FamilyMainViewModelTest extends DeviceAppTestSupport {

    /**
     * Builds the view model, starts a refresh and waits for getOfflineDevices to emit; the
     * predicate accepts any value, so only its arrival matters, not its content.
     */
    private FamilyMainViewModel refreshed() {
        FamilyMainViewModel vm = viewModel(FamilyMainViewModel.class);
        vm.refreshData();
        await(vm.getOfflineDevices(), list -> true);
        return vm;
    }

    @Test
    public void refreshListsHouseRoomsAndDevices() {
        FamilyMainViewModel vm = refreshed();
        assertEquals("Home", await(vm.getHouseDetail(), h -> true).getName());
        // The size predicates keep await waiting past any earlier emission of another size; the
        // single house gives one entry in the house list.
        assertEquals(2, await(vm.getDeviceList(), l -> l.size() == 2).size());
        assertEquals(2, await(vm.getRoomList(), l -> l.size() == 2).size());
        assertEquals(1, await(vm.getHouseDetailList(), l -> true).size());
    }

    @Test
    public void switchReachesCloudAndLocalRow() {
        FamilyMainViewModel vm = refreshed();
        DeviceDetail plug = db.deviceDao().getDeviceById(plug1);
        vm.setDeviceSwitch(plug, true, "1");
        // Both the cloud's power_switch and the stored switchStatus must flip, so the switch has
        // to reach the cloud and the local row; the same DeviceDetail object is passed again to
        // switch off.
        waitFor(() -> power(plug1) == 1 && db.deviceDao().getDeviceById(plug1).getSwitchStatus() == 1);
        vm.setDeviceSwitch(plug, false, "1");
        waitFor(() -> power(plug1) == 0 && db.deviceDao().getDeviceById(plug1).getSwitchStatus() == 0);
    }

    /**
     * Reads power_switch from the test cloud's status map and gives -1 when the status or the key
     * is absent, so a wait for 0 or 1 cannot pass by accident; e.g. {power_switch=1} gives 1 and a
     * null status gives -1.
     */
    private static int power(String deviceId) {
        Map<String, Object> status = cloud.deviceStatus(deviceId);
        Object p = status == null ? null : status.get("power_switch");
        return p == null ? -1 : ((Number) p).intValue();
    }

    @Test
    public void switchHouseShowsTheOtherHouse() throws Exception {
        FamilyMainViewModel vm = refreshed();
        // The second house is created through the SDK, outside the view model, so only switchHouse
        // can make the view model show it.
        int office = this.<WCloudHouseInfo>sdk(cb -> WCloudAPISDK.getHouseApi().createNewHouse("Office", "", null, cb)).getHouseId();
        vm.switchHouse(office);
        // The predicate waits for the new house id rather than the first emission, which could
        // still be Home; the saved house id must follow, and the new house has no devices.
        assertEquals("Office", await(vm.getHouseDetail(), h -> h.getHouseId() == office).getName());
        assertEquals(office, AppDataRepository.getHouseId());
        assertEquals(0, await(vm.getDeviceList(), l -> l.isEmpty()).size());
    }

    @Test
    public void weatherArrivesForTheLocation() throws Exception {
        FamilyMainViewModel vm = viewModel(FamilyMainViewModel.class);
        drain();
        // Longitude comes first: 121.47 and 31.23 must arrive as the location "121.47,31.23".
        vm.refreshWeatherInfo(121.47, 31.23);
        await(vm.getWeatherInfoModel(), s -> value(s) != null);
        HttpUrl url = request("GET", "/s6/weather/now").getRequestUrl();
        assertEquals("121.47,31.23", url.queryParameter("location"));
        // The key sent must be the application's weatherKey.
        assertEquals(SyreTroApplication.getMainApplication().weatherKey, url.queryParameter("key"));
    }

    @Test
    public void deleteUnbindsDevice() {
        FamilyMainViewModel vm = refreshed();
        vm.deleteDevice(plug2);
        // Waits until both the cloud status and the local row are gone; the assert repeats the
        // local check once the wait ends.
        waitFor(() -> cloud.deviceStatus(plug2) == null && db.deviceDao().getDeviceById(plug2) == null);
        assertNull(db.deviceDao().getDeviceById(plug2));
    }
}
