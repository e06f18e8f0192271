/*
 * Pairs a raw string result with an optional continuation that accepts a RegisterPasswordResult.
 */
package com.pririnor.welritec.auth.keypad.data

import kotlinx.coroutines.CancellableContinuation

data class RegisterPasswordResultWrap(
    val cont: CancellableContinuation<in RegisterPasswordResult>?,
    val result: String
) {
}
