package com.lanmenex.syretro.sdk.user.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of GET /api/v1/share/device: what the user shares (each with the accounts it went to)
 * and what was shared with the user.
 */
public class WCloudUserShareAndAcceptPlus {

    @SerializedName("share_list")
    public List<WCloudUserShareInfo> shareList;
    @SerializedName("accept_list")
    public List<WCloudUserShareInfo> acceptList;

    public List<WCloudUserShareInfo> getShareList() {
        return shareList;
    }

    public List<WCloudUserShareInfo> getAcceptList() {
        return acceptList;
    }
}
