/*
 * Gson data holder for mesh keys: one "net_key" string paired with an "app_keys" string array,
 * both exposed unchanged through public fields and plain accessors.
 */
package com.lanmenex.syretro.sdk.family.entity;

import com.google.gson.annotations.SerializedName;

public class MeshConfigKey {
    @SerializedName("app_keys")
    public String[] appKeys;

    @SerializedName("net_key")
    public String netKey;

    public String[] getAppKeys() {
        return appKeys;
    }

    public String getNetKey() {
        return netKey;
    }

    public void setAppKeys(String[] appKeys) {
        this.appKeys = appKeys;
    }

    public void setNetKey(String netKey) {
        this.netKey = netKey;
    }
}
