/*
 * Wraps one page of push messages: a total count, a list of type names and the list of
 * WCloudPushMessage entries, all read and replaced through plain getters and setters.
 */
package com.lanmenex.syretro.sdk.message.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 消息列表
 */
public class WCloudParentPushMessage  {

    public int total;
    @SerializedName("type_list")
    public String[] mTypeList;
    public List<WCloudPushMessage> list;

    public List<WCloudPushMessage> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns the array itself, so changes a caller makes to it show up in this object.
     */
    public String[] getTypeList() {
        return mTypeList;
    }

    public void setList(List<WCloudPushMessage> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTypeList(String[] typeList) {
        mTypeList = typeList;
    }
}
