/*
 * Gson fills username and icon by their own key names; being Serializable lets it be serialized as
 * part of WCloudUserShareInfo.sharedUserList.
 */
package com.lanmenex.syretro.sdk.user.entity;

import java.io.Serializable;

/**
 * One account a device or group is shared with.
 */
public class WCloudSharedAccountInfo implements Serializable {

    public String username;
    public String icon;

    public String getIcon() {
        return icon;
    }

    public String getUsername() {
        return username;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
