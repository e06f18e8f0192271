package com.naver.android.techfinlib

import io.realm.y1_2
import reactive.Emitter

/**
 * Closes realm on every path, after onComplete or onError. Callers must not reuse it.
 */
inline fun Emitter.runRealmTransaction(realm: y1_2, transaction: (y1_2) -> Unit) {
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
