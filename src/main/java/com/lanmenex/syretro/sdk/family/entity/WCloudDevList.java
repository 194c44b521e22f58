/*
 * Gson wrapper that maps a JSON object's "list" member, matched by field name since it has no
 * annotation, to WCloudHomeDevice entries.
 */
package com.lanmenex.syretro.sdk.family.entity;

import com.lanmenex.syretro.sdk.device.entity.WCloudHomeDevice;

import java.util.List;

public class WCloudDevList {
    public List<WCloudHomeDevice> list;

    public WCloudDevList() {
    }


    public List<WCloudHomeDevice> getList() {
        return list;
    }

    public void setList(List<WCloudHomeDevice> list) {
        this.list = list;
    }


}
