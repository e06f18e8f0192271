package com.naver.nelo.sdk.android.exceptions

/** Thrown when the logs to send could not be read or encoded. */
class InvalidDataException(cause: Throwable?) : Exception(cause)
