/*
 * Holds the same credential fields as FinLogin in Realm, without a primary key or error state, as
 * a staging record that FinLogin.convert copies field by field.
 */
package com.naver.android.techfinlib.db.entity

import io.realm.annotations.Required
import io.realm.annotations.Ignore
import io.realm.RealmObject

open class FinLoginTemp : RealmObject() {

    @Required
    var naverId: String = ""

    @Required
    var corpId: String = ""

    @Required
    var loginType: String = ""

    @Required
    var loginClass: String = ""

    /**
     * Starts as "TEMP", and FinLogin.convert does not copy it.
     */
    var completeStatus: String = "TEMP"

    @Required
    var extraLoginType: String = ""

    var id: String? = null
    var pw: String? = null
    var pw2: String? = null // Certi

    //Certi
    var dn: String? = null
    var det: String? = null

    //ssn
    @Ignore
    var dec: String? = null
    var rrn: String? = null

    //user
    var name: String? = null
    var captchar: String? = null

    override fun toString(): String {
        return "naverID $naverId corpId $corpId loginType $loginType loginClass $loginClass " +
                "id $id dn $dn det $det"
    }
}
