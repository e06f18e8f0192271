/*
 * Realm library module whose schema holds only TestRealmModel, apart from production entities.
 */
package com.naver.android.techfinlib.db

import io.realm.annotations.RealmModule

/**
 * 단위/통합 테스트용 모듈
 */
@RealmModule(classes = [
    TestRealmModel::class
], library = true)
class TechFinTestRealmModule
