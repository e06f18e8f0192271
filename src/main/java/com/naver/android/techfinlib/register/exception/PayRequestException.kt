/*
 * Defines a second unchecked exception type, also requiring a message string.
 */
package com.naver.android.techfinlib.register.exception

class PayRequestException(message: String) : RuntimeException(message)
