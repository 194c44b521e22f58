/*
 * Receives push messages both as a websocket callback (onMessage) and as a topic listener that the
 * constructor registers with ControlDelegateService. Each message is queued on a thread pool but
 * handled under _lock, one at a time. Handling parses the JSON, looks up the device in the
 * database and dispatches on the command. Status reports update the switch state or Bluetooth
 * address, and online and offline messages set the flag and post a refresh event. Command 310004
 * stores firmware progress, and any other command goes to WSMessageHandleModel. A static queue of
 * recent "serial_msgId" keys makes repeated status reports be skipped.
 */
package com.lanmenex.syretro.common.ws;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.worthcloud.avlib.listener.OnTopicListener;
import com.lanmenex.syretro.common.entity.FirmwareUpdateInfo;
import com.lanmenex.syretro.common.service.ControlDelegateService;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.event.DeviceTopicMessage;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.sdk.push.WCloudWebsocketCallback;
import com.lanmenex.syretro.sdk.push.constant.WCloudMessageCommand.Device;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class WSMessageCallback extends WCloudWebsocketCallback implements OnTopicListener {

    private static final String TAG = "ZDK_WS";

    /**
     * Static, so every instance shares it. Its size is capped at 51: at size 51 one key is removed
     * before the offer, leaving 51 again. At size 50 nothing is removed, so the offer gives 51.
     */
    private static ConcurrentLinkedQueue<String> sendMessageIdQueue = new ConcurrentLinkedQueue<>();

    private final Application mApplication;
    private final AppDatabase mDatabase;
    private final Executor mExecutor;
    private final WSMessageHandleModel messageHandleModel;

    public WSMessageCallback(Application application) {
        mApplication = application;
        mDatabase = AppDatabase.getInstance(mApplication);
        // The pool has five threads, but every task takes _lock, so messages are handled one at a
        // time. The order in which they are handled need not match the order they arrived in.
        mExecutor = Executors.newFixedThreadPool(5);
        ControlDelegateService.getInstance().addTopicListener(WSMessageCallback.class.getSimpleName(), this);
        messageHandleModel = new WSMessageHandleModel(mApplication);
    }


    /**
     * Records a key for a message id, so a later status report with the same serial number and id
     * is skipped by checkAddMessageId.
     */
    public synchronized static void addMessageId(String serialNumber, String msgId) {
        addMessageId(createOnceMessageId(serialNumber, msgId));
    }

    private synchronized static void addMessageId(String s) {
        if (TextUtils.isEmpty(s)) return;
        if (sendMessageIdQueue.size() > 50) sendMessageIdQueue.remove();
        sendMessageIdQueue.offer(s);
    }

    private static String createOnceMessageId(String serialNumber, String msgId) {
        // For example, "SN1" and "42" give "SN1_42". A null part becomes the text "null".
        return serialNumber + "_" + msgId;
    }

    public synchronized static void clearAllMessageId() {
        if (sendMessageIdQueue.size() > 0) {
            sendMessageIdQueue.clear();
        }
    }

    /**
     * A per-instance lock that serializes formatMessage between pool threads.
     */
    private final Object _lock = new Object();

    @Override
    public void onTopicMessage(String s) {
        mExecutor.execute(() -> {
            synchronized (_lock) {
                LogUtils.d("接收到MQTT消息", s);
                formatMessage(s);
            }
        });
    }


    private void formatMessage(final String msg) {
        try {
            // Any exception from parsing, lookup or handling is caught at the end and logged, so a
            // bad message is dropped and does not affect later ones.
            final WebSocketMessage message = GsonUtils.fromJson(msg, WebSocketMessage.class);
            String deviceId = message.getDeviceId();
            // Falls back to data["device_id"] when the top-level id is empty. A non-String value
            // there throws ClassCastException, which is caught below.
            if (TextUtils.isEmpty(message.getDeviceId()) && message.getData() != null) {
                deviceId = (String) message.getData().get("device_id");
            }
            // detail is null when there is no id or no stored device. The report, online and
            // offline branches then do nothing, but the default branch still forwards the null.
            final DeviceDetail detail = TextUtils.isEmpty(deviceId) ? null : mDatabase.deviceDao().getDeviceById(deviceId);

            switch (message.getCommand()) {
                case Device.REPORT_STATUS:
                    if (detail != null) updateDeviceStatus(detail, message);
                    break;
                case 310004:
                    try {
                        DeviceTopicMessage<FirmwareUpdateInfo> updateInfoModel = GsonUtils.fromJson(msg, new TypeToken<DeviceTopicMessage<FirmwareUpdateInfo>>() {
                        }.getType());
                        // An upgrade status of 100 is stored as 101, and any other status as is
                        // (for example 55 stays 55). Failures are printed and ignored.
                        AppDataRepository.saveFirmwareUpgradeProgress(deviceId, updateInfoModel.getData().getUpgradeStatus() == 100 ? 101 : updateInfoModel.getData().getUpgradeStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case Device.SW_STATUS_ONLINE:
                    if (detail != null) {
                        // Marks the device online, persists it, then posts a refresh event for
                        // that id. The offline branch mirrors this with "0".
                        detail.setOnline("1");
                        mDatabase.deviceDao().updateDevice(detail);
                        //刷新显示
                        EventBus.getDefault().post(new WebsocketRefreshEvent(7, deviceId));
                    }
                    break;
                case Device.SW_STATUS_OFFLINE:
                    if (detail != null) {
                        detail.setOnline("0");
                        mDatabase.deviceDao().updateDevice(detail);
                        //刷新显示
                        EventBus.getDefault().post(new WebsocketRefreshEvent(7, deviceId));
                    }
                    break;
                default:
                    // Null data is replaced by an empty map, so the handler always receives a map.
                    messageHandleModel.existMsgCommandRefreshData(detail, message.getCommand(), message.getMsgId(), message.getData() == null ? new HashMap<>() : message.getData());
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private void updateDeviceStatus(DeviceDetail detail, final WebSocketMessage message) {
        if (detail == null || message.getData() == null) return;

        boolean updateUI = false;

        switch (message.getMethod()) {
            case "thing.property.report":
            case "thing.property.status":

                // If the key was already queued, the whole report is skipped, including the online
                // update below. Otherwise the key is recorded. An empty msgId always passes.
                if (!checkAddMessageId(detail.getDeviceId(), message.getMsgId())) {
                    return;
                }

                // A device that reports properties is marked online and saved at once, whether or
                // not updateUI is set later.
                if (!detail.isOnline()) {
                    detail.setOnline("1");
                    LogUtils.e("device online:" + detail.getDeviceId());
                    mDatabase.deviceDao().updateDevice(detail);
                }

                if (message.getData().containsKey("power_switch")) {
                    int switchStatus;
                    Object powerSwitch = message.getData().get("power_switch");
                    try {
                        // Accepts "1", 1 or 1.0 as 1. Any other type gives -1.
                        if (powerSwitch instanceof String) {
                            switchStatus = Integer.parseInt((String) powerSwitch);
                        } else if (powerSwitch instanceof Integer) {
                            switchStatus = (int) powerSwitch;
                        } else {
                            switchStatus = powerSwitch instanceof Double || powerSwitch instanceof Float ? ((Double) powerSwitch).intValue() : -1;
                        }
                        // Only a changed value sets updateUI. A non-numeric string such as "on"
                        // throws NumberFormatException, is logged, and leaves the status
                        // unchanged.
                        if (switchStatus != detail.getSwitchStatus()) {
                            detail.setSwitchStatus(switchStatus);
                            updateUI = true;
                        }
                    } catch (Exception e) {
                        LogUtils.d(TAG, e);
                        e.printStackTrace();
                    }
                }
                break;
            case "thing.base.status":

                // The address is normalized by formatBleAddress. It is stored only when it is
                // non-empty and differs from the current mac.
                if (message.getData().containsKey("bd_addr")) {
                    try {
                        String bd_addr = (String) message.getData().get("bd_addr");
                        String address = DeviceDetail.formatBleAddress(bd_addr);
                        if (!TextUtils.isEmpty(address) && !TextUtils.equals(address, detail.getMac())) {

                            detail.setMac(address);
                            updateUI = true;
                        } else {
                            LogUtils.d("蓝牙地址不存在或者相同" + bd_addr);
                        }
                    } catch (Exception e) {
                        LogUtils.d(e);
                        e.printStackTrace();
                    }
                }
                break;
        }
        // A single write covers a switch or mac change. An online change was already written
        // above, so one report can write twice.
        if (updateUI) {
            LogUtils.d(TAG, detail.getDeviceId() + "::update ui");
            mDatabase.deviceDao().updateDevice(detail);
        }
    }

    /**
     * Returns true when the message should be processed. For "SN1","7" the first call records
     * "SN1_7" and returns true, and a repeat returns false.
     */
    synchronized static boolean checkAddMessageId(String serialNumber, String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            return true;
        }
        String s = createOnceMessageId(serialNumber, msgId);
        if (sendMessageIdQueue.contains(s)) {
            LogUtils.e("主动发送的设备控制......或者有相同的msgId : " + s);
            return false;
        } else {
            addMessageId(s);
            return true;
        }


    }

    @Override
    public void onMessage(String msg) {
        // Takes the same serialized path as onTopicMessage.
        mExecutor.execute(() -> {
            synchronized (_lock) {
                LogUtils.d(TAG, "接收到ws消息", msg);
                formatMessage(msg);
            }
        });
    }

    @Override
    public void onConnected() {
        LogUtils.d("================= onConnected =================");
    }

    @Override
    public void onConnectFailed(Throwable e) {
        LogUtils.e("================= onConnectFailed =================", e);
    }

    @Override
    public void onConnectActive(boolean scanLanWebSocket) {

    }
}
