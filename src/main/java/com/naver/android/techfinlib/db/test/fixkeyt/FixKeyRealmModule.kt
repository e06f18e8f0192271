/*
 * Realm library module whose schema contains only FixKeyInfo, for use in a Realm configuration.
 */
package com.naver.android.techfinlib.db.test.fixkeyt

import io.realm.annotations.RealmModule

@RealmModule(library = true, classes = [FixKeyInfo::class])
class FixKeyRealmModule
