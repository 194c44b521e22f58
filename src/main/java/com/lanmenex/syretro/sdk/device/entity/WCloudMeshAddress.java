/*
 * Holds one address string, read from the JSON key "address".
 */
package com.lanmenex.syretro.sdk.device.entity;

public class WCloudMeshAddress {
    public String address;
}
