package com.lanmenex.syretro.common.entity;

/**
 * One entry of the message center's filter menu: the device (or task type) id it filters by, its
 * label, and whether it is the current filter.
 */
public class CameraWarnNotes {

    private String deviceId;
    private String notesText;
    private boolean selected;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setNotesText(String notesText) {
        this.notesText = notesText;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
