/*
 * Defines an unchecked exception that carries a required, caller-supplied message string.
 */
package com.naver.android.techfinlib.register.exception

class InvalidPayResponseException(message: String) : RuntimeException(message)
