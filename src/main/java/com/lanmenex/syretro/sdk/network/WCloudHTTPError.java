/*
 * Carries a failed SDK call to WCloudHttpCallback.httpFailureCallback as one code and message;
 * ErrorType holds the fixed pairs for failures that have no server code.
 */
package com.lanmenex.syretro.sdk.network;

/**
 * Error of an SDK call: the cloud's body code and message, the HTTP status, or one of ErrorType.
 */
public class WCloudHTTPError extends Exception {
    public int errorCode;
    public String errorMsg;

    public WCloudHTTPError(int errorCode, String errorMsg) {
        // Passing errorMsg to super makes getMessage() return the same text.
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public enum ErrorType {
        /**
         * Negative codes cannot clash with an HTTP status.
         */
        NETWORK_TIMEOUT(-2, "network timeout"),
        DATA_ERROR(-1, "data error");

        public int errorCode;
        public String errorMsg;

        ErrorType(int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
