/*
 * Wraps the list of scene summaries found under the scene_list key, so a response body of that
 * shape can be parsed into this class directly.
 */
package com.lanmenex.syretro.sdk.scene.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WCloudSceneListInfo {

    /**
     * Null, not empty, when the key is absent from the JSON.
     */
    @SerializedName("scene_list")
    public List<WCloudSceneInfo> mSceneList;

    public List<WCloudSceneInfo> getSceneList() {
        return mSceneList;
    }

    public void setSceneList(List<WCloudSceneInfo> mSceneList) {
        this.mSceneList = mSceneList;
    }
}
