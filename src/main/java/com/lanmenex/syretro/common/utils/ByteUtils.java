package com.lanmenex.syretro.common.utils;

/**
 * Conversions for the BLE mesh firmware.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    /**
     * The numeric version id of a firmware version as the cloud writes it ("1.2.3", "V1.2"),
     * one byte per part, most significant first: "1.2.3" -> 0x010203. Versions with the same
     * number of parts compare by this value.
     *
     * @throws NumberFormatException when a part is not a number from 0 to 255
     */
    public static int meshWebFirmwareVersion2Vid(String version) {
        String text = version.trim();
        if (text.startsWith("v") || text.startsWith("V")) {
            text = text.substring(1);
        }
        String[] parts = text.split("\\.");
        if (parts.length > 4) {
            throw new NumberFormatException("Too many parts in version " + version);
        }
        int vid = 0;
        for (String part : parts) {
            int value = Integer.parseInt(part);
            if (value < 0 || value > 0xFF) {
                throw new NumberFormatException("Version part out of range: " + version);
            }
            vid = (vid << 8) | value;
        }
        return vid;
    }
}
