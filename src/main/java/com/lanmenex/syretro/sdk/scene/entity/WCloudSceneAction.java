/*
 * Describes one scene action as a Gson-mapped, Java-serializable value object. SerializedName
 * binds snake_case JSON keys to the m-prefixed fields. The nested WCloudSceneDeviceInfo and
 * WCloudSceneTaskInfo types are Serializable too, so an action holding them can go through Java
 * serialization. Getters and setters only read and assign the public fields, with no validation.
 */
package com.lanmenex.syretro.sdk.scene.entity;

import com.google.gson.annotations.SerializedName;
import com.lanmenex.syretro.sdk.product.entity.WCloudDeviceFeatureInfo;

import java.io.Serializable;

public class WCloudSceneAction implements Serializable {

    @SerializedName("execution_task_id")
    public String executionTaskId;

    @SerializedName("device_id")
    public String mDeviceId;

    @SerializedName("device_info")
    public WCloudSceneDeviceInfo mDeviceInfo;

    @SerializedName("property_name")
    public String mPropertyName;

    @SerializedName("property_name_label")
    public String mPropertyNameLabel;

    /**
     * This is a primitive int, so when the key is missing from the JSON the field keeps 0, and an
     * explicit 0 cannot be told apart from an absent key. The same holds for type.
     */
    @SerializedName("property_type")
    public int mPropertyType;

    /**
     * The value stays a string whatever property_type says. Any conversion to a typed value is
     * left to the caller.
     */
    @SerializedName("property_value")
    public String mPropertyValue;

    /**
     * This field has no annotation, so Gson reads and writes it under the key "type" itself. The
     * expand and name fields likewise use their own field names as keys, and renaming any of them
     * changes the wire key.
     */
    public int type;

    /**
     * Java serialization of an action also writes this object whenever it is non-null. Its class
     * must therefore be Serializable, or writeObject throws NotSerializableException.
     */
    public WCloudDeviceFeatureInfo.Expand expand;

    @SerializedName("product_key")
    public String mProductKey;

    public String name;

    @SerializedName("user_id")
    public String mUserId;

    /**
     * The nested task object is null unless the JSON contains scene_task_info or the setter has
     * been called.
     */
    @SerializedName("scene_task_info")
    public WCloudSceneTaskInfo sceneTaskInfo;

    public String getDeviceId() {
        return mDeviceId;
    }

    public WCloudSceneDeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public String getExecutionTaskId() {
        return executionTaskId;
    }

    public WCloudDeviceFeatureInfo.Expand getExpand() {
        return expand;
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

    public WCloudSceneTaskInfo getSceneTaskInfo() {
        return sceneTaskInfo;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public void setDeviceInfo(WCloudSceneDeviceInfo mDeviceInfo) {
        this.mDeviceInfo = mDeviceInfo;
    }

    public void setExecutionTaskId(String executionTaskId) {
        this.executionTaskId = executionTaskId;
    }

    public void setExpand(WCloudDeviceFeatureInfo.Expand expand) {
        this.expand = expand;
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

    public void setSceneTaskInfo(WCloudSceneTaskInfo sceneTaskInfo) {
        this.sceneTaskInfo = sceneTaskInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }
}
