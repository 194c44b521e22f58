package com.lanmenex.syretro.data.event;

/**
 * EventBus event asking the scene screens to close.
 */
public class FinishEvent {

    public final boolean finish;

    public FinishEvent(boolean finish) {
        this.finish = finish;
    }
}
