/*
 * Status record filled by Gson, with an int field and two long values for each of video and alarm.
 * The fields named with an m prefix take their snake-case JSON keys from their annotations.
 * Accessors pass the fields through unchanged.
 */
package com.lanmenex.syretro.sdk.device.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudCameraCloudStatus {

    /**
     * Has no annotation, so the JSON key is video; alarm below works the same way. An absent key
     * leaves the value at 0.
     */
    public int video;
    /**
     * The long type holds values that would overflow an int. The code here sets no unit for them.
     */
    @SerializedName("video_tried")
    public long mVideoTried;
    /**
     * 视频结束时间
     */
    @SerializedName("video_end")
    public long mVideoEnd;
    public int alarm;
    @SerializedName("alarm_tried")
    public long mAlarmTried;
    /**
     * 告警结束时间
     */
    @SerializedName("alarm_end")
    public long mAlarmEnd;

    public int getAlarm() {
        return alarm;
    }

    public long getAlarmEnd() {
        return mAlarmEnd;
    }

    public long getAlarmTried() {
        return mAlarmTried;
    }

    public int getVideo() {
        return video;
    }

    public long getVideoEnd() {
        return mVideoEnd;
    }

    public long getVideoTried() {
        return mVideoTried;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

    public void setAlarmEnd(long alarmEnd) {
        mAlarmEnd = alarmEnd;
    }

    public void setAlarmTried(long alarmTried) {
        mAlarmTried = alarmTried;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public void setVideoEnd(long videoEnd) {
        mVideoEnd = videoEnd;
    }

    public void setVideoTried(long videoTried) {
        mVideoTried = videoTried;
    }
}
