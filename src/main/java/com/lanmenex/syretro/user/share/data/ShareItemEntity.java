package com.lanmenex.syretro.user.share.data;

import java.util.List;

/**
 * One row of the share screen: a name (the account that shared) and the items under it.
 */
public class ShareItemEntity<T> {

    private final String name;
    private final List<T> shareInfoList;

    public ShareItemEntity(String name, List<T> shareInfoList) {
        this.name = name;
        this.shareInfoList = shareInfoList;
    }

    public String getName() {
        return name;
    }

    public List<T> getShareInfoList() {
        return shareInfoList;
    }
}
