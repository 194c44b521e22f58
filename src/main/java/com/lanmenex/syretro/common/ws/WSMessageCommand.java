package com.lanmenex.syretro.common.ws;

/**
 * Has no members. WSMessageCallback matches command codes by their names in WCloudMessageCommand,
 * except 310004, which has no name there and is matched as a literal number.
 */
public class WSMessageCommand {

}
