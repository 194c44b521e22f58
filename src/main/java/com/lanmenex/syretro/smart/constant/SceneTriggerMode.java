/*
 * Maps each scene type to the number stored as the scene's type: 1, 2 or 4.
 */
package com.lanmenex.syretro.smart.constant;

/**
 * 场景类型（场景的 type）
 */
public enum SceneTriggerMode {
    /** 自定义手动场景 */
    TRIGGER_MANUAL(1),
    /** 自动场景 */
    TRIGGER_AUTO(2),
    /** 推荐手动场景 */
    TRIGGER_MANUAL_RECOMMEND(4);

    private final int value;

    SceneTriggerMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
