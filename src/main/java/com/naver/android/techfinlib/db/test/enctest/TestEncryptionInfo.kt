/*
 * Realm object with one string field, key, defaulting to empty, which Realm refuses to store as
 * null.
 */
package com.naver.android.techfinlib.db.test.enctest

import io.realm.annotations.Required
import io.realm.RealmObject

@Suppress("PropertyName")
open class TestEncryptionInfo: RealmObject() {
    @Required
    var key: String = ""
}
