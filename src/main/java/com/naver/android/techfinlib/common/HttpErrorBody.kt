/*
 * Serializable pair of error code and message from an HTTP error body.
 */
package com.naver.android.techfinlib.common

import java.io.Serializable

data class HttpErrorBody(
    val code: String,
    val message: String
) : Serializable
