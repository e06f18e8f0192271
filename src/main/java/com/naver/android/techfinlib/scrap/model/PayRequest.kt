/*
 * Bundles one pay account with the optional account, login and corp records gathered for it. valid
 * checks that all three records are present. dump gives a log line that reduces them to flags, and
 * getCorpType resolves the corp code.
 */
package com.naver.android.techfinlib.scrap.model

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.db.entity.FinLogin
import com.naver.android.techfinlib.model.PayAccountInfo
import com.naver.android.techfinlib.register.FinCorpType

data class PayRequest(
    val payAccountInfo: PayAccountInfo,
    val famsAccountInfo: FamsAccountInfo? = null,
    val finLogin: FinLogin? = null,
    val corpInfo: CorpInfoData? = null,
) {

    fun dump(): String {
        // Only payAccountInfo is printed in full, and the other three records show as yes/no
        // flags.
        return "PayAccountInfo : $payAccountInfo, " +
                "Has famsAccountInfo : ${famsAccountInfo != null}, " +
                "Has finLogin : ${finLogin != null} and finLogin is ${
                    if (finLogin?.isValidData() == true) {
                        "valid"
                    } else {
                        "invalid"
                    }
                }, " +
                "Had corpInfo : ${corpInfo != null}"
    }

    fun getCorpType(): FinCorpType {
        // Throws when corpInfo or its corpType is null, and again when fromCode finds no match, so
        // callers need a corpInfo with a known code.
        val type = corpInfo?.corpType ?: throw IllegalArgumentException("Can not find corp type for $corpInfo")
         return FinCorpType.fromCode(type) ?: throw IllegalArgumentException("Can not find corp type for $corpInfo")
    }

    /**
     * finLogin.isValidData() is not checked here, so a request can be valid while dump reports its
     * login as invalid.
     */
    val valid: Boolean
        get() = famsAccountInfo != null && finLogin != null && corpInfo != null
}
