package com.lanmenex.syretro.sdk.product.entity;

/**
 * Value range of a device function, built by WCloudDeviceFeatureInfo.getFeatureRangeInfo from its
 * specs. Values stay the raw strings; any of them is null when its key is missing.
 */
public class WCloudDeviceFeatureRangeInfo {

    public String min;
    public String max;
    public String step;
    public String unit;
    public String unitName;

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public String getStep() {
        return step;
    }

    public String getUnit() {
        return unit;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
