/*
 * Gives each function role an int, as SmartCreateActivity passes ACTION.value to the device
 * fragment.
 */
package com.lanmenex.syretro.smart.constant;

/**
 * 设备功能用途：作为场景条件或场景动作
 */
public enum DeviceFuncType {
    CONDITION(1),
    ACTION(2);

    private final int value;

    DeviceFuncType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * 未知的值当作条件
     */
    public static DeviceFuncType getByValue(int value) {
        // For example 2 gives ACTION, while 0 or 3 give CONDITION.
        return value == ACTION.value ? ACTION : CONDITION;
    }
}
