/*
 * Loads one page of message-center logs for a time range and turns the reply into LiveData that
 * the screen observes. fetchMessageCenterTaskList sends the request through the model, then picks
 * a converter by task type: convertNotifyMessage for "message" and convertCameraMessage for
 * "event". Each converter builds a filter menu and a paged list and posts both. The four LiveData
 * fields are the only shared state. The notify pair carries raw log entries with task-type
 * filters, and the camera pair carries CameraWarnDetail rows with device filters. The base class's
 * loading and error events frame each request.
 */
package com.lanmenex.syretro.user.message;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.lanmenex.syretro.common.entity.CameraWarnDetail;
import com.lanmenex.syretro.common.entity.CameraWarnNotes;
import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.common.utils.DateUtils;
import com.lanmenex.syretro.sdk.message.entity.WCloudTaskLogList;
import com.lanmenex.syretro.user.R;
import com.lanmenex.syretro.user.message.data.MessageList;
import com.lanmenex.syretro.user.message.data.MessageTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UserMessageCenterViewModel extends BaseViewModel<UserMessageCenterModel> {

    /**
     * Paged notification logs. convertNotifyMessage posts them, and a request that finishes while
     * offline posts null.
     */
    private final MutableLiveData<MessageList<WCloudTaskLogList.LogListBean>> notifyMessage =
            new MutableLiveData<>();

    /**
     * Filter menu for notifications: an "all types" entry, then one entry per task type, with the
     * current filter marked selected.
     */
    private final MutableLiveData<MessageList<CameraWarnNotes>> notifyMenuMessage =
            new MutableLiveData<>();

    /**
     * Paged camera event rows converted from logs; also posted as null when a request finishes
     * offline.
     */
    private final MutableLiveData<MessageList<CameraWarnDetail>> cameraMessage =
            new MutableLiveData<>();

    /**
     * Filter menu for camera events: an "all devices" entry, then one entry per device.
     */
    private final MutableLiveData<MessageList<CameraWarnNotes>> cameraMenuMessage =
            new MutableLiveData<>();

    public UserMessageCenterViewModel(Application application, UserMessageCenterModel model) {
        super(application, model);
    }

    public LiveData<MessageList<CameraWarnDetail>> getCameraMessage() {
        return cameraMessage;
    }

    public LiveData<MessageList<CameraWarnNotes>> getCameraMenuMessage() {
        return cameraMenuMessage;
    }

    public LiveData<MessageList<WCloudTaskLogList.LogListBean>> getNotifyMessage() {
        return notifyMessage;
    }

    public LiveData<MessageList<CameraWarnNotes>> getNotifyMenuMessage() {
        return notifyMenuMessage;
    }

    /**
     * Requests one page and shows the loading view first. The map gathers the query, but only
     * "number" and whichever of "device_id" or "task_id" matches messageTypes.getKey() are read
     * back; the other id is sent as "". For example, key "device_id" with task id "cam1" sends
     * device id "cam1" and task id "". A task type other than "message" or "event" gets no
     * conversion, so no list is posted on success.
     */
    public void fetchMessageCenterTaskList(String startTime, String endTime, MessageTypes messageTypes, int page) {
        getShowLoadingViewEvent().postValue(true);

        Map<String, Object> value = new HashMap<>();
        value.put("start_time", startTime);
        value.put("end_time", endTime);
        value.put("page", page);
        value.put("number", messageTypes.getPageCount());
        value.put(messageTypes.getKey(), messageTypes.getTaskId());
        value.put("task_type", messageTypes.getTaskType());

        mModel.fetchMessageCenterTaskList(startTime, endTime, page, (int) value.get("number"), (String) value.getOrDefault("device_id", ""), (String) value.getOrDefault("task_id", ""), messageTypes.getTaskType(), state -> {
                getShowLoadingViewEvent().postValue(false);
                state.onSuccess(data -> {
                    if (TextUtils.equals(messageTypes.getTaskType(), "message")) {
                        convertNotifyMessage(messageTypes, data, page);
                    } else if (TextUtils.equals(messageTypes.getTaskType(), "event")) {
                        convertCameraMessage(messageTypes, data, page);
                    }
                }).onError(error -> {
                    getShowErrorViewEvent().postValue(error);
                }).onComplete(o -> {
                    getShowLoadingViewEvent().postValue(false);
                    // With no connection, both lists are posted as null, so observers receive null
                    // rather than a page; the two filter menus keep their last value.
                    if (!NetworkUtils.isConnected()) {
                        notifyMessage.postValue(null);
                        cameraMessage.postValue(null);
                    }
                });
            }
        );
    }

    /**
     * Builds the task-type filter menu and the page of notification logs from one reply. The log
     * entries are passed on unchanged, and the total, page size and current page are copied onto
     * the list for paging.
     */
    private void convertNotifyMessage(MessageTypes messageTypes, WCloudTaskLogList data, int page) {
        MessageList<CameraWarnNotes> notesMessageList = new MessageList<>(messageTypes);
        List<CameraWarnNotes> cameraWarnNotes = new ArrayList<>();

        CameraWarnNotes menuAll = new CameraWarnNotes();
        menuAll.setDeviceId("");
        menuAll.setNotesText(getApplication().getString(R.string.user_message_center_all_type_text));
        // The "all" entry has an empty id and is selected only when the current filter id is
        // empty; a null filter id leaves it unselected.
        menuAll.setSelected("".equalsIgnoreCase(messageTypes.getTaskId()));

        cameraWarnNotes.add(menuAll);

        // Either level of the type list may be absent, and then the menu holds only the "all"
        // entry.
        if (Objects.nonNull(data.getLogTypeList()) && Objects.nonNull(data.getLogTypeList().getTaskTypeList())) {
            for (WCloudTaskLogList.TaskTypeListBean bean : data.getLogTypeList().getTaskTypeList()) {
                CameraWarnNotes notes = new CameraWarnNotes();
                notes.setNotesText(bean.getTaskName());
                notes.setDeviceId(bean.getTaskId());
                // TextUtils.equals treats two nulls as equal, so an entry with a null id is
                // selected when the filter id is also null.
                notes.setSelected(TextUtils.equals(bean.getTaskId(), messageTypes.getTaskId()));
                cameraWarnNotes.add(notes);
            }
        }
        notesMessageList.setData(cameraWarnNotes);

        MessageList<WCloudTaskLogList.LogListBean> messageList = new MessageList<>(messageTypes);
        messageList.setTotal(data.getTotal());
        messageList.setPageCount(messageTypes.getPageCount());
        messageList.setCurPage(page);
        messageList.setData(data.getLogList());

        // postValue lets this run off the main thread; observers receive both values on the main
        // thread.
        notifyMenuMessage.postValue(notesMessageList);
        notifyMessage.postValue(messageList);
    }

    /**
     * Same shape as convertNotifyMessage, but log entries become CameraWarnDetail rows and the
     * menu lists devices instead of task types.
     */
    private void convertCameraMessage(MessageTypes messageTypes, WCloudTaskLogList data, int page) {
        MessageList<CameraWarnDetail> messageList = new MessageList<>(messageTypes);
        messageList.setTotal(data.getTotal());
        messageList.setPageCount(messageTypes.getPageCount());
        messageList.setCurPage(page);
        messageList.setData(convertCameraWarnListData(data.getLogList()));

        MessageList<CameraWarnNotes> notesMessageList = new MessageList<>(messageTypes);

        List<CameraWarnNotes> cameraWarnNotes = new ArrayList<>();

        CameraWarnNotes menuAll = new CameraWarnNotes();
        menuAll.setDeviceId("");
        menuAll.setNotesText(getApplication().getString(R.string.user_message_center_all_device_text));
        menuAll.setSelected("".equalsIgnoreCase(messageTypes.getTaskId()));

        cameraWarnNotes.add(menuAll);

        if (Objects.nonNull(data.getLogTypeList()) && Objects.nonNull(data.getLogTypeList().getDeviceTypeList())) {
            for (WCloudTaskLogList.DeviceTypeListBean bean : data.getLogTypeList().getDeviceTypeList()) {
                CameraWarnNotes notes = new CameraWarnNotes();
                notes.setNotesText(bean.getDeviceName());
                notes.setDeviceId(bean.getDeviceId());
                // The device id is compared with messageTypes.getTaskId(), the same value that is
                // sent as device_id when the key is "device_id".
                notes.setSelected(TextUtils.equals(bean.getDeviceId(), messageTypes.getTaskId()));
                cameraWarnNotes.add(notes);
            }
        }
        notesMessageList.setData(cameraWarnNotes);

        cameraMenuMessage.postValue(notesMessageList);
        cameraMessage.postValue(messageList);
    }

    /**
     * 转换摄像头告警
     *
     * @param datas datas
     * @return list
     */
    public List<CameraWarnDetail> convertCameraWarnListData(List<WCloudTaskLogList.LogListBean> datas) {
        // Produces one row per log entry, in the same order. DateUtils.getHMS formats the creation
        // time. A missing event message gives an empty video url and image, and a missing event
        // type gives "".
        List<CameraWarnDetail> cameraWarnDetails = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            String start = DateUtils.getHMS(datas.get(i).getCreateTime());
            String videoUrl = datas.get(i).getLogContent().getEventMsg() == null ? "" : datas.get(i).getLogContent().getEventMsg().getVideoUrl();
            String videoImage = datas.get(i).getLogContent().getEventMsg() == null ? "" : datas.get(i).getLogContent().getEventMsg().getVideoImage();
            String eventType = datas.get(i).getLogContent().getEventType() == null ? "" : datas.get(i).getLogContent().getEventType();
            String deviceId = datas.get(i).getDeviceId();
            String deviceName = datas.get(i).getDeviceName();
            String messageContent = datas.get(i).getMessageContent();
            CameraWarnDetail cameraWarnDetail = new CameraWarnDetail();
            cameraWarnDetail.setStartTime(start);
            cameraWarnDetail.setVideoUrl(videoUrl);
            cameraWarnDetail.setVideoImage(videoImage);
            cameraWarnDetail.setDeviceId(deviceId);
            cameraWarnDetail.setType(eventType);
            cameraWarnDetail.setDeviceName(deviceName);
            cameraWarnDetail.setContent(messageContent);
            // Every row starts out not playing.
            cameraWarnDetail.setPlay(false);
            cameraWarnDetails.add(cameraWarnDetail);
        }
        return cameraWarnDetails;
    }
}
