/*
 * Models a page of task log records: a total count, a list of LogListBean entries, and a
 * LogTypeListBean that holds lists of devices and tasks. Each log entry carries device and task
 * details, including paired plain and _en name and description fields, message text, and a nested
 * LogContentBean whose EventMsgBean holds video links and event times. Gson fills every level from
 * snake_case keys. The getters return the held references, so changes made through them change
 * this object.
 */
package com.lanmenex.syretro.sdk.message.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取定时并的产生记录
 */
public class WCloudTaskLogList {

    /**
     * total has no annotation and binds to the key total; it is taken as given, not counted from
     * the log list, so the two can differ.
     */
    public int total;
    @SerializedName("log_list")
    public List<LogListBean> mLogList;
    /**
     * log_type_list is a single object, not an array, and it holds the two type lists.
     */
    @SerializedName("log_type_list")
    public LogTypeListBean mLogTypeList;

    /**
     * Returns the held list, not a copy, so sorting or removing entries through it changes this
     * object.
     */
    public List<LogListBean> getLogList() {
        return mLogList;
    }

    public LogTypeListBean getLogTypeList() {
        return mLogTypeList;
    }

    public int getTotal() {
        return total;
    }

    public void setLogList(List<LogListBean> logList) {
        mLogList = logList;
    }

