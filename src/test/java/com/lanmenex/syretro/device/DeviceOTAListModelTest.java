/*
 * Checks that the OTA list model returns only devices that are online and whose product offers
 * newer firmware in the cloud config. Raising the first product's firmware_version to 1.0.1 and
 * marking only plug1 online must produce exactly one entry for plug1, with its room name, its
 * current version 1.0.0 and the offered version 1.0.1.
 */
package com.lanmenex.syretro.device;

import static org.junit.Assert.assertEquals;

import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.device.data.DeviceOTAInfo;
import com.lanmenex.syretro.device.upgrade.DeviceOTAListModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class DeviceOTAListModelTest extends DeviceAppTestSupport {

    @Test
    public void listsOnlineDevicesWithNewerFirmware() {
        // The product config is changed in place on the running cloud before the model fetches it.
        cloud.config().getAsJsonArray("products").get(0).getAsJsonObject().addProperty("firmware_version", "1.0.1");
        DeviceDetail online = db.deviceDao().getDeviceById(plug1);
        // Only plug1's stored row is marked online; plug2's row is left as the sync saved it.
        online.setOnline("1");
        db.deviceDao().updateDevice(online);
        AtomicReference<ViewState<List<DeviceOTAInfo>>> state = new AtomicReference<>();
        new DeviceOTAListModel(app).fetchDeviceOTAListInfo(state::set);
        waitFor(() -> state.get() != null);
        List<DeviceOTAInfo> list = value(state.get());
        assertEquals(1, list.size());
        assertEquals(plug1, list.get(0).getDeviceId());
        assertEquals("Living", list.get(0).getRoomName());
        assertEquals("1.0.0", list.get(0).getCurrent_version());
        assertEquals("1.0.1", list.get(0).getVersion());
    }
}
