/*
 * Gson wrapper whose "list" field holds rooms parsed with the package's top-level WCloudRoomInfo
 * keys.
 */
package com.lanmenex.syretro.sdk.family.entity;

import java.util.List;

public class WCloudRoomList {
    public List<WCloudRoomInfo> list;

    public List<WCloudRoomInfo> getList() {
        return list;
    }

    public void setList(List<WCloudRoomInfo> list) {
        this.list = list;
    }
}
