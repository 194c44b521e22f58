/*
 * Container holding WCloudProductSimpleInfo entries in the field list, which stays null until set.
 */
package com.lanmenex.syretro.sdk.product.entity;

import java.util.List;

public class WCloudArrayProductSimpleInfo {
    public List<WCloudProductSimpleInfo> list;

    public List<WCloudProductSimpleInfo> getList() {
        return list;
    }

    public void setList(List<WCloudProductSimpleInfo> list) {
        this.list = list;
    }
}
