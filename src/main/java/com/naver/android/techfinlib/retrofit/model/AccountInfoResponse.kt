/*
 * Holds one bank account's identifiers, display text, balance and scraping or login status flags
 * as a Serializable data class, with a factory for a blank instance.
 */
package com.naver.android.techfinlib.retrofit.model

import java.io.Serializable

/**
 * The val fields are fixed at construction, while the var fields, such as balance, nickname and
 * status flags, can be updated later on the same object.
 */
data class AccountInfoResponse(
    val bankCode : String,
    val solledorCode : String,
    var bankIconUrl : String,
    val bankAccId : Long,
    val maskAccNum : String,
    val accName : String,
    var accNick : String,
    val accNum : String,
    val accType : String,
    val payAccId : Long,
    var chkCard : Boolean = false,
    var ballance : Long,
    var payRemitAccStatus : String,
    var remit : Boolean = false,

    var isScrapError : Boolean = false,
    var isBlockLogin : Boolean = false,
    var isLoginEmpty : Boolean = false,
    var isPossibleScrap : Boolean = false,
    var isCompleteScrap : Boolean = false,
): Serializable {
    companion object {
        fun createEmpty(): AccountInfoResponse {
            // All nineteen arguments are positional, so their order must track the constructor's:
            // strings empty, ids and balance zero, every flag false.
            return AccountInfoResponse(
                "",
                "",
                "",
                0L,
                "",
                "",
                "",
                "",
                "",
                0L,
                false,
                0L,
                "",
                false,
                false,
                false,
                false,
                false,
                false
            )
        }
    }
}
