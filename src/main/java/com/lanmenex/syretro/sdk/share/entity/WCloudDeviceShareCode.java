package com.lanmenex.syretro.sdk.share.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Share code created for a device, group or house (POST /api/v2/house/{house_id}/share_code).
 */
public class WCloudDeviceShareCode {

    @SerializedName("share_code")
    public String shareCode;

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }
}
