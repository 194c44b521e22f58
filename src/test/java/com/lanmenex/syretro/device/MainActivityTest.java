package com.lanmenex.syretro.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanmenex.syretro.R;
import com.lanmenex.syretro.common.mvvm.viewmodel.ViewModelFactory;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.family.main.MainActivity;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCreateInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.smart.viewmodel.IntelligentViewModel;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The main screen: the house's devices from the cloud, a device switched on and off from its row,
 * and a manual scene run from the scene tab.
 */
public class MainActivityTest extends DeviceAppTestSupport {

    @Test
    public void devicesAreListedSwitchedAndAManualSceneRuns() throws Exception {
        WCloudSceneCreateInfo scene = new WCloudSceneCreateInfo();
        scene.setSceneName("All off");
        scene.setHouseId(houseId + "");
        scene.type = 1;
        scene.setActionList(Collections.emptyList());
        scene.setCondtionList(Collections.emptyList());
        WCloudSceneDetailInfo created = sdk(cb -> WCloudAPISDK.getSceneApi().createScene(houseId + "", scene, cb));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.main_device_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        @SuppressWarnings("unchecked")
        DeviceDetail first = ((BaseQuickAdapter<DeviceDetail, ?>) list.getAdapter()).getItem(0);
        View row = list.getChildAt(0);
        row.findViewById(R.id.main_device_switch).performClick();
        waitFor(() -> power(first.getDeviceId()) == 1);
        row.findViewById(R.id.main_device_switch).performClick();
        waitFor(() -> power(first.getDeviceId()) == 0);

        drain();
        activity.findViewById(R.id.main_tab_scenes).performClick();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_scene_container));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_scene_container).getVisibility());
        request("GET", "/api/v2/house/" + houseId + "/scene");
        new ViewModelProvider(activity, ViewModelFactory.getInstance(app)).get(IntelligentViewModel.class).executeScene(created.mTaskId);
        request("POST", "/api/v2/house/" + houseId + "/scene/" + created.mTaskId + "/start");
    }

    private static int power(String deviceId) {
        Map<String, Object> status = cloud.deviceStatus(deviceId);
        Object p = status == null ? null : status.get("power_switch");
        return p == null ? -1 : ((Number) p).intValue();
    }
}
