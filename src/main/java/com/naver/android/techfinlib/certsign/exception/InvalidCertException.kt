/*
 * A Throwable whose message the export keypad shows when an export fails.
 */
package com.naver.android.techfinlib.certsign.exception

class InvalidCertException(message: String?) : Throwable(message)
