/*
 * Generic holder whose only content is a list of T, read through getList.
 */
package com.lanmenex.syretro.sdk.common.entity;

import java.util.List;

public class WCloudListInfo<T> {

    public List<T> list;

    public List<T> getList() {
        return list;
    }
}
