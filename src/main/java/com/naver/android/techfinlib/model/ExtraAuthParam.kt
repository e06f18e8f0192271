/*
 * Models one optional extra login input (an RRN, a CAPTCHAR, or nothing) that can be encrypted in
 * place and then copied onto a FinLoginTemp. Call encrypt before apply if the record should hold
 * the encrypted form, because apply copies whatever value holds at that moment.
 */
package com.naver.android.techfinlib.model

import com.naver.android.techfinlib.db.entity.FinLoginTemp
import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager

sealed class ExtraAuthParam {
    abstract val type: String
    abstract var value: String
    abstract fun apply(finLogin: FinLoginTemp)

    /** Replaces the value with its encrypted form for the given user. */
    fun encrypt(userId: String) {
        // The value is turned into UTF-8 bytes, and the key store result for this user overwrites
        // it.
        val valueBytes = value.toByteArray(Charsets.UTF_8)
        value = TechFinKeyStoreManager.encryptForUser(userId, valueBytes)
    }

    data class ExtraAuthRrn(override var value: String) : ExtraAuthParam() {
        override val type: String = "RRN"
        override fun apply(finLogin: FinLoginTemp) {
            finLogin.extraLoginType = type
            finLogin.rrn = value
        }
    }

    data class ExtraAuthCaptchar(override var value: String) : ExtraAuthParam() {
        override val type: String = "CAPTCHAR"
        override fun apply(finLogin: FinLoginTemp) {
            finLogin.extraLoginType = type
            finLogin.captchar = value
        }
    }

    object ExtraAuthEmpty : ExtraAuthParam() {
        override val type: String = ""
        override var value: String = ""
        /**
         * Leaves the record unchanged, so extraLoginType keeps whatever it already held.
         */
        override fun apply(finLogin: FinLoginTemp) = finLogin.run { }
    }
}
