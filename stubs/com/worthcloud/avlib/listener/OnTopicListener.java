/*
 * Stand-in for the camera/MQTT SDK's (com.worthcloud) topic listener: the SDK itself is a device
 * SDK that is not rebuilt here.
 */
package com.worthcloud.avlib.listener;

public interface OnTopicListener {
    /** A topic message (JSON) from a linked device. */
    void onTopicMessage(String json);

    void onConnectActive(boolean active);
}
