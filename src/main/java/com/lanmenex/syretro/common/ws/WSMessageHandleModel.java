package com.lanmenex.syretro.common.ws;

import android.app.Application;

import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.sdk.push.constant.WCloudMessageCommand.Device;
import com.lanmenex.syretro.sdk.push.constant.WCloudMessageCommand.SystemMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Handles the push codes WSMessageCallback has no case of its own for (WCloudMessageCommand):
 * house, room, user, device, group and share changes. Screens learn of them by a
 * WebsocketRefreshEvent whose type names what changed: 1 house, 2 group dissolved, 3 device,
 * 4 room, 5 other group change, 6 user account or share. Its deviceId is the stored device or
 * group the frame names, if any. Other codes are ignored.
 */
public class WSMessageHandleModel {

    public WSMessageHandleModel(Application application) {
    }

    public void existMsgCommandRefreshData(DeviceDetail detail, int command, String msgId, Map<String, Object> data) {
        int type;
        switch (command / 10000) {
            case 32:
                type = 1;
                break;
            case 33:
                type = 4;
                break;
            case 35:
                type = 3;
                break;
            case 36:
                type = command == SystemMessage.GROUP_DELETE_NOTIFY_CURRENT_USER || command == SystemMessage.GROUP_DELETE_NOTIFY_OTHER_USER
                        || command == SystemMessage.GROUP_MULTI_DELETE_NOTIFY_USER ? 2 : 5;
                break;
            case 34:
            case 37:
                type = 6;
                break;
            default:
                type = command == Device.BIND || command == Device.UNBIND ? 3 : 0;
        }
        if (type != 0) {
            EventBus.getDefault().post(new WebsocketRefreshEvent(type, detail == null ? null : detail.getDeviceId()));
        }
    }
}
