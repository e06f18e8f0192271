/*
 * Stores one saved login per naverId and corpId pair in Realm: an ID or CERT credential, plus an
 * optional RRN or CAPTCHAR extra factor. convert fills a new record from a FinLoginTemp.
 * generateLoginKey then builds the primary key from the two ids. isSameLoginType and isSameLoginPw
 * compare a stored record with a new one, and dumpLoginTypeDiff writes out where their types
 * differ. isEmpty reports true until the key has been generated.
 */
package com.naver.android.techfinlib.db.entity

import io.realm.annotations.Required
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Ignore
import io.realm.RealmObject

open class FinLogin : RealmObject() {

    /**
     * Stays "" until generateLoginKey runs, because nothing else in this class assigns it.
     */
    @PrimaryKey
    var loginKey: String = ""

    @Required
    var naverId: String = ""

    @Required
    var corpId: String = ""

    //security의 종류를 뜻함. ID,CERT등이 올 수 있음
    @Required
    var loginType: String = ""

    @Required
    var loginClass: String = ""

    var loginBlock: Boolean = false
    var loginErrMsg: String? = null
    var loginErrTime: Long = 0
    var loginErrorCode: String = ""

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

    var name: String? = null
    var captchar: String? = null

    @Ignore
    private var isEmpty: Boolean = false

    /**
     * Prints identifying fields and loginErrMsg but leaves out pw, pw2, rrn, captchar and name.
     */
    override fun toString(): String {
        return "naverID $naverId corpId $corpId loginType $loginType loginClass $loginClass" +
                "loginBlock $loginBlock loginErrMsg $loginErrMsg id $id dn $dn det $det"
    }

    /**
     * NAVER ID와 CORP ID를 하나로 합치어 NAVER와 CORP의 로그인 정보를 맵핑하는 key를 생성한다.   */
    fun generateLoginKey() {
        // Plain concatenation with no separator: naverId "user1" and corpId "K01" give "user1K01".
        loginKey = "$naverId$corpId"
    }

    fun isEmpty(): Boolean {
        // loginKey is a non-null String, so this is true only while it is "".
        return loginKey.isNullOrEmpty()
    }

    /**
     * Only CERT needs an extra field: loginType "ID" with a null id still counts as valid, while
     * "CERT" with a null or empty dn does not.
     */
    fun isValidData(): Boolean {
        var isValid = true

        if (loginType.isEmpty()) {
            isValid = false
        }

        if (loginType == "CERT") {
            if (dn.isNullOrEmpty()) {
                isValid = false
            }
        }

        return isValid
    }

    /**
     * Picks the field by this object's loginType only: pw2 for CERT, pw for ID. Any other type
     * returns true, and null equals null counts as the same.
     */
    fun isSameLoginPw(finLogin: FinLogin): Boolean {

        var isSame = true

        if (loginType == "CERT") {
            if (pw2 != finLogin.pw2) {
                return false
            }
        }
        if (loginType == "ID") {
            if (pw != finLogin.pw) {
                return false
            }
        }
        return isSame
    }

    fun setEmpty(isEmpty: Boolean) {
        this.isEmpty = isEmpty
    }

    fun isDifferentLoginType(finLogin: FinLogin): Boolean {
        return !isSameLoginType(finLogin)
    }

    fun isDifferentLoginPw(finLogin: FinLogin): Boolean {
        return !isSameLoginPw(finLogin)
    }

    /**
     * Builds multi-line log text that reports only whether the dn, id, rrn or captchar values
     * match, never the values themselves. Those checks appear only when both sides share the same
     * type.
     */
    fun dumpLoginTypeDiff(finLogin: FinLogin): String {
        val sb = StringBuilder("LoginTypeDiff").apply {
            append("\nloginType : old : $loginType, new : ${finLogin.loginType}")
            append("\nloginClass : old : $loginClass, new : ${finLogin.loginClass}")
            if (loginType == finLogin.loginType) {
                if (loginType == "CERT") {
                    append("\nisDnEquals : ${dn == finLogin.dn}")
                }
                if (loginType == "ID") {
                    append("\nisIdEquals : ${id == finLogin.id}")
                }
            }

            append("\nextraLoginType : old : $extraLoginType, new : ${finLogin.extraLoginType}")
            if (extraLoginType == finLogin.extraLoginType) {
                if (extraLoginType == "RRN") {
                    append("\nisRrnEquals : ${rrn == finLogin.rrn}")
                }
                if (extraLoginType == "CAPTCHAR") {
                    append("\nisCaptcharEquals : ${captchar == finLogin.captchar}")
                }
            }
        }

        return  sb.toString()
    }

    /**
     * Returns false at the first mismatch, in this order: loginType, loginClass, then dn or id by
     * type, extraLoginType, then rrn or captchar. For example, two ID logins with ids "a" and "b"
     * fail at the id check.
     */
    fun isSameLoginType(finLogin: FinLogin): Boolean {
        var isSame = true

        if (loginType != finLogin.loginType) {
            return false
        }
        if(loginClass != finLogin.loginClass){
            return false
        }
        if (loginType == "CERT") {
            if (dn != finLogin.dn) {
                return false
            }
        }
        if (loginType == "ID") {
            if (id != finLogin.id) {
                return false
            }
        }
        if (extraLoginType != finLogin.extraLoginType) {
            return false
        }
        if (extraLoginType == "RRN") {
            if (rrn != finLogin.rrn) {
                return false
            }
        }
        if (extraLoginType == "CAPTCHAR") {
            if (captchar != finLogin.captchar) {
                return false
            }
        }

        return isSame
    }

    /**
     * Replaces each empty or null part with "Empty": CERT, class "", dn null and id "u1" give
     * "Type:CERT|Class:Empty|Dn:Empty|Id:u1".
     */
    fun getLoginSignature(): String {
        val loginType = if(loginType.isEmpty()) "Empty" else loginType
        val loginClass = if(loginClass.isEmpty()) "Empty" else loginClass
        val loginId = if (id.isNullOrEmpty()) "Empty" else id
        val loginDn = if (dn.isNullOrEmpty()) "Empty" else dn
        return "Type:$loginType|Class:$loginClass|Dn:${loginDn}|Id:$loginId"
    }



    companion object {
        /**
         * Copies no loginKey, loginBlock or error fields, so the result keeps their defaults and
         * still needs generateLoginKey.
         */
        fun convert(param: FinLoginTemp): FinLogin = FinLogin().apply {
            naverId = param.naverId
            corpId = param.corpId
            loginType = param.loginType
            loginClass = param.loginClass
            extraLoginType = param.extraLoginType
            id = param.id
            pw = param.pw
            pw2 = param.pw2
            dn = param.dn
            det = param.det
            dec = param.dec
            rrn = param.rrn
            name = param.name
            captchar = param.captchar
        }
    }
}
