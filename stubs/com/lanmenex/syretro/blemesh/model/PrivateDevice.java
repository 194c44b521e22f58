/*
 * Stand-in for the app's BLE mesh device table (com.lanmenex.syretro.blemesh.model.PrivateDevice):
 * the vendor's own mesh devices, told apart by the UUID they advertise. The vendor's UUID table
 * belongs to the mesh layer, which is not rebuilt here, so the table is empty and no UUID matches.
 */
package com.lanmenex.syretro.blemesh.model;

public enum PrivateDevice {
    ;

    private final String uuid;

    PrivateDevice(String uuid) {
        this.uuid = uuid;
    }

    /** The supported device advertising this UUID, or null. */
    public static PrivateDevice filter(String uuid) {
        for (PrivateDevice device : values()) {
            if (device.uuid.equalsIgnoreCase(uuid)) return device;
        }
        return null;
    }
}
