/*
 * Holds only a scene name under the scene_name key. Being Serializable lets it travel with the
 * Java-serialized WCloudSceneAction that holds it.
 */
package com.lanmenex.syretro.sdk.scene.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WCloudSceneTaskInfo implements Serializable {

    @SerializedName("scene_name")
    public String sceneName;

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }
}
