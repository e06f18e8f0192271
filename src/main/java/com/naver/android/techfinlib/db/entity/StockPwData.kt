/*
 * Realm-persisted object holding four string fields, each defaulting to empty, with @Required
 * making Realm reject null for them.
 */
package com.naver.android.techfinlib.db.entity

import io.realm.annotations.Required
import io.realm.RealmObject

/**
 * 주식계좌와 관련한 정보를 저장하기 위해 사용됨
 */
@Suppress("PropertyName")
open class StockPwData : RealmObject() {

    @Required
    var naverId: String = ""
    @Required
    var accNum: String = ""
    @Required
    var accPw: String = ""
    @Required
    var corpId: String = ""

}
