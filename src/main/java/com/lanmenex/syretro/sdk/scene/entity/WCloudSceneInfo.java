/*
 * Summarises one scene: name, type, background, enable state, action count and has_action flag,
 * timestamps, task id, owner, order, guide and house. It repeats most scalar fields of
 * WCloudSceneDetailInfo under the same JSON keys, but it does not extend that class and carries no
 * condition or action lists. A key changed in one class is therefore not reflected in the other.
 * Every accessor just reads or assigns its field.
 */
package com.lanmenex.syretro.sdk.scene.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudSceneInfo {

    @SerializedName("scene_name")
    public String mSceneName;

    public int type;

    /**
     * Taken as received. With no action list in this class, it cannot be checked against one.
     */
    @SerializedName("action_num")
    public int mActionNum;

    public String background;

    /**
     * An int flag from has_action, kept separately from mActionNum; nothing in this class derives
     * one from the other.
     */
    @SerializedName("has_action")
    public int mHasAction;

    @SerializedName("create_time")
    public long mCreateTime;

    public int enable;

    @SerializedName("task_id")
    public String mTaskId;

    @SerializedName("update_time")
    public long mUpdateTime;

    @SerializedName("user_id")
    public String mUserId;

    /**
     * Unannotated like type, enable, background and guide, so its JSON key is its own field name.
     */
    public int order;

    public String guide;

    @SerializedName("house_id")
    public String mHouseId;

    public int getActionNum() {
        return mActionNum;
    }

    public String getBackground() {
        return background;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public int getEnable() {
        return enable;
    }

    public String getGuide() {
        return guide;
    }

    public int getHasAction() {
        return mHasAction;
    }

    public String getHouseId() {
        return mHouseId;
    }

    public int getOrder() {
        return order;
    }

    public String getSceneName() {
        return mSceneName;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setActionNum(int mActionNum) {
        this.mActionNum = mActionNum;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCreateTime(long mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public void setHasAction(int mHasAction) {
        this.mHasAction = mHasAction;
    }

    public void setHouseId(String mHouseId) {
        this.mHouseId = mHouseId;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSceneName(String mSceneName) {
        this.mSceneName = mSceneName;
    }

    public void setTaskId(String mTaskId) {
        this.mTaskId = mTaskId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long mUpdateTime) {
        this.mUpdateTime = mUpdateTime;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }
}
