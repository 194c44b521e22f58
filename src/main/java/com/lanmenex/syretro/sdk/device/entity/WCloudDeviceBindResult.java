/*
 * Holds the outcome of a bind as two lists of WCloudDevice, those bound and those that failed,
 * read from the keys success and failed.
 */
package com.lanmenex.syretro.sdk.device.entity;

import java.util.List;

public class WCloudDeviceBindResult {

    /**
     * 绑定成功的设备列表。
     */
    public List<WCloudDevice> success;

    /**
     * 绑定失败的设备列表。
     */
    public List<WCloudDevice> failed;

    /**
     * 获取设备绑定结果中绑定失败的设备列表。
     *
     * @return 绑定失败的设备列表
     */
    public List<WCloudDevice> getFailed() {
        // Null, not empty, when the failed key is absent.
        return failed;
    }

    /**
     * 获取设备绑定结果中绑定成功的设备列表。
     *
     * @return 绑定成功的设备列表
     */
    public List<WCloudDevice> getSuccess() {
        return success;
    }

    public void setFailed(List<WCloudDevice> failed) {
        this.failed = failed;
    }

    public void setSuccess(List<WCloudDevice> success) {
        this.success = success;
    }
}
