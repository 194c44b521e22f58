package com.lanmenex.syretro.common.service;

import com.blankj.utilcode.util.LogUtils;
import com.lanmenex.syretro.data.event.DeviceTopicMessage;
import com.worthcloud.avlib.listener.OnTopicListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备控制代理: topic (MQTT) messages to and from the devices linked through the camera SDK
 * (com.worthcloud). Topic listeners are kept by key and hear the linked devices' messages. The
 * camera SDK is a device SDK that is not part of this program, so no link is ever made here: a
 * topic for a device that isn't linked is dropped.
 */
public class ControlDelegateService {

    private static final ControlDelegateService INSTANCE = new ControlDelegateService();

    private final Map<String, OnTopicListener> mTopicListeners = new ConcurrentHashMap<>();
    private final Map<String, LinkDevice> mLinks = new ConcurrentHashMap<>();

    public static ControlDelegateService getInstance() {
        return INSTANCE;
    }

    public void addTopicListener(String key, OnTopicListener listener) {
        mTopicListeners.put(key, listener);
    }

    /** The link of a device, made on first use (not yet linked). */
    public LinkDevice getLinkDevice(String deviceId) {
        return mLinks.computeIfAbsent(deviceId, LinkDevice::new);
    }

    /**
     * Sends a topic to its device over the device's link; the answer goes to the listener.
     */
    public void sendTopMessage(DeviceTopicMessage<?> topic, OnTopicListener listener) {
        if (!getLinkDevice(topic.getDeviceId()).isLinkSuccess()) {
            LogUtils.w("topic dropped, device not linked: " + topic.getDeviceId());
        }
    }

    /** Drops every link. */
    public void clear() {
        mLinks.clear();
    }

    /** On logout: drops the links and the topic listeners. */
    public void unInitialize() {
        clear();
        mTopicListeners.clear();
    }

    /** One device's link through the camera SDK. */
    public static class LinkDevice {
        private final String mDeviceId;
        private volatile boolean mLinkSuccess;

        LinkDevice(String deviceId) {
            mDeviceId = deviceId;
        }

        public boolean isLinkSuccess() {
            return mLinkSuccess;
        }

        /** Asks the camera SDK for the link; without the SDK it stays unlinked. */
        public void linkDevice() {
            LogUtils.w("no camera SDK to link " + mDeviceId);
        }
    }
}
