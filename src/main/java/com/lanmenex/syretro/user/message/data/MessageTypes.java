package com.lanmenex.syretro.user.message.data;

/**
 * What a message-center list shows: the task type ("message" or "event"), the filter (a task id,
 * or a device id for events; "" for all) under its query key, and the page size.
 */
public class MessageTypes {

    private final String key;
    private final String taskId;
    private final String taskType;
    private final int pageCount;

    public MessageTypes(String key, String taskId, String taskType, int pageCount) {
        this.key = key;
        this.taskId = taskId;
        this.taskType = taskType;
        this.pageCount = pageCount;
    }

    public String getKey() {
        return key;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskType() {
        return taskType;
    }

    public int getPageCount() {
        return pageCount;
    }
}
