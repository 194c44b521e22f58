package com.lanmenex.syretro.data.entity;

/**
 * Fills an entity of type T from a server object of type I.
 */
public interface EntityConverter<T, I> {

    T convert(I input);
}
