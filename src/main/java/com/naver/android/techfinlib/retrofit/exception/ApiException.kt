/*
 * Unchecked exception whose message is the errorMessage argument, default empty.
 */
package com.naver.android.techfinlib.retrofit.exception

class ApiException(errorCode: String = "", errorMessage: String = "") : RuntimeException(errorMessage)
