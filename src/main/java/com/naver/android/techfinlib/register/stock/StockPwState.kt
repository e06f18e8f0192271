/*
 * Turns failures from stock-password entry into three UI states: keypad input problems become
 * InputError, scrap failures keep their custom message, and everything else becomes UnknownError.
 */
package com.naver.android.techfinlib.register.stock

import com.naver.android.techfinlib.register.keypad.KeyPadInputDataEmptyException
import com.naver.android.techfinlib.register.keypad.KeyPadInputDataLengthException
import com.naver.android.techfinlib.scrap.ScrapResultException

sealed class StockPwState {
    object InputError :
        StockPwState()

    object UnknownError :
        StockPwState()

    class MessageError(val msg: String) :
        StockPwState()

    companion object {
        /**
         * Both keypad exceptions collapse into the same InputError object, so observers cannot
         * tell an empty entry from a wrong-length one.
         */
        fun fromThrowable(it: Throwable): StockPwState = when (it) {
            is KeyPadInputDataEmptyException,
            is KeyPadInputDataLengthException -> InputError
            is ScrapResultException -> MessageError(it.customErrorMessage)
            else -> UnknownError
        }
    }
}
