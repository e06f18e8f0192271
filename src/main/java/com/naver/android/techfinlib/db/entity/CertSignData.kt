/*
 * Realm entity holding four non-null strings for one authentication result; it has no primary key,
 * so several rows with the same transactionId can be stored side by side.
 */
package com.naver.android.techfinlib.db.entity

import io.realm.RealmObject
import io.realm.annotations.Required

/**
 * 인증 결과 데이터
 */
open class CertSignData : RealmObject() {

    @Required
    var transactionId: String = ""
        set(transactionId) {
            field = transactionId
        }
        get() {
            return field
        }

    @Required
    var naverId: String = ""
        set(naverId) {
            field = naverId
        }
        get() {
            return field
        }

    @Required
    var encodedPwd: String = ""
        set(encodedPwd) {
            field = encodedPwd
        }
        get() {
            return field
        }

    @Required
    var serialNumber: String = ""
        set(serialNumber) {
            field = serialNumber
        }
        get() {
            return field
        }
}
