package com.lanmenex.syretro.common.entity;

/**
 * One camera warning row of the message center: when it started, its clip and snapshot, the
 * device it came from, and whether its clip is playing.
 */
public class CameraWarnDetail {

    private String startTime;
    private String videoUrl;
    private String videoImage;
    private String deviceId;
    private String type;
    private String deviceName;
    private String content;
    private boolean play;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
