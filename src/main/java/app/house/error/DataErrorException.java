/*
 * Carries a data-error message as a WCloudHTTPError with the DATA_ERROR code.
 */
package app.house.error;

import com.lanmenex.syretro.sdk.network.WCloudHTTPError;

public class DataErrorException extends WCloudHTTPError {


    public DataErrorException(String msg) {
        super(ErrorType.DATA_ERROR.getErrorCode(), msg);
    }
}
