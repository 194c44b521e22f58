package com.lanmenex.syretro.sdk.share.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the thing_share create and update calls. The share type travels separately as
 * the share_type query.
 */
public class WCloudThingShare {

    public String account;
    public int role;
    @SerializedName("thing_id")
    public String thingId;
    @SerializedName("share_nickname")
    public String shareNickname;

    public WCloudThingShare(String account, int role, String thingId, String shareNickname) {
        this.account = account;
        this.role = role;
        this.thingId = thingId;
        this.shareNickname = shareNickname;
    }
}
