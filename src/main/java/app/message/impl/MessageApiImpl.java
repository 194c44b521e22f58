/*
 * Wraps the SDK's message-side requests as asynchronous calls on the message service obtained from
 * the NetworkManager singleton: push switch status and control, firmware lookup and upgrade,
 * timers, thing configs, thing reports and report history. Most methods first build the request
 * body, either a HashMap with snake_case keys, an entity, or a map the caller supplies unchanged.
 * They then enqueue the call with a BaseCallback that passes onSuccess to httpSuccessCallback and
 * onFailure to httpFailureCallback. The three methods that use BaseCallback.convertCallback hand
 * the caller's callback over instead. The class keeps no fields of its own, so no call depends on
 * another having run first.
 */
package app.message.impl;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanmenex.syretro.sdk.api.IMessageApi;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceFirmwareInfo;
import com.lanmenex.syretro.sdk.message.entity.WCloudDeviceTimer;
import com.lanmenex.syretro.sdk.message.entity.WCloudPushSwitchList;
import com.lanmenex.syretro.sdk.message.entity.WCloudPushSwitchStatus;
import com.lanmenex.syretro.sdk.message.entity.WCloudTaskLogList;
import com.lanmenex.syretro.sdk.message.entity.WCloudThingConfig;
import com.lanmenex.syretro.sdk.message.entity.WCloudThingReport;
import com.lanmenex.syretro.sdk.network.NetworkManager;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.network.entity.BaseCallback;
import com.lanmenex.syretro.sdk.utils.LogUtil;
import com.lanmenex.syretro.sdk.utils.WCloudGsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields, so concurrent calls on one instance share nothing here beyond what
 * NetworkManager.getInstance() returns.
 */
