/*
 * Gson data holder pairing a thing id with a sort value, serialized under the keys "thing_id" and
 * "sort".
 */
package com.lanmenex.syretro.sdk.family.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudThingSort {

    /**
     * sort : 10
     * thing_id : 111
     */

    public long sort;
    @SerializedName("thing_id")
    public String mThingId;


    /**
     * This is the only constructor declared, so code creating one must supply both values. The
     * sort is a long and the thing id a String.
     */
    public WCloudThingSort(long sort, String thingId) {
        this.sort = sort;
        this.mThingId = thingId;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public String getThingId() {
        return mThingId;
    }

    public void setThingId(String thingId) {
        mThingId = thingId;
    }
}
