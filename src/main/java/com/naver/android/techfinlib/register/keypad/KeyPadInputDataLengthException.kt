/*
 * Thrown by KeyPadResult.readDataLength when the reported input length is zero or missing.
 */
package com.naver.android.techfinlib.register.keypad

class KeyPadInputDataLengthException: RuntimeException()
