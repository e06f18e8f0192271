/*
 * The three singleton outcomes of registering a password: cancel, failed, success.
 */
package com.pririnor.welritec.auth.keypad.data

sealed class RegisterPasswordResult {
    object `Cancel` : RegisterPasswordResult()
    object `Failed` : RegisterPasswordResult()
    object `Success` : RegisterPasswordResult()
}
