package com.naver.nelo.sdk.android.exceptions

/** Thrown when a security provider failed unexpectedly (e.g. while encoding stored logs). */
class UnexpectedSecurityException(cause: Throwable?) : Exception(cause)