public class MessageApiImpl implements IMessageApi {
    /**
     * Puts all four filter values into a fresh map and sends it to getPushControlList. HashMap
     * accepts null values, so a null argument still leaves its key in the map with a null value;
     * the service decides what is sent for it.
     */
    @Override
    public void getMessageCenterPushSwitchStatus(String pushType, String deviceId, String taskId, String productKey, final WCloudHttpCallback<WCloudPushSwitchStatus> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("push_type", pushType);
        map.put("device_id", deviceId);
        map.put("task_id", taskId);
        map.put("product_key", productKey);
        // enqueue returns at once, so this method finishes before any response; the listener is
        // called later from the BaseCallback hooks.
        NetworkManager.getInstance().getMessageService().getPushControlList(map).enqueue(new BaseCallback<WCloudPushSwitchStatus>() {
            @Override
            public void onSuccess(WCloudPushSwitchStatus data) {
                // The null check lets a caller pass no listener and ignore the result; without it
                // a null listener would throw NullPointerException inside the callback instead of
                // here.
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * Boxes the two ints into the map as Integers next to the ids. For example, pushControl("d1",
     * 1, "pk", "t1", 2, l) sends {device_id=d1, enable=1, product_key=pk, task_id=t1, type=2} to
     * getPushControl.
     */
    @Override
    public void pushControl(String deviceId, int enable, String productKey, String taskId, int type, final WCloudHttpCallback<WCloudPushSwitchStatus.ControlListBean> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("enable", enable);
        map.put("product_key", productKey);
        map.put("task_id", taskId);
        map.put("type", type);
        NetworkManager.getInstance().getMessageService().getPushControl(map).enqueue(new BaseCallback<WCloudPushSwitchStatus.ControlListBean>() {
            @Override
            public void onSuccess(WCloudPushSwitchStatus.ControlListBean data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * Unlike the map-based calls, this passes productKey and deviceId as two separate arguments to
     * getLatestFirmware.
     */
    @Override
    public void getDeviceFirmwareInfo(String productKey, String deviceId, final WCloudHttpCallback<WCloudDeviceFirmwareInfo> listener) {
        // TextUtils.isEmpty is true for both null and "", so either kind of missing id ends the
        // method here. The message is logged and neither listener method is called on this path.
        if (TextUtils.isEmpty(productKey) || TextUtils.isEmpty(deviceId)) {
            LogUtil.i("productKey or deviceId is null");
            return;
        }
        NetworkManager.getInstance().getMessageService().getLatestFirmware(productKey, deviceId).enqueue(new BaseCallback<WCloudDeviceFirmwareInfo>() {
            @Override
            public void onSuccess(WCloudDeviceFirmwareInfo data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * The success payload is passed to the listener as an untyped Object. timeout is boxed into
     * the map as an Integer.
     */
    @Override
    public void startDeviceFirmwareUpgrade(String deviceId, int firmwareId, int timeout, final WCloudHttpCallback<Object> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("timeout", timeout);
        // firmwareId is passed to the service apart from the map, which carries only device_id and
        // timeout.
        NetworkManager.getInstance().getMessageService().upgradeFirmware(firmwareId, map).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * No local map is built; the caller's map goes to updatePushControlListByMap unchanged.
     * convertCallback adapts the caller's callback directly, so what happens with a null callback
     * depends on BaseCallback rather than on a check here.
     */
    @Override
    public void pushControlList(Map<String, Object> map, WCloudHttpCallback<Object> callback) {
        NetworkManager.getInstance().getMessageService().updatePushControlListByMap(map).enqueue(BaseCallback.convertCallback(callback));
    }

    /**
     * Sends the timer entity itself to createThingTime. The String overload further down goes to
     * createThingTimeByMap instead.
     */
    @Override
    public void handleTimer(WCloudDeviceTimer wCloudDeviceTimer, WCloudHttpCallback<Object> listener) {
        NetworkManager.getInstance().getMessageService().createThingTime(wCloudDeviceTimer).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * Two map keys differ from the parameter names: count is stored as "number" and type as
     * "task_type". For example, page=2 and count=20 put page=2 and number=20 into the map. page
     * and count are boxed as Integers, and the string filters are put even when null.
     */
    @Override
    public void getMessageCenterTaskList(String startTime, String endTime, int page, int count, String deviceId, String taskId, String type, final WCloudHttpCallback<WCloudTaskLogList> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("page", page);
        map.put("number", count);
        map.put("device_id", deviceId);
        map.put("task_id", taskId);
        map.put("task_type", type);
        NetworkManager.getInstance().getMessageService().getTaskLogList(map).enqueue(new BaseCallback<WCloudTaskLogList>() {
            @Override
            public void onSuccess(WCloudTaskLogList data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * deviceId is passed straight to getThingTime. This method does not check for empty values the
     * way getDeviceFirmwareInfo does.
     */
    @Override
    public void getTimerList(String deviceId, WCloudHttpCallback<Object> listener) {
        NetworkManager.getInstance().getMessageService().getThingTime(deviceId).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * Inside onSuccess the name data is the response from the server, not the config argument,
     * because the callback parameter shadows the method parameter.
     */
    @Override
    public void createThingBaseConfig(WCloudThingConfig data, WCloudHttpCallback<Object> listener) {
        // The entity goes as is to createThingConfig, and the untyped result is passed on.
        NetworkManager.getInstance().getMessageService().createThingConfig(data).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * This overload calls createThingConfigByMap rather than createThingConfig; both post to the
     * same endpoint, with a map body here.
     */
    @Override
    public void createThingBaseConfig(Map<String, Object> data, WCloudHttpCallback<Object> listener) {
        NetworkManager.getInstance().getMessageService().createThingConfigByMap(data).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * Both id and entity go to updateThingConfig. The anonymous callback's data parameter again
     * shadows the entity argument.
     */
    @Override
    public void updateThingBaseConfigById(String id, WCloudThingConfig data, WCloudHttpCallback<Object> listener) {
        NetworkManager.getInstance().getMessageService().updateThingConfig(id, data).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    @Override
    public void updateThingBaseConfigById(String id, Map<String, Object> params, WCloudHttpCallback<Object> listener) {
        // Unlike the entity overload above, this calls updateThingConfigMap, which PUTs the same
        // endpoint with a map body.
        NetworkManager.getInstance().getMessageService().updateThingConfigMap(id, params).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * Only the id is sent; deleteThingConfig gets no body here.
     */
    @Override
    public void deleteThingBaseConfig(String id, WCloudHttpCallback<Object> listener) {
        NetworkManager.getInstance().getMessageService().deleteThingConfig(id).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * The caller's map becomes the query for queryThingConfigs unchanged, and the result is
     * untyped. Compare getThingBaseConfigWithThingConfigList, which builds its own two-key map and
     * returns a typed list.
     */
    @Override
    public void getThingBaseConfigWithObject(Map<String, Object> data, WCloudHttpCallback<Object> listener) {
        NetworkManager.getInstance().getMessageService().queryThingConfigs(data).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * Builds {device_id, msg_type} and calls listConfigs, which returns a typed
     * List<WCloudThingConfig>, so listeners get the entities instead of a raw Object.
     */
    @Override
    public void getThingBaseConfigWithThingConfigList(String deviceId, String msgType, final WCloudHttpCallback<List<WCloudThingConfig>> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("msg_type", msgType);
        NetworkManager.getInstance().getMessageService().listThingConfigs(map).enqueue(new BaseCallback<List<WCloudThingConfig>>() {
            @Override
            public void onSuccess(List<WCloudThingConfig> data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * Parses the JSON string into a map before sending it to createThingTimeByMap. The entity
     * overload sends the object as it is.
     */
    @Override
    public void handleTimer(String timer, WCloudHttpCallback<Object> listener) {
        // The raw Map type is what the untyped result of fromJson is assigned to; it starts as
        // null so the catch path has a defined value.
        Map map = null;
        try {
            // With a TypeToken for Map<String, Object>, Gson's default handling reads JSON numbers
            // as Double. For example, {"hour":8} becomes hour=8.0 in the map that is sent.
            map = WCloudGsonUtil.GSON.fromJson(timer, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            // After a parse exception the trace is printed and map stays null. The request below
            // is still enqueued with that null map, and the listener hears only what the network
            // call reports.
            e.printStackTrace();
        }

        NetworkManager.getInstance().getMessageService().createThingTimeByMap(map).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * Sends the report entity to reportThing. This overload wraps its null checks in braces, but
     * it behaves the same as the others.
     */
    @Override
    public void thingReport(WCloudThingReport data, WCloudHttpCallback<Object> listener) {
        NetworkManager.getInstance().getMessageService().reportThing(data).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null) {
                    listener.httpSuccessCallback(data);
                }
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null) {
                    listener.httpFailureCallback(error);
                }
            }
        });
    }

    /**
     * The map form goes to reportThingByMap, while the entity form above goes to reportThing.
     */
    @Override
    public void thingReport(Map<String, Object> data, WCloudHttpCallback<Object> listener) {
        // As in createThingBaseConfig, the data inside onSuccess is the server response, not the
        // report map passed in.
        NetworkManager.getInstance().getMessageService().reportThingByMap(data).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * Builds the query from optional parts. Boxed Integer arguments and fields are added only when
     * set, while the two primitive timestamps are always added as Longs, even when 0. For example,
     * pageNum=1, pageSize=null, fields="", firstId=null gives {page_num=1, start_time=…,
     * end_time=…}.
     */
    @Override
    public void deviceReportHistoryLogList(String deviceId, Integer pageNum, Integer pageSize, long startTimestamp, long endTimestamp,
                                           String fields, Integer firstId, WCloudHttpCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        if (pageNum != null) {
            params.put("page_num", pageNum);
        }
        if (pageSize != null) {
            params.put("page_size", pageSize);
        }
        params.put("start_time", startTimestamp);
        params.put("end_time", endTimestamp);
        // isEmpty skips both null and "", so an empty fields string leaves the key out instead of
        // sending it blank.
        if (!TextUtils.isEmpty(fields)) {
            params.put("fields", fields);
        }
        if (firstId != null) {
            params.put("first_id", firstId);
        }
        // deviceId is a separate argument from the map. convertCallback passes the result to the
        // caller's callback without a null check here.
        NetworkManager.getInstance().getMessageService().getReportHistoryLog(deviceId, params).enqueue(BaseCallback.convertCallback(callback));
    }

    /**
     * The map overload of the history query. The caller supplies the page, time and field keys
     * itself, using the same names the other overload builds (page_num, start_time and so on).
     */
    @Override
    public void deviceReportHistoryLogList(String deviceId, Map<String, Object> params, WCloudHttpCallback<Object> listener) {
        // A null map is replaced by an empty one so getReportHistoryLog always receives a map. A
        // non-null map is passed through unchanged, keys and all.
        if (params == null) {
            // Only the local parameter is reassigned, so a caller who passed null still holds null
            // afterwards.
            params = new HashMap<>();
        }
        NetworkManager.getInstance().getMessageService().getReportHistoryLog(deviceId, params).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * The entity form of pushControlList. It sends the switch list to updatePushControlList and,
     * like the map form, passes the caller's callback through convertCallback.
     */
    @Override
    public void pushControlList(WCloudPushSwitchList data, WCloudHttpCallback<Object> callback) {
        NetworkManager.getInstance().getMessageService().updatePushControlList(data).enqueue(BaseCallback.convertCallback(callback));
    }

    /**
     * Builds the same ids as getMessageCenterPushSwitchStatus but without push_type, and queries
     * getPushControlStatus instead of getPushControlList. The listener gets an untyped Object.
     */
    @Override
    public void fetchControlList(String deviceId, String taskId, String productKey, WCloudHttpCallback<Object> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("task_id", taskId);
        map.put("product_key", productKey);
        NetworkManager.getInstance().getMessageService().getPushControlStatus(map).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * Sends the caller's map to the same getPushControlStatus call as the three-string overload
     * above. The map must already hold the device_id, task_id and product_key keys that overload
     * would build.
     */
    @Override
    public void fetchControlList(Map<String, Object> map, WCloudHttpCallback<Object> listener) {
        NetworkManager.getInstance().getMessageService().getPushControlStatus(map).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }

    /**
     * Unlike the other untyped map overloads, this one keeps the typed ControlListBean result, so
     * both pushControl forms give listeners the same type.
     */
    @Override
    public void pushControl(Map<String, Object> map, WCloudHttpCallback<WCloudPushSwitchStatus.ControlListBean> listener) {
        // This is the same getPushControl call as the field-based pushControl, with the caller's
        // map sent unchanged.
        NetworkManager.getInstance().getMessageService().getPushControl(map).enqueue(new BaseCallback<WCloudPushSwitchStatus.ControlListBean>() {
            @Override
            public void onSuccess(WCloudPushSwitchStatus.ControlListBean data) {
                if (listener != null)
                    listener.httpSuccessCallback(data);
            }

            @Override
            public void onFailure(WCloudHTTPError error) {
                if (listener != null)
                    listener.httpFailureCallback(error);
            }
        });
    }
}
