/*
 * Realm library module whose schema contains only TestEncryptionInfo, for use in a Realm
 * configuration.
 */
package com.naver.android.techfinlib.db.test.enctest

import io.realm.annotations.RealmModule

@RealmModule(library = true, classes = [TestEncryptionInfo::class])
class TestEncryptionRealmModule
