/*
 * Describes a login credential in three forms: ID and password, certificate with an optional
 * non-member flag, and an empty form with no credentials. Callers build a variant, may derive a
 * changed copy through copyAuthParam, can encrypt its value, and then call apply to write the
 * fields into a FinLoginTemp record. Only value is mutable, and encrypt changes it in place on the
 * same object.
 */
package com.naver.android.techfinlib.model

import com.naver.android.techfinlib.db.entity.FinLoginTemp
import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager

sealed class AuthParam {
    abstract var value: String
    abstract val clazz: String
    abstract val type: String
    open fun isNonMember() = false

    /**
     * Replaces value with the keystore result for userId and returns this same instance, so a
     * second call encrypts text that is already encrypted.
     */
    fun encrypt(userId: String): AuthParam {
        value = TechFinKeyStoreManager.encryptForUser(userId, value.toByteArray())
        return this
    }

    /**
     * The ID and password variant: apply copies id into id and value into pw, and type is always
     * ID.
     */
    data class AuthIdPw(private val id: String, override var value: String, override val clazz: String = "") : AuthParam() {
        override val type = "ID"
        override fun apply(finLogin: FinLoginTemp) {
            with(finLogin) {
                loginType = type
                loginClass = clazz
                this.id = this@AuthIdPw.id
                pw = value
            }
        }

        /**
         * Only the login class can change here; the copy keeps id and value.
         */
        override fun copyAuthParam(nonMember: Boolean, loginClass: String): AuthParam {
            if (nonMember) {
                throw IllegalArgumentException("This auth type doesn't support nonMember type.")
            }
            return copy(clazz = loginClass)
        }
    }

    data class AuthNpki(
        private val dn: String,
        private val det: String,
        private val nonMember: Boolean,
        override var value: String,
        override val clazz: String = ""
    ) : AuthParam() {
        /**
         * Type is fixed once, when the object is built from nonMember, and isNonMember below just
         * reads it back.
         */
        override val type = if (nonMember) "NONMEMBER" else "CERT"
        override fun isNonMember() = type == "NONMEMBER"
        override fun apply(finLogin: FinLoginTemp) {
            with(finLogin) {
                loginType = type
                loginClass = clazz
                this.dn = this@AuthNpki.dn
                this.det = this@AuthNpki.det
                // The secret goes to pw2, not to pw as in the ID and password variant.
                pw2 = value
            }
        }

        /**
         * Only the nonMember flag can change; a non-blank login class is refused.
         */
        override fun copyAuthParam(nonMember: Boolean, loginClass: String): AuthParam {
            if (loginClass.isNotBlank()) {
                throw IllegalArgumentException("This auth type doesn't support login class.")
            }
            return copy(nonMember = nonMember)
        }
    }

    /**
     * A singleton with no credentials; apply leaves the login record untouched.
     */
    object AuthEmpty : AuthParam() {
        override var value = ""
        override val clazz = ""
        override val type = ""

        override fun apply(finLogin: FinLoginTemp) {
        }

        /**
         * Accepts only the default arguments and returns the same object.
         */
        override fun copyAuthParam(nonMember: Boolean, loginClass: String): AuthParam {
            if (nonMember) {
                throw IllegalArgumentException("This auth type doesn't support nonMember type.")
            }
            if (loginClass.isNotBlank()) {
                throw IllegalArgumentException("This auth type doesn't support login class.")
            }
            return this
        }
    }

    /**
     * With no arguments, AuthIdPw resets clazz to blank and AuthNpki resets nonMember to false.
     */
    abstract fun copyAuthParam(nonMember: Boolean = false, loginClass: String = ""): AuthParam
    abstract fun apply(finLogin: FinLoginTemp)
}
