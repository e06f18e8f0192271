/*
 * Key/value Realm entity in which the key is unique per row and the value may be null.
 */
package com.naver.android.techfinlib.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * 단위/통합 테스트용 key/value 모델
 */
open class TestRealmModel : RealmObject() {

    /**
     * Primary key, so Realm rejects or updates a second row with the same key.
     */
    @PrimaryKey
    var key: String = ""
        set(key) {
            field = key
        }
        get() {
            return field
        }

    var value: String? = null
        set(value) {
            field = value
        }
        get() {
            return field
        }
}
