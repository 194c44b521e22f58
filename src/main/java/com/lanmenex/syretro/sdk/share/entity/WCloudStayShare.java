/*
 * Gson builds a WCloudStayShare from each share entry, matching the snake_case keys named in the
 * annotations and the plain ones by field name; the getters only read those fields.
 */
package com.lanmenex.syretro.sdk.share.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A pending or received share, from the thing_share lists and from GET /api/v1/share/code/{code}.
 * status 0 = waiting for accept, 1 = accepted.
 */
public class WCloudStayShare {

    public int id;
    @SerializedName("share_type")
    public String shareType;
    @SerializedName("thing_id")
    public String thingId;
    @SerializedName("thing_name")
    public String thingName;
    /**
     * An int, so a missing house_id reads as 0 rather than null.
     */
    @SerializedName("house_id")
    public int houseId;
    /**
     * from_uid and to_uid have no getter, so callers read these public fields directly.
     */
    @SerializedName("from_uid")
    public String fromUid;
    @SerializedName("from_username")
    public String fromUsername;
    @SerializedName("to_uid")
    public String toUid;
    public String username;
    public String role;
    @SerializedName("share_nickname")
    public String shareNickname;
    /**
     * Also an int, so a missing status reads as 0, the same as waiting for accept.
     */
    public int status;
    @SerializedName("create_time")
    public long createTime;

    public int getId() {
        return id;
    }

    public String getShareType() {
        return shareType;
    }

    public String getThingId() {
        return thingId;
    }

    public String getThingName() {
        return thingName;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getFromUsername() {
        return fromUsername;
    }

    public String getUsername() {
        return username;
    }

    public String getRole() {
        return role;
    }

    public String getShareNickname() {
        return shareNickname;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }
}
