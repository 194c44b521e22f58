/*
 * Gathers what a scene is built from: its name, house, enable flag and type, plus the lists of
 * conditions and actions, mapped from snake_case JSON by Gson. WCloudSceneDetailInfo extends this
 * class, so a key added here must not reuse one of the subclass's serialized names.
 */
package com.lanmenex.syretro.sdk.scene.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WCloudSceneCreateInfo {

    @SerializedName("scene_name")
    public String mSceneName;

    public String background;

    /**
     * An unannotated int, so its JSON key is "enable", and it reads 0 when the key is missing.
     */
    public int enable;

    @SerializedName("house_id")
    public String mHouseId;

    /**
     * The setters keep the passed list reference, so later changes to that list show through this
     * object.
     */
    @SerializedName("condition_list")
    public List<WCloudSceneCondtion> mCondtionList;

    @SerializedName("action_list")
    public List<WCloudSceneAction> mActionList;

    /**
     * Stored independently of mActionList. No code here keeps the two in step, so callers must set
     * both.
     */
    @SerializedName("action_num")
    public int mActionNum;

    public int type;

    public List<WCloudSceneAction> getActionList() {
        return mActionList;
    }

    public int getActionNum() {
        return mActionNum;
    }

    public String getBackground() {
        return background;
    }

    public List<WCloudSceneCondtion> getCondtionList() {
        return mCondtionList;
    }

    public int getEnable() {
        return enable;
    }

    public String getHouseId() {
        return mHouseId;
    }

    public String getSceneName() {
        return mSceneName;
    }

    public int getType() {
        return type;
    }

    public void setActionList(List<WCloudSceneAction> mActionList) {
        this.mActionList = mActionList;
    }

    public void setActionNum(int mActionNum) {
        this.mActionNum = mActionNum;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCondtionList(List<WCloudSceneCondtion> mCondtionList) {
        this.mCondtionList = mCondtionList;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setHouseId(String mHouseId) {
        this.mHouseId = mHouseId;
    }

    public void setSceneName(String mSceneName) {
        this.mSceneName = mSceneName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
