/*
 * Opens GroupActivity through its ARouter route, as a caller would, and checks group creation,
 * member edits, a mesh group with a member gone locally, room names for a non-master user, and
 * that a refresh event resets the selection. open() takes the intent ARouter started, builds the
 * activity from it and waits until the adapter and the laid-out RecyclerView both hold the
 * expected row count. tap(), row() and the adapter's getSelectedDevices() then work on those rows.
 * groupWith() creates a group in the cloud and syncs the house before the screen opens, and
 * members() counts the group's members as the cloud reports them.
 */
package com.lanmenex.syretro.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanmenex.syretro.common.ws.WebsocketRefreshEvent;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.device.R;
import com.lanmenex.syretro.device.group.GroupActivity;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudGroupInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class GroupActivityTest extends DeviceAppTestSupport {

    /** Opens the screen by its route with the extras a caller sends, once its list is shown. */
    private GroupActivity open(boolean modify, String deviceId, boolean isMaster, int rows) {
        // Every open sends productKey zdk_plug; under Robolectric, navigation(app) only records
        // the start intent, so that intent is taken from the application shadow and built into a
        // real activity.
        ARouter.getInstance().build("/device/group").withBoolean("modify", modify).withString("deviceId", deviceId)
                .withString("productKey", "zdk_plug").withBoolean("isMaster", isMaster).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class, intent).setup().get();
        // Both counts are needed: the adapter count shows the data arrived, and the child count
        // shows the rows are laid out, which tap() relies on.
        waitFor(() -> list(activity).getAdapter().getItemCount() == rows && list(activity).getChildCount() == rows);
        return activity;
    }

    private static RecyclerView list(GroupActivity activity) {
        return activity.findViewById(R.id.list);
    }

    private static void tap(GroupActivity activity, int row) {
        // The row must be laid out and found by row(); findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        list(activity).findViewHolderForAdapterPosition(row).itemView.performClick();
        // The condition is always true, so the wait ends at its first check.
        waitFor(() -> true);
    }

    private static int row(GroupActivity activity, String deviceId) {
        // Searches the adapter's data by device id and returns -1 when the id is absent; e.g. data
        // [plug1, plug2] with plug2 gives 1.
        List<DeviceDetail> rows = ((GroupActivity.GroupItemAdapter) list(activity).getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).getDeviceId().equals(deviceId)) return i;
        return -1;
    }

    /**
     * Each member is a bare WCloudDevice with only its id and product key set, and the group is
     * always named Plugs; syncHouse() runs after creation so the local data holds the group before
     * the screen opens.
     */
    private int groupWith(String meshMac, String... members) throws Exception {
        List<WCloudDevice> devices = new ArrayList<>();
        for (String id : members) {
            WCloudDevice d = new WCloudDevice();
            d.deviceId = id;
            d.productKey = "zdk_plug";
            devices.add(d);
        }
        int id = this.<WCloudGroupInfo>sdk(cb -> WCloudAPISDK.getDeviceApi().createGroup(houseId, "Plugs", "zdk_plug", meshMac, null, devices, cb)).getGroupId();
        syncHouse();
        return id;
    }

    private int members(int groupId) throws Exception {
        return this.<WCloudGroupInfo>sdk(cb -> WCloudAPISDK.getDeviceApi().getGroupDeviceList(houseId, groupId, cb)).getDevices().size();
    }

    @Test
    public void createGroupOfTwoPlugs() throws Exception {
        // Opened for plug1 as master with two rows; only plug2 is tapped, yet the group must end
        // with two members, so the device the screen was opened for counts as selected from the
        // start.
        GroupActivity activity = open(false, plug1, true, 2);
        tap(activity, row(activity, plug2));
        activity.findViewById(R.id.btn_create).performClick();
        // btn_create opens a naming dialog, reached through the latest dialog Robolectric
        // recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input)).setText("Lights");
        dialog.findViewById(R.id.dialog_confirm).performClick();
        // The screen finishes once the group is saved, and only then is the group read back from
        // the database.
        waitFor(activity::isFinishing);
        // get(0) relies on the new group being the only group in this house.
        DeviceDetail group = db.deviceDao().loadAllGroupByHouseId(houseId).get(0);
        assertEquals("Lights", group.getName());
        // The stored group row keeps the cloud group id as its device id text, which is parsed
        // back to count the members in the cloud.
        assertEquals(2, members(Integer.parseInt(group.getDeviceId())));
    }

    @Test
    public void editMembersSavesTheSelection() throws Exception {
        // The group starts with plug1 alone, and in modify mode the deviceId extra carries the
        // group id as text; saving goes through the same btn_create and must grow the group from
        // one member to two.
        int groupId = groupWith("", plug1);
        GroupActivity activity = open(true, String.valueOf(groupId), true, 2);
        tap(activity, row(activity, plug2));
        activity.findViewById(R.id.btn_create).performClick();
        waitFor(activity::isFinishing);
        assertEquals(2, members(groupId));
    }

    /** A mesh group whose first member is no longer on this phone still opens, its other member selected. */
    @Test
    public void meshEditSkipsAMemberThatIsGone() throws Exception {
        // plug2 is listed first and then removed from the local database only, so it is still a
        // cloud member; the screen must still open with a single row and plug1 selected.
        int groupId = groupWith("AA:BB:CC:DD:EE:FF", plug2, plug1);
        db.deviceDao().deleteDeviceList(Collections.singletonList(db.deviceDao().getDeviceById(plug2)));
        GroupActivity activity = open(true, String.valueOf(groupId), true, 1);
        assertEquals(plug1, ((GroupActivity.GroupItemAdapter) list(activity).getAdapter()).getSelectedDevices().get(0).getDeviceId());
    }

    @Test
    public void nonMasterListKeepsServerRoomNames() throws Exception {
        int groupId = groupWith("", plug1, plug2);
        // With isMaster false, the row summary must show the room name Living as the server gives
        // it.
        GroupActivity activity = open(true, String.valueOf(groupId), false, 2);
        TextView summary = list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(android.R.id.summary);
        assertEquals("Living", summary.getText().toString());
    }

    @Test
    public void reloadDropsTheOldSelection() {
        GroupActivity activity = open(false, plug1, true, 2);
        tap(activity, row(activity, plug2));
        // A refresh event for plug2 reloads the list, which drops the tap on plug2, so only plug1,
        // the device the screen opened with, stays selected.
        EventBus.getDefault().post(new WebsocketRefreshEvent(1, plug2));
        waitFor(() -> ((GroupActivity.GroupItemAdapter) list(activity).getAdapter()).getSelectedDevices().size() == 1);
        assertEquals(plug1, ((GroupActivity.GroupItemAdapter) list(activity).getAdapter()).getSelectedDevices().get(0).getDeviceId());
    }
}
