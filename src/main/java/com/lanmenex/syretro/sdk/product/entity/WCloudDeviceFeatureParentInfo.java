/*
 * Groups WCloudDeviceFeatureInfo entries into the implement and trigger lists. With no
 * annotations, the field names themselves serve as the serialized keys, and either list stays null
 * when not set.
 */
package com.lanmenex.syretro.sdk.product.entity;

import java.util.List;

public class WCloudDeviceFeatureParentInfo {

    public List<WCloudDeviceFeatureInfo> implement;
    public List<WCloudDeviceFeatureInfo> trigger;

    public List<WCloudDeviceFeatureInfo> getImplement() {
        return implement;
    }

    public List<WCloudDeviceFeatureInfo> getTrigger() {
        return trigger;
    }

    public void setImplement(List<WCloudDeviceFeatureInfo> implement) {
        this.implement = implement;
    }

    public void setTrigger(List<WCloudDeviceFeatureInfo> trigger) {
        this.trigger = trigger;
    }
}
