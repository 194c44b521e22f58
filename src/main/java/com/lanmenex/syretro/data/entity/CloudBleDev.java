package com.lanmenex.syretro.data.entity;

import lombok.Getter;

/**
 * The extend field of a cloud group, parsed from JSON. pid is the mesh type of the group.
 */
@Getter
public class CloudBleDev {

    private String pid;
}
