/*
 * Tests the message center against the in-memory cloud: the push-switch settings screen loading
 * and saving a toggle, and the message-center view model paging task logs by type and by device.
 * Each test registers a fresh account, which also logs it in. It seeds the cloud where needed,
 * then drives the screen or view model. It uses await to run the main looper until the LiveData
 * under test holds a value, because cloud answers arrive on other threads.
 */
package com.lanmenex.syretro.user.sharemsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.lanmenex.syretro.common.mvvm.viewmodel.ViewModelFactory;
import com.lanmenex.syretro.sdk.CloudTestSupport;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.message.entity.WCloudPushSwitchStatus;
import com.lanmenex.syretro.sdk.message.entity.WCloudTaskLogList;
import com.lanmenex.syretro.user.R;
import com.lanmenex.syretro.user.message.UserMessageCenterSettingsActivity;
import com.lanmenex.syretro.user.message.UserMessageCenterSettingsViewModel;
import com.lanmenex.syretro.user.message.UserMessageCenterViewModel;
import com.lanmenex.syretro.user.message.data.MessageList;
import com.lanmenex.syretro.user.message.data.MessageTypes;
import com.lanmenex.ui.button.switchbutton.SwitchButton;

import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class UserMessageCenterTest extends AppCloudTest {

    /**
     * Takes the last child of the row as its switch. A row id missing from the layout gives a
     * NullPointerException, and a row whose last child is not a SwitchButton fails the cast.
     */
    private static SwitchButton switchIn(Activity activity, int rowId) {
        ViewGroup row = activity.findViewById(rowId);
        return (SwitchButton) row.getChildAt(row.getChildCount() - 1);
    }

    @Test
    public void pushSwitchesLoadOnAndAToggleIsSavedInTheCloud() throws Exception {
        register("push@msg.test");
        // setup() takes the activity through create, start and resume, so the screen has already
        // sent its request for the switch status.
        UserMessageCenterSettingsActivity activity = Robolectric.buildActivity(UserMessageCenterSettingsActivity.class).setup().get();
        // ViewModelProvider with the activity as owner returns the instance already in the
        // activity's store for this class, if there is one. That way the LiveData polled here is
        // the one the screen fills.
        UserMessageCenterSettingsViewModel viewModel = new ViewModelProvider(activity).get(UserMessageCenterSettingsViewModel.class);
        SwitchButton notice = switchIn(activity, R.id.notice_push), warn = switchIn(activity, R.id.warn_push);
        // A newly registered account is expected to start with both pushes enabled once the status
        // has loaded.
        await(() -> viewModel.switchStatus().getValue() != null);
        assertTrue(notice.isChecked() && warn.isChecked());

        notice.performClick();
        // getSwitch only gets a value after the cloud has answered the save, so the checks below
        // run against the saved state, not just the clicked one.
        await(() -> viewModel.getSwitch().getValue() != null);
        assertFalse(notice.isChecked());
        assertTrue(warn.isChecked());
        // Reads the setting back through the SDK rather than from the screen, so the assertion
        // checks what the cloud stored.
        WCloudPushSwitchStatus saved = CloudTestSupport.<WCloudPushSwitchStatus>call(cb -> WCloudAPISDK.getMessageApi()
                .getMessageCenterPushSwitchStatus("", "", "", "", cb)).value;
        // Sorting the joined type:enable pairs makes the check independent of the list's order.
        // After turning off notice only, the cloud is expected to hold type 5 with 1 and type 6
        // with 2.
        assertEquals("5:1 6:2", saved.getControlList().stream().map(c -> c.getType() + ":" + c.getEnable()).sorted().collect(Collectors.joining(" ")));
    }

    @Test
    public void messageLogsOfATypeComeBackPaged() throws Exception {
        register("logs@msg.test");
        // Seeds 22 logs, all for task "door". Log 0 is of type "event" and logs 1 to 21 are of
        // type "message", so only 21 match the type asked for below.
        for (int i = 0; i < 22; i++) {
            JsonObject log = new JsonObject();
            log.addProperty("task_type", i == 0 ? "event" : "message");
            log.addProperty("task_id", "door");
            log.addProperty("task_name", "Door");
            log.addProperty("message_title", "Door opened " + i);
            cloud.addTaskLog("logs@msg.test", log);
        }
        UserMessageCenterViewModel viewModel = ViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(UserMessageCenterViewModel.class);
        // Asks for page 2 of "message" logs with 20 a page. With 21 matches, page 1 holds 20 and
        // page 2 holds one. The assertions expect that one to be "Door opened 1", i.e. the logs
        // come back newest first.
        viewModel.fetchMessageCenterTaskList("", "", new MessageTypes("task_id", "", "message", 20), 2);
        await(() -> viewModel.getNotifyMessage().getValue() != null);
        MessageList<WCloudTaskLogList.LogListBean> page = viewModel.getNotifyMessage().getValue();
        // The total counts only the 21 "message" logs; the "event" log is filtered out.
        assertEquals(21, page.getTotal());
        assertEquals(2, page.getCurPage());
        assertEquals("Door opened 1", page.getData().get(0).getMessageTitle());
        assertEquals(1, page.getData().size());
        assertEquals(2, viewModel.getNotifyMenuMessage().getValue().getData().size());   // "all" and the task
    }

    @Test
    public void cameraEventsFilterByDeviceInPagesOfTheChosenSize() throws Exception {
        register("cam@msg.test");
        // Three of the four events come from cam-back, so filtering on it leaves 3.
        for (String camera : new String[]{"cam-back", "cam-back", "cam-front", "cam-back"}) {
            JsonObject log = new JsonObject();
            log.addProperty("task_type", "event");
            log.addProperty("device_id", camera);
            log.add("log_content", new JsonObject());
            cloud.addTaskLog("cam@msg.test", log);
        }
        UserMessageCenterViewModel viewModel = ViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(UserMessageCenterViewModel.class);
        // Filters on device_id cam-back with 2 a page and asks for page 2. The 3 matches split 2 +
        // 1, so page 2 holds a single log.
        viewModel.fetchMessageCenterTaskList("", "", new MessageTypes("device_id", "cam-back", "event", 2), 2);
        await(() -> viewModel.getCameraMessage().getValue() != null);
        assertEquals(3, viewModel.getCameraMessage().getValue().getTotal());
        assertEquals(1, viewModel.getCameraMessage().getValue().getData().size());   // the 3rd, on page 2 of 2 a page
    }
}
