/*
 * Gives the detail of a pushed message: an event type string, an EventMessage with video links and
 * event start and end times, and a MessageData holding a mode number. Gson fills the two inner
 * classes from the event_msg and message_data objects in the JSON.
 */
package com.lanmenex.syretro.sdk.message.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudPushMessageDetail{

    @SerializedName("event_type")
    public String mEventType;
    /**
     * Stays null when event_msg is absent or null, so callers must check it before reading the
     * video fields.
     */
    @SerializedName("event_msg")
    public EventMessage mEventMsg;
    @SerializedName("message_data")
    public MessageData mMessageData;

    public String getEventType() {
        return mEventType;
    }

    public void setEventType(String eventType) {
        mEventType = eventType;
    }

    public EventMessage getEventMsg() {
        return mEventMsg;
    }

    public void setEventMsg(EventMessage eventMsg) {
        mEventMsg = eventMsg;
    }

    public MessageData getMessageData() {
        return mMessageData;
    }

    public void setMessageData(MessageData messageData) {
        mMessageData = messageData;
    }

    public static class EventMessage{
        @SerializedName("video_url")
        public String mVideoUrl;
        @SerializedName("video_image")
        public String mVideoImage;
        /**
         * Start and end times stay strings, with no parsing or ordering check here.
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

    public static class MessageData{

        /**
         * mode has no annotation and is an int, so a missing mode key leaves 0, which looks the
         * same as an explicit 0.
         */
        public int mode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }
}
