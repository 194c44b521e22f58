package com.lanmenex.syretro.data.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A timer converted between local time and UTC. time is the "minute hour" part of a cron, and
 * weekList holds the weekdays after any day shift caused by the conversion.
 */
@Getter
@AllArgsConstructor
public class TimerLocalTransUTCInfo {

    private String time;

    private List<Integer> weekList;
}
