/*
 * Client registration failure carrying an error code; -1 is the public-key-different code.
 */
package com.pririnor.payapp.core.wear.exception

class RegisterFailedException(val errorCode: Int) :
    RuntimeException("Failed to register client. $errorCode") {
    companion object { const val ERROR_PUBLIC_KEY_DIFFERENT: Int = -1 }
}
