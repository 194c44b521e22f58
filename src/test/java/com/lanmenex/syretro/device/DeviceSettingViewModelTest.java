/*
 * Drives DeviceSettingViewModel against the house DeviceAppTestSupport prepares: renaming a device
 * or a group, moving a device to another room, unbinding, sharing, reading firmware, labels and
 * basic info, and reading filter life from the device status. Each test triggers one view-model
 * call and waits on its LiveData, then checks the request the cloud recorded, the Room row, or the
 * cloud's own state.
 */
package com.lanmenex.syretro.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.device.setting.DeviceSettingViewModel;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRegistration;
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupInfo;

import java.util.Collections;

import org.junit.Test;

public class DeviceSettingViewModelTest extends DeviceAppTestSupport {

    /** The view model with plug1's row loaded. */
    private DeviceSettingViewModel loaded() {
        DeviceSettingViewModel vm = viewModel(DeviceSettingViewModel.class);
        vm.setDeviceId(plug1);
        // Any loaded value counts, so this only waits until the row is there.
        await(vm.getDeviceById(plug1), d -> true);
        return vm;
    }

    @Test
    public void renameReachesCloudAndRow() throws Exception {
        DeviceSettingViewModel vm = loaded();
        // Draining here leaves only requests made after this point, so the request lookup below
        // finds the rename's PUT.
        drain();
        vm.modifyDeviceName(plug1, "Desk lamp");
        await(vm.getModifyDeviceName(), info -> true);
        // A device rename goes to the device's info path, while the group rename below goes to the
        // device_group path.
        assertTrue(request("PUT", "/api/v2/house/" + houseId + "/device/" + plug1 + "/info").getBody().readUtf8().contains("Desk lamp"));
        waitFor(() -> "Desk lamp".equals(db.deviceDao().getDeviceById(plug1).getName()));
    }

    @Test
    public void renameGroupReachesCloudAndRow() throws Exception {
        // An empty group is created in the cloud, and syncHouse then stores its row locally so the
        // view model can load it.
        String group = String.valueOf(this.<WCloudGroupInfo>sdk(cb -> WCloudAPISDK.getDeviceApi().createGroup(houseId, "Plugs", "zdk_plug", "", null,
                Collections.<WCloudDevice>emptyList(), cb)).getGroupId());
        syncHouse();
        DeviceSettingViewModel vm = viewModel(DeviceSettingViewModel.class);
        await(vm.getDeviceById(group), d -> true);
        drain();
        vm.modifyDeviceName(group, "Desk plugs");
        await(vm.getModifyDeviceName(), info -> true);
        assertTrue(request("PUT", "/api/v2/house/" + houseId + "/device_group/" + group).getBody().readUtf8().contains("Desk plugs"));
        waitFor(() -> "Desk plugs".equals(db.deviceDao().getDeviceById(group).getName()));
    }

    @Test
    public void moveToAnotherRoom() {
        DeviceSettingViewModel vm = loaded();
        DeviceDetail plug = db.deviceDao().getDeviceById(plug1);
        vm.modifyDeviceRoom(plug, db.roomDao().getRoomById(bed));
        // The local row changes first; syncing again from the cloud then shows that the cloud also
        // kept the new room.
        waitFor(() -> db.deviceDao().getDeviceById(plug1).getRoomId() == bed);
        syncHouse();
        assertEquals(bed, db.deviceDao().getDeviceById(plug1).getRoomId());
    }

    @Test
    public void deleteUnbinds() {
        DeviceSettingViewModel vm = loaded();
        vm.deleteDevice(db.deviceDao().getDeviceById(plug2));
        assertEquals(plug2, value(await(vm.getDeleteDevice(), s -> true)));
        // The loading flag must already be back to false once the delete has reported.
        assertEquals(false, vm.getShowLoadingViewEvent().getValue());
        waitFor(() -> db.deviceDao().getDeviceById(plug2) == null);
        // After unbinding, the cloud holds no status for plug2.
        assertEquals(null, cloud.deviceStatus(plug2));
    }

    @Test
    public void shareToAccountAndByCode() throws Exception {
        // Creating the friend logs in as the friend, so the owner logs back in before sharing.
        String friend = login(null);
        login(account);
        DeviceSettingViewModel vm = loaded();
        vm.deviceShareByAccount(plug1, friend);
        value(await(vm.getShareDevice(), s -> true));
        vm.fetchDeviceShareCode(plug1);
        assertFalse(value(await(vm.getShareCode(), s -> true)).isEmpty());
    }

    @Test
    public void firmwareLabelAndBasicInfo() {
        // Adds an ota_type label to the plug's product, and the label list below is expected to
        // contain one entry.
        cloud.config().getAsJsonArray("products").get(0).getAsJsonObject().getAsJsonObject("labels").addProperty("ota_type", "wifi");
        DeviceSettingViewModel vm = loaded();
        vm.checkDevFirmwareVersion("zdk_plug");
        assertEquals("1.0.0", value(await(vm.getFirmwareInfo(), s -> true)).getVersion());
        vm.checkDevLabel("zdk_plug");
        assertEquals(1, value(await(vm.getDeviceLiveLabel(), s -> true)).size());
        vm.fetchDeviceBasicInfo(plug1);
        assertEquals(plug1, value(await(vm.getBasicInfo(), s -> true)).getDeviceId());
    }

    @Test
    public void filterLifeFromDeviceStatus() throws Exception {
        WCloudDeviceRegistration.CommandParams command = new WCloudDeviceRegistration.CommandParams("zdk_plug", plug1, 300013);
        // The status value 7 sent here must be shown as "70%" by checkDeviceUsePeriod.
        command.addProperty("filter_life", 7);
        sdk(cb -> WCloudAPISDK.getDeviceApi().sendDeviceCommand(command, cb));
        DeviceSettingViewModel vm = loaded();
        vm.checkDeviceUsePeriod();
        assertEquals("70%", await(vm.getDeviceUsePeriod(), s -> true));
    }
}
