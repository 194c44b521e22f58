/*
 * Holds camera warning records filled by Gson: a total count and a list of ListBean entries. Each
 * entry has event content, an event time, a device id, a message type and type, plus an
 * EvenDataBean. That EvenDataBean in turn holds an EventMsgBean with video URL, image and
 * start/end strings, and a MessageDataBean holding an int mode. Gson builds the nested objects by
 * following each field's declared type, so the JSON must nest its objects the same way. The static
 * nested classes are plain data holders with no logic beyond accessors.
 */
package com.lanmenex.syretro.sdk.device.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WCloudCameraWarnInfo {

    /**
     * total is a field of its own and is not derived from list. Nothing here requires it to equal
     * list.size(), and an absent list stays null, not empty.
     */
    public int             total;
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ListBean {

        /**
         * The keys use the prefix even_ exactly as written. Only these annotation strings decide
         * which JSON keys match; renaming the Java field has no effect on parsing.
         */
        @SerializedName("even_content")
        public String            mEvenContent;
        @SerializedName("even_data")
        public EvenDataBean      mEvenData;
        /**
         * The event time is an int, while EventMsgBean keeps event_start and event_end as strings,
         * so the two levels carry time in different forms.
         */
        @SerializedName("even_time")
        public int               mEvenTime;
        @SerializedName("device_id")
        public String            mDeviceId;
        /**
         * message_type also appears inside EvenDataBean. Each copy is read from its own JSON
         * level, and nothing keeps the two equal.
         */
        @SerializedName("message_type")
        public String            mMessageType;
        /**
         * Has no annotation, so Gson matches the JSON key type.
         */
        public String            type;

        public String getDeviceId() {
            return mDeviceId;
        }

        public String getEvenContent() {
            return mEvenContent;
        }

        public EvenDataBean getEvenData() {
            return mEvenData;
        }

        public int getEvenTime() {
            return mEvenTime;
        }

        public String getMessageType() {
            return mMessageType;
        }

        public String getType() {
            return type;
        }

        public void setDeviceId(String deviceId) {
            mDeviceId = deviceId;
        }

        public void setEvenContent(String evenContent) {
            mEvenContent = evenContent;
        }

        public void setEvenData(EvenDataBean evenData) {
            mEvenData = evenData;
        }

        public void setEvenTime(int evenTime) {
            mEvenTime = evenTime;
        }

        public void setMessageType(String messageType) {
            mMessageType = messageType;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

    /**
     * Middle level of an entry: a message type and an event type, plus two nested objects, either
     * of which stays null when its key is absent.
     */
    public static class EvenDataBean {
        @SerializedName("event_msg")
        public EventMsgBean  mEventMsg;
        @SerializedName("message_type")
        public String        mMessageType;
        @SerializedName("event_type")
        public String        mEventType;
        @SerializedName("message_data")
        public MessageDataBean mMessageData;

        public EventMsgBean getEventMsg() {
            return mEventMsg;
        }

        public String getEventType() {
            return mEventType;
        }

        public MessageDataBean getMessageData() {
            return mMessageData;
        }

        public String getMessageType() {
            return mMessageType;
        }

        public void setEventMsg(EventMsgBean eventMsg) {
            mEventMsg = eventMsg;
        }

        public void setEventType(String eventType) {
            mEventType = eventType;
        }

        public void setMessageData(MessageDataBean messageData) {
            mMessageData = messageData;
        }

        public void setMessageType(String messageType) {
            mMessageType = messageType;
        }
    }

    /**
     * Media and timing details for one event; all four values are kept as strings exactly as
     * received.
     */
    public static class EventMsgBean {

        @SerializedName("video_url")
        public String mVideoUrl;
        @SerializedName("video_image")
        public String mVideoImage;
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

    /**
     * Wraps a single int mode read from the key mode. It stays 0 when the key is missing, which
     * cannot be told apart from a sent 0.
     */
    public static class MessageDataBean {
        public int mode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }
}
