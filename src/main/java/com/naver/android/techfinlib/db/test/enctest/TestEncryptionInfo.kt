package com.naver.android.techfinlib.db.test.enctest

import annotations.Encrypted
import io.realm.RealmObject

@Suppress("PropertyName")
open class TestEncryptionInfo: RealmObject() {
    @Encrypted
    var key: String = ""
}
