/*
 * Thrown by KeyPadResult.readDataLength when the result Intent is null.
 */
package com.naver.android.techfinlib.register.keypad

class KeyPadInputDataEmptyException: RuntimeException()
