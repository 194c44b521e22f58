package com.lanmenex.syretro.device.event

/**
 * Posted once a group's members are saved.
 */
class CountEvent
