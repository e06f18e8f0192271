/*
 * Unchecked marker exception with no message, cause or fields of its own.
 */
package com.pririnor.welritec.payments.mpm.data.exception

class MpmQrExpiredException : RuntimeException()
