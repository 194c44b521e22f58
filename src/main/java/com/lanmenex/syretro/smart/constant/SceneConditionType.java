/*
 * Holds the two numbers stored as a scene's action_num; getType returns 1 or 2.
 */
package com.lanmenex.syretro.smart.constant;

/**
 * 条件满足方式，存于场景的 action_num
 */
public enum SceneConditionType {
    /** 满足所有条件 */
    ALL(1),
    /** 满足任一条件 */
    ANY(2);

    private final int type;

    SceneConditionType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
