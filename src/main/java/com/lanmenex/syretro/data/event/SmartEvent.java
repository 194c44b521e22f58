package com.lanmenex.syretro.data.event;

/**
 * EventBus event telling the scene screens that scenes changed; type says which kind.
 */
public class SmartEvent {

    public final int type;

    public SmartEvent(int type) {
        this.type = type;
    }
}
