/*
 * Runs a Realm transaction for an RxJava CompletableEmitter: it completes on success, emits any
 * throwable as an error, and closes the realm in both cases.
 */
package com.naver.android.techfinlib

import io.reactivex.CompletableEmitter
import io.realm.Realm

inline fun CompletableEmitter.runRealmTransaction(realm: Realm, transaction: (Realm) -> Unit) {
    try {
        transaction(realm)
        onComplete()
    } catch (t: Throwable) {
        t.printStackTrace()
        onError(t)
    } finally {
        realm.close()
    }
}
