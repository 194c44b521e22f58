/*
 * Extends the scene creation payload with the fields a stored scene carries: creation and update
 * times, task id, owner, order and guide. Gson maps the inherited names and lists together with
 * these fields. Gson also rejects a class hierarchy that declares the same serialized name twice,
 * so these keys must stay distinct from those of WCloudSceneCreateInfo.
 */
package com.lanmenex.syretro.sdk.scene.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudSceneDetailInfo extends WCloudSceneCreateInfo {

    /**
     * Read as a number from JSON into a long, and left at 0 when the key is missing; the same
     * holds for mUpdateTime. This code does not fix a unit.
     */
    @SerializedName("create_time")
    public long mCreateTime;

    @SerializedName("task_id")
    public String mTaskId;

    @SerializedName("update_time")
    public long mUpdateTime;

    @SerializedName("user_id")
    public String mUserId;

    public int order;

    public String guide;

    public long getCreateTime() {
        return mCreateTime;
    }

    public String getGuide() {
        return guide;
    }

    public int getOrder() {
        return order;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setCreateTime(long mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTaskId(String mTaskId) {
        this.mTaskId = mTaskId;
    }

    public void setUpdateTime(long mUpdateTime) {
        this.mUpdateTime = mUpdateTime;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }
}
