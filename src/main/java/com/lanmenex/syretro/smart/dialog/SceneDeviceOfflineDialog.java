/*
 * Lists scene devices in a message dialog, one per line as name and room, and offers cancel or
 * execute anyway. Only execute anyway reaches the callback. The list can be replaced between shows
 * with the setter, because show reads it each time.
 */
package com.lanmenex.syretro.smart.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.lanmenex.syretro.common.widget.dialog.MessageDialog;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDeviceInfo;
import com.lanmenex.syretro.smart.R;

import java.util.List;

/**
 * 执行场景前列出离线的设备（名称和房间），用户可以仍然执行。
 */
public class SceneDeviceOfflineDialog {

    private List<WCloudSceneDeviceInfo> mSceneDeviceInfos;
    private final DialogExecuteCallBack mCallBack;

    /**
     * context is not kept; the dialog takes its strings from the activity passed to show.
     */
    public SceneDeviceOfflineDialog(List<WCloudSceneDeviceInfo> sceneDeviceInfos, Context context, DialogExecuteCallBack callBack) {
        mSceneDeviceInfos = sceneDeviceInfos;
        mCallBack = callBack;
    }

    public void setmSceneDeviceInfos(List<WCloudSceneDeviceInfo> sceneDeviceInfos) {
        mSceneDeviceInfos = sceneDeviceInfos;
    }

    public void show(AppCompatActivity activity) {
        StringBuilder devices = new StringBuilder();
        for (WCloudSceneDeviceInfo info : mSceneDeviceInfos) {
            // A newline goes only before the second and later entries. A placeholder room text is
            // shown when the room name is null or empty.
            devices.append(devices.length() == 0 ? "" : "\n").append(info.getDeviceName()).append("  ")
                    .append(TextUtils.isEmpty(info.getRoomName()) ? activity.getString(R.string.scene_device_no_room) : info.getRoomName());
        }
        MessageDialog.show(activity, activity.getString(R.string.smart_offline_title), devices.toString(),
                activity.getString(R.string.cancel), activity.getString(R.string.smart_execute_anyway))
                .setConfirmClickListener(dialog -> mCallBack.onExecute());
    }

    public interface DialogExecuteCallBack {
        void onExecute();
    }
}
