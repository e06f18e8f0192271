/*
 * Singleton function object that constructs a new ErrorCodeRepository on each invocation, never
 * sharing one.
 */
package com.naver.android.techfinlib.register.keypad

import com.naver.android.techfinlib.repository.ErrorCodeRepository

internal object ErrorCodeRepositoryFactory : () -> ErrorCodeRepository {
    override fun invoke(): ErrorCodeRepository {
        return ErrorCodeRepository()
    }
}
