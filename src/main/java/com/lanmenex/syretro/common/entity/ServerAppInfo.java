package com.lanmenex.syretro.common.entity;

/**
 * One selectable cloud server: its name, its WCloudSystemSettings.ServiceLocation value and the
 * app credentials issued for it.
 */
public class ServerAppInfo {

    private String serverName;
    private int serverField;
    private String appId;
    private String appKey;
    private String appSecret;

    public String getServerName() {
        return serverName;
    }

    /**
     * The ServiceLocation value of this server.
     */
    public int getServerField() {
        return serverField;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
