/*
 * Stand-in for the camera/MQTT SDK's (com.worthcloud) operation listener: the SDK itself is a
 * device SDK that is not rebuilt here.
 */
package com.worthcloud.avlib.listener;

public interface OperateListener {
    void success();

    void fail(long errorCode);
}
