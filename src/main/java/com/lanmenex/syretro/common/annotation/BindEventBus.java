package com.lanmenex.syretro.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen that subscribes to EventBus: BaseMvvmActivity / BaseMvvmFragment register it
 * when it is created and unregister it when it is destroyed.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindEventBus {
}
