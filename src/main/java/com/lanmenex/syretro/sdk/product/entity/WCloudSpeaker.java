/*
 * Gson fills a WCloudSpeaker from the guide response; fields missing from the JSON stay null, and
 * setters let callers build one by hand.
 */
package com.lanmenex.syretro.sdk.product.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Smart speaker guide (GET /api/v1/smart_speaker/guide). Passed between screens as an object
 * extra.
 */
public class WCloudSpeaker implements Serializable {

    /**
     * All fields are Strings, which keeps the object serializable.
     */
    public String icon;
    public String title;
    public String desc;
    /**
     * Maps the JSON key app_name; the other fields use their own names as keys.
     */
    @SerializedName("app_name")
    public String appName;

    public String getAppName() {
        return appName;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