    public void setLogTypeList(LogTypeListBean logTypeList) {
        mLogTypeList = logTypeList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One log record. Its ids and texts are strings except log_id and create_time, which are ints
     * and read as 0 when their keys are missing.
     */
    public static class LogListBean {

        @SerializedName("device_id")
        public String mDeviceId;
        @SerializedName("device_name")
        public String mDeviceName;
        @SerializedName("product_key")
        public String mProductKey;
        /**
         * log_id is an int, so a value above 2147483647 or a non-numeric string fails to parse.
         */
        @SerializedName("log_id")
        public int mLogId;
        @SerializedName("task_type")
        public String mTaskType;
        @SerializedName("task_name")
        public String mTaskName;
        /**
         * Each name and description has an _en twin read from its own key; nothing here picks
         * between them, so the caller chooses which to show.
         */
        @SerializedName("task_name_en")
        public String mTaskNameEn;
        @SerializedName("task_describe")
        public String mTaskDescribe;
        @SerializedName("task_describe_en")
        public String mTaskDescribeEn;
        /**
         * create_time holds values up to 2147483647, and a missing key reads as 0.
         */
        @SerializedName("create_time")
        public int mCreateTime;
        @SerializedName("device_icon")
        public String mDeviceIcon;
        @SerializedName("message_title")
        public String mMessageTitle;
        @SerializedName("message_content")
        public String mMessageContent;
        /**
         * log_content is parsed into LogContentBean, whose event_type and event_msg keys match
         * those in WCloudPushMessageDetail; the two are separate classes, so one cannot be
         * assigned to the other.
         */
        @SerializedName("log_content")
        public LogContentBean mLogContent;
        /**
         * condition_name and condition_property_name stay null when their keys are absent.
         */
        @SerializedName("condition_name")
        public String mConditionName;
        @SerializedName("condition_property_name")
        public String mConditionPropertyName;

        public String getConditionName() {
            return mConditionName;
        }

        public String getConditionPropertyName() {
            return mConditionPropertyName;
        }

        public int getCreateTime() {
            return mCreateTime;
        }

        public String getDeviceIcon() {
            return mDeviceIcon;
        }

        public String getDeviceId() {
            return mDeviceId;
        }

        public String getDeviceName() {
            return mDeviceName;
        }

        /**
         * Returns the nested bean itself, which is null when log_content was absent, so check it
         * before calling getEventMsg.
         */
        public LogContentBean getLogContent() {
            return mLogContent;
        }

        public int getLogId() {
            return mLogId;
        }

        public String getMessageContent() {
            return mMessageContent;
        }

        public String getMessageTitle() {
            return mMessageTitle;
        }

        public String getProductKey() {
            return mProductKey;
        }

        public String getTaskDescribe() {
            return mTaskDescribe;
        }

        public String getTaskDescribeEn() {
            return mTaskDescribeEn;
        }

        public String getTaskName() {
            return mTaskName;
        }

        public String getTaskNameEn() {
            return mTaskNameEn;
        }

        public String getTaskType() {
            return mTaskType;
        }

        public void setConditionName(String conditionName) {
            mConditionName = conditionName;
        }

        public void setConditionPropertyName(String conditionPropertyName) {
            mConditionPropertyName = conditionPropertyName;
        }

        public void setCreateTime(int createTime) {
            mCreateTime = createTime;
        }

        public void setDeviceIcon(String deviceIcon) {
            mDeviceIcon = deviceIcon;
        }

        public void setDeviceId(String deviceId) {
            mDeviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            mDeviceName = deviceName;
        }

        public void setLogContent(LogContentBean logContent) {
            mLogContent = logContent;
        }

        public void setLogId(int logId) {
            mLogId = logId;
        }

        public void setMessageContent(String messageContent) {
            mMessageContent = messageContent;
        }

        public void setMessageTitle(String messageTitle) {
            mMessageTitle = messageTitle;
        }

        public void setProductKey(String productKey) {
            mProductKey = productKey;
        }

        public void setTaskDescribe(String taskDescribe) {
            mTaskDescribe = taskDescribe;
        }

        public void setTaskDescribeEn(String taskDescribeEn) {
            mTaskDescribeEn = taskDescribeEn;
        }

        public void setTaskName(String taskName) {
            mTaskName = taskName;
        }

        public void setTaskNameEn(String taskNameEn) {
            mTaskNameEn = taskNameEn;
        }

        public void setTaskType(String taskType) {
            mTaskType = taskType;
        }

        /**
         * Nested content of one log record: an event type string and an EventMsgBean, which is
         * null when event_msg is absent.
         */
        public static class LogContentBean {
            @SerializedName("event_type")
            public String mEventType;
            @SerializedName("event_msg")
            public EventMsgBean mEventMsg;

            public EventMsgBean getEventMsg() {
                return mEventMsg;
            }

            public String getEventType() {
                return mEventType;
            }

            public void setEventMsg(EventMsgBean eventMsg) {
                mEventMsg = eventMsg;
            }

            public void setEventType(String eventType) {
                mEventType = eventType;
            }

            /**
             * Video link, cover image, and event start and end times, all kept exactly as the
             * strings received.
             */
            public static class EventMsgBean{

                /**
                 * video_url : 视频url
                 * video_image : 视频封面
                 * event_start : 事件开始时间
                 * event_end : 时间结束时间
                 */

                @SerializedName("video_url")
                public String mVideoUrl;
                @SerializedName("video_image")
                public String mVideoImage;
                /**
                 * event_start and event_end are not parsed or compared, so an end time earlier
                 * than the start passes through unchanged.
                 */
                @SerializedName("event_start")
                public String mEventStart;
                @SerializedName("event_end")
                public String mEventEnd;

                public String getEventEnd() {
                    return mEventEnd;
                }

                public String getEventStart() {
                    return mEventStart;
                }

                public String getVideoImage() {
                    return mVideoImage;
                }

                public String getVideoUrl() {
                    return mVideoUrl;
                }

                public void setEventEnd(String eventEnd) {
                    mEventEnd = eventEnd;
                }

                public void setEventStart(String eventStart) {
                    mEventStart = eventStart;
                }

                public void setVideoImage(String videoImage) {
                    mVideoImage = videoImage;
                }

                public void setVideoUrl(String videoUrl) {
                    mVideoUrl = videoUrl;
                }
            }
        }
    }

    /**
     * Both lists are read from inside log_type_list; each is null when its key is absent and empty
     * when the JSON gives [].
     */
    public static class LogTypeListBean {
        @SerializedName("device_type_list")
        public List<DeviceTypeListBean> mDeviceTypeList;
        @SerializedName("task_type_list")
        public List<TaskTypeListBean> mTaskTypeList;

        public List<DeviceTypeListBean> getDeviceTypeList() {
            return mDeviceTypeList;
        }

        public List<TaskTypeListBean> getTaskTypeList() {
            return mTaskTypeList;
        }

        public void setDeviceTypeList(List<DeviceTypeListBean> deviceTypeList) {
            mDeviceTypeList = deviceTypeList;
        }

        public void setTaskTypeList(List<TaskTypeListBean> taskTypeList) {
            mTaskTypeList = taskTypeList;
        }
    }

    /**
     * DeviceTypeListBean and TaskTypeListBean are static members of WCloudTaskLogList, not of
     * LogTypeListBean, so they are referenced as WCloudTaskLogList.DeviceTypeListBean and
     * WCloudTaskLogList.TaskTypeListBean.
     */
    public static class DeviceTypeListBean {

        @SerializedName("device_id")
        public String mDeviceId;
        @SerializedName("device_name")
        public String mDeviceName;

        public String getDeviceId() {
            return mDeviceId;
        }

        public String getDeviceName() {
            return mDeviceName;
        }

        public void setDeviceId(String deviceId) {
            mDeviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            mDeviceName = deviceName;
        }
    }

    /**
     * task_id is a String; Gson's default reader still accepts a JSON number here and keeps its
     * text, so 457567567 becomes "457567567".
     */
    public static class TaskTypeListBean {
        /**
         * task_id : 457567567
         * task_name : www
         */

        @SerializedName("task_id")
        public String mTaskId;
        @SerializedName("task_name")
        public String mTaskName;

        public String getTaskId() {
            return mTaskId;
        }

        public String getTaskName() {
            return mTaskName;
        }

        public void setTaskId(String taskId) {
            mTaskId = taskId;
        }

        public void setTaskName(String taskName) {
            mTaskName = taskName;
        }
    }
}
