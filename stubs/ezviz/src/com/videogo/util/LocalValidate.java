// Stand-in for the Ezviz camera SDK (vendor SDK, not served): checks a device serial number before it is looked up.
package com.videogo.util;

import com.videogo.exception.BaseException;

public class LocalValidate {
    public static final int SERIAL_NO_EMPTY = 410026;
    public static final int SERIAL_NO_INVALID = 410030;

    /** A serial number is 9 letters or digits. */
    public void localValidatSerialNo(String serialNo) throws BaseException {
        if (serialNo == null || serialNo.trim().isEmpty()) {
            throw new BaseException("serial number is empty", SERIAL_NO_EMPTY);
        }
        if (!serialNo.matches("[A-Za-z0-9]{9}")) {
            throw new BaseException("serial number is not valid: " + serialNo, SERIAL_NO_INVALID);
        }
    }
}
