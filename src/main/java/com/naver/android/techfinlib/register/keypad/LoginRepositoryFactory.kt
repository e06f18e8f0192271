/*
 * Singleton factory whose every invoke() call constructs a separate LoginRepository instance.
 */
package com.naver.android.techfinlib.register.keypad

import com.naver.android.techfinlib.repository.LoginRepository

internal object LoginRepositoryFactory : () -> LoginRepository {
    override fun invoke(): LoginRepository {
        return LoginRepository()
    }
}
