/*
 * Holds one page of results. The MessageTypes it was requested with is fixed at construction,
 * while the total, page count, current page and items are filled in afterwards through setters.
 * Until they are set, the ints read 0 and data reads null.
 */
package com.lanmenex.syretro.user.message.data;

import java.util.List;

/**
 * One page of a message-center list, with the types it was fetched for.
 */
public class MessageList<T> {

    private final MessageTypes messageTypes;
    private int total;
    private int pageCount;
    private int curPage;
    /**
     * Holds only this page's items. It stays null until setData is called.
     */
    private List<T> data;

    public MessageList(MessageTypes messageTypes) {
        this.messageTypes = messageTypes;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
