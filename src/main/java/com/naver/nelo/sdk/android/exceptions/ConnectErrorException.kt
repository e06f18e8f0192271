package com.naver.nelo.sdk.android.exceptions

/** Thrown when no connection to the log server could be made. */
class ConnectErrorException(cause: Throwable?) : Exception(cause)
