/*
 * Describes one scene condition in the same Gson-mapped, Serializable shape as WCloudSceneAction,
 * with the same device, property and product keys. It adds is_loop, match_rule and an unannotated
 * cron string. Values are kept exactly as received: the cron expression and match rule are not
 * parsed, and nothing checks that they agree with type.
 */
package com.lanmenex.syretro.sdk.scene.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WCloudSceneCondtion implements Serializable {

    @SerializedName("device_id")
    public String mDeviceId;

    @SerializedName("device_info")
    public WCloudSceneDeviceInfo mDeviceInfo;

    /**
     * An int flag read from is_loop, left at 0 when the key is absent. This code attaches no
     * meaning to particular values.
     */
    @SerializedName("is_loop")
    public int mIsLoop;

    /**
     * Stored as an opaque string; nothing in this class interprets it.
     */
    @SerializedName("match_rule")
    public String mMatchRule;

    public String name;

    @SerializedName("property_name")
    public String mPropertyName;

    @SerializedName("property_value")
    public String mPropertyValue;

    @SerializedName("property_type")
    public int mPropertyType;

    @SerializedName("property_name_label")
    public String mPropertyNameLabel;

    @SerializedName("product_key")
    public String mProductKey;

    /**
     * This field has no annotation, so type and cron map to JSON keys of the same names. Renaming
     * either field changes the wire key unless a SerializedName is added.
     */
    public int type;

    @SerializedName("user_id")
    public String mUserId;

    /**
     * Stays null for any condition whose JSON has no cron key.
     */
    public String cron;

    public String getCron() {
        return cron;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public WCloudSceneDeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public int getIsLoop() {
        return mIsLoop;
    }

    public String getMatchRule() {
        return mMatchRule;
    }

    public String getName() {
        return name;
    }

    public String getProductKey() {
        return mProductKey;
    }

    public String getPropertyName() {
        return mPropertyName;
    }

    public String getPropertyNameLabel() {
        return mPropertyNameLabel;
    }

    public int getPropertyType() {
        return mPropertyType;
    }

    public String getPropertyValue() {
        return mPropertyValue;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setCron(String cron) {
        this.cron = cron;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public void setDeviceInfo(WCloudSceneDeviceInfo mDeviceInfo) {
        this.mDeviceInfo = mDeviceInfo;
    }

    public void setIsLoop(int mIsLoop) {
        this.mIsLoop = mIsLoop;
    }

    public void setMatchRule(String mMatchRule) {
        this.mMatchRule = mMatchRule;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductKey(String mProductKey) {
        this.mProductKey = mProductKey;
    }

    public void setPropertyName(String mPropertyName) {
        this.mPropertyName = mPropertyName;
    }

    public void setPropertyNameLabel(String mPropertyNameLabel) {
        this.mPropertyNameLabel = mPropertyNameLabel;
    }

    public void setPropertyType(int mPropertyType) {
        this.mPropertyType = mPropertyType;
    }

    public void setPropertyValue(String mPropertyValue) {
        this.mPropertyValue = mPropertyValue;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }
}
