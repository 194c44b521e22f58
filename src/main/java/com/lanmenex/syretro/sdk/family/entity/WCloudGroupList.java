/*
 * Gson wrapper whose unannotated "list" field holds the WCloudGroupInfo entries read from a JSON
 * member of that name.
 */
package com.lanmenex.syretro.sdk.family.entity;

import com.lanmenex.syretro.sdk.device.entity.WCloudGroupInfo;

import java.util.List;

public class WCloudGroupList {
    public List<WCloudGroupInfo> list;

    public List<WCloudGroupInfo> getList() {
        return list;
    }

    public void setList(List<WCloudGroupInfo> list) {
        this.list = list;
    }
}
