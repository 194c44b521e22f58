/*
 * Builds command messages for a device. CommandParams keeps the command type, device id, product
 * key, user id and a payload map. The command constructors fill the payload with the command code,
 * a string timestamp, a generated message id, the device id and the live data map. Properties
 * added later through addProperty therefore still appear in the payload. The payload constructors
 * take a ready map instead, and toParams wraps whichever payload is held into the outer request
 * map.
 */
package com.lanmenex.syretro.sdk.device.entity;

import android.util.Log;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class WCloudDeviceRegistration {

    public static class CommandParams {
        /**
         * 命令类型
         */
        public final int cmdType;
        public final String deviceId;
        public String productKey;
        public String userId;
        public Map<String, Object> payload = new HashMap<>();
        /**
         * This is the same map instance that the command constructor puts into payload under
         * "data", so entries added after construction are still sent; with a payload constructor
         * it stays empty and unlinked.
         */
        public final Map<String, Object> data = new HashMap<>();

        public CommandParams(String deviceId, int command) {
            // Sets cmdType to 2 and leaves productKey null; setProductKey can fill it in later.
            this(2, null, deviceId, command);
        }

        public CommandParams addProperty(String key, Object value) {
            data.put(key, value);
            return this;
        }

        public Map<String, Object> getData() {
            return data;
        }

        /**
         * Returns "" when payload is null or has no msg_id, and null when reading it throws, for
         * example when msg_id is mapped to null and toString raises a NullPointerException.
         */
        public String getMessageId() {
            try {
                if (payload != null && payload.containsKey("msg_id")) {
                    return payload.get("msg_id").toString();
                }
                return "";
            } catch (Exception e) {
                Log.d("CommandParams", "getMessageId: " + e.getMessage());
                return null;
            }
        }

        public CommandParams setProductKey(String productKey) {
            this.productKey = productKey;
            return this;
        }

        public CommandParams setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Puts the held payload map itself under "payload", so changes made to it after this call
         * are visible through the returned map.
         */
        public Map<String, Object> toParams() {
            Map<String, Object> params = new HashMap<>();
            params.put("cmd_type", cmdType);
            params.put("device_id", deviceId);
            params.put("product_key", productKey);
            params.put("user_id", userId);
            params.put("payload", payload);
            return params;
        }

        public CommandParams(
                String productKey, String deviceId, int command
        ) {
            this(2, productKey, deviceId, command);
        }

        public CommandParams(
                int cmdType,
                String productKey,
                String deviceId,
                int command
        ) {
            this.cmdType = cmdType;
            this.deviceId = deviceId;
            this.productKey = productKey;

            long millis = Calendar.getInstance().getTimeInMillis();
            // The id is the millisecond time followed by a five-digit random number: Math.random()
            // in [0,1) times 9 plus 1 gives [1,10), and times 10000 cast to int gives
            // 10000..99999. For example millis 1234 and random 0.5 give 5.5*10000 = 55000, so the
            // id is "123455000".
            String msgId = "" + (millis) + (int) ((Math.random() * 9 + 1) * 10000);

            payload.put("command", command);
            // The timestamp is stored as a string, while the command stays an Integer.
            payload.put("timestamp", millis + "");
            payload.put("msg_id", msgId);
            payload.put("device_id", deviceId);
            payload.put("data", data);
        }

        public CommandParams(String deviceId, Map<String, Object> payload) {
            this(2, deviceId, payload);
        }

        public CommandParams(int cmdType, String deviceId, Map<String, Object> payload) {
            this.cmdType = cmdType;
            this.deviceId = deviceId;
            // Replaces the initial empty map, so no message id, timestamp or data link is added;
            // getMessageId reads msg_id only if the caller's map has it.
            this.payload = payload;
        }
    }
}
