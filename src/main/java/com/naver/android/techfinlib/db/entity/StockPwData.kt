package com.naver.android.techfinlib.db.entity

import annotations.SecureField
import io.realm.RealmObject

/**
 * 주식계좌와 관련한 정보를 저장하기 위해 사용됨
 */
@Suppress("PropertyName")
open class StockPwData : RealmObject() {

    @SecureField
    var naverId: String = ""
    @SecureField
    var accNum: String = ""
    @SecureField
    var accPw: String = ""
    @SecureField
    var corpId: String = ""

}
