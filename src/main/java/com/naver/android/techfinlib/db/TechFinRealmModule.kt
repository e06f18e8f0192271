/*
 * Declares a Realm library module whose schema is exactly the seven entity classes listed below,
 * so a Realm configuration can include them as one unit.
 */
package com.naver.android.techfinlib.db

import com.naver.android.techfinlib.appstorage.model.AppStorageData
import com.naver.android.techfinlib.db.entity.CertSignData
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.db.entity.ErrorCodeData
import com.naver.android.techfinlib.db.entity.FinLogin
import com.naver.android.techfinlib.db.entity.FinLoginTemp
import com.naver.android.techfinlib.db.entity.StockPwData

import io.realm.annotations.RealmModule

/**
 * library = true marks this as a module packaged in a library; an entity left out of this list is
 * not part of this module's schema.
 */
@RealmModule(classes = [
    CorpInfoData::class,
    ErrorCodeData::class,
    FinLogin::class,
    FinLoginTemp::class,
    StockPwData::class,
    AppStorageData::class,
    CertSignData::class
], library = true)
class TechFinRealmModule
