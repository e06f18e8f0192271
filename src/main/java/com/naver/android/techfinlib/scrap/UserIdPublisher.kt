/*
 * Emits user ids. A login listener added at construction pushes the user name on success, or an
 * empty string on failure, into a subject that replays nothing to new subscribers, and
 * distinctUserIds drops consecutive repeats.
 */
package com.naver.android.techfinlib.scrap

import app.bridge.LoginListener
import com.naver.android.techfinlib.common.AccountHolder
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * 로그인 -> id 그대로
 * 로그아웃 -> blank
 */
@Singleton
class UserIdPublisher @Inject constructor() {

    private var userIdSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * If AccountHolder.provider is null at this point, no listener is added and nothing is ever
     * emitted.
     */
    init {
        AccountHolder.provider?.addLoginListener(object : LoginListener {
            override fun onLoginSuccess() {
                userIdSubject.onNext(AccountHolder.provider?.userName ?: "")
            }

            override fun onLoginFailure() {
                userIdSubject.onNext("")
            }
        })
    }

    val distinctUserIds: Observable<String>
        get() = userIdSubject.distinctUntilChanged()
}
