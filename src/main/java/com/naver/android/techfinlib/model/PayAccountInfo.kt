/*
 * Describes a chosen payment account whose fields are read from JSON keys accId, type and
 * corpType. It checks whether a FamsAccountInfo result still holds that account in a usable state.
 * The instance check passes its own fields to the companion function, so callers that only have
 * the raw fields run the same test.
 */
package com.naver.android.techfinlib.model

import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.scrap.model.FamsAccount
import com.naver.android.techfinlib.scrap.model.FamsAccountInfo
import com.naver.android.techfinlib.scrap.model.PayRequest
import com.google.gson.annotations.SerializedName

data class PayAccountInfo (
    @SerializedName("accId") val seq: Long = -1,
    @SerializedName("type") val payType: String = "pay",
    @SerializedName("corpType") val corpType: String = "bank"
) {
    /**
     * If fromCode returns null for corpType, BANK is used instead, so this property is never null.
     */
    val finCorpType
        get() = FinCorpType.fromCode(corpType) ?: FinCorpType.BANK

    fun toPayRequest() = PayRequest(this)
    fun isBoundTo(famsAccountInfo: FamsAccountInfo) = isBoundTo(seq, payType, corpType, famsAccountInfo)

    companion object {

        /** 해당 FamsAccountInfo 적재 정보에 PayAccountInfo 정보가 있는지 여부 */
        fun isBoundTo(seq: Long, payType: String, corpType: String, famsAccountInfo: FamsAccountInfo) : Boolean {
            // A payType of "pay" picks payAcc whatever corpType is; otherwise corpType picks
            // bankAcc or stockAcc, and any other pair means not bound.
            val targetAccount = getTargetAccount(payType, corpType, famsAccountInfo) ?: return false
            if (seq != targetAccount.accountId) {
                return false
            }
            //payType - pay
            //corpType - bank/stock
            if (targetAccount.accountNumber.isEmpty()) {
                return false

            } else if (payType == "pay" && famsAccountInfo.bankAcc == null && famsAccountInfo.stockAcc == null) {
                return false

            } else if (famsAccountInfo.bankAcc != null && famsAccountInfo.bankAcc.bankAccType != "dw") {
                return false
            }
            return true
        }

        private fun getTargetAccount(payType: String, corpType: String, famsAccountInfo: FamsAccountInfo): FamsAccount? {
            return when {
                payType == "pay" -> famsAccountInfo.payAcc
                corpType == "bank" -> famsAccountInfo.bankAcc
                corpType == "stock" -> famsAccountInfo.stockAcc
                else -> null
            }
        }
    }
}
