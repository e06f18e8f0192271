/*
 * Unchecked exception type carrying no message, cause or extra data.
 */
package com.naver.android.techfinlib.retrofit.exception

class NetworkNotConnectedException : RuntimeException()
