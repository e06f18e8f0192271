/*
 * Collects the error-code strings given to callers; the server code is what AlipayFailureMapper
 * returns for any exception that is not the custom payments type.
 */
package com.pririnor.welritec.payments.mpm.alipay

object AlipayErrorCodes {

    // 공통
    const val serverErrorCode = "NPAY_SERVER_ERROR"

    const val errorCode1001 = "1001"
    const val errorCode1002 = "1002"
    const val errorCode1003 = "1003"
    const val errorCode1004 = "1004"
    const val errorCode1006 = "1006"
    const val errorCode2001 = "2001"
}
