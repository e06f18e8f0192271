/*
 * Realm object with one string field, keyInfo, defaulting to empty and, unlike TestEncryptionInfo,
 * not marked @Required.
 */
package com.naver.android.techfinlib.db.test.fixkeyt

import io.realm.RealmObject

@Suppress("PropertyName")
open class FixKeyInfo: RealmObject() {
    var keyInfo: String = ""
}
