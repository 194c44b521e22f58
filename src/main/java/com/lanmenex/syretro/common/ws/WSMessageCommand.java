package com.lanmenex.syretro.common.ws;

/**
 * Has no members. Command codes are matched as literal numbers in WSMessageCallback.
 */
public class WSMessageCommand {

}
