package com.pririnor.payapp.common.support

/**
 * Unchecked exception type that only wraps a cause throwable.
 */
class RecoverableException(cause: Throwable) : RuntimeException(cause)
