/*
 * An unchecked exception with no message or cause, so callers tell it apart only by its type.
 */
package com.naver.android.techfinlib.register.keypad

class KeyPadInputDataLengthTooShortException: RuntimeException()
