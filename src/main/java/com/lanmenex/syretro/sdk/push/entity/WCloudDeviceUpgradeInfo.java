/*
 * Holds six string fields describing one device firmware upgrade record. Each field is read and
 * written through a plain getter and setter, with no checks or conversion.
 */
package com.lanmenex.syretro.sdk.push.entity;

public class WCloudDeviceUpgradeInfo {

    /**
     * These fields have no serialization annotations, so a reflective JSON mapper such as Gson
     * matches keys spelled exactly like the field names. Every value, including the time and
     * status, stays an unparsed string and is null until set.
     */
    public String deviceId;
    public String firmwareType;
    public String recordId;
    public String statusUpdateTime;
    public String taskStatus;
    public String otaStep;

    public String getDeviceId() {
        return deviceId;
    }

    public String getFirmwareType() {
        return firmwareType;
    }

    public String getOtaStep() {
        return otaStep;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getStatusUpdateTime() {
        return statusUpdateTime;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFirmwareType(String firmwareType) {
        this.firmwareType = firmwareType;
    }

    public void setOtaStep(String otaStep) {
        this.otaStep = otaStep;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setStatusUpdateTime(String statusUpdateTime) {
        this.statusUpdateTime = statusUpdateTime;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
