/*
 * Gson-mapped bank account implementing FamsAccount; JSON keys bankAccId and bankAccNum fill
 * accountId and accountNumber, and every field has a default, so none is required.
 */
package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

data class FamsBankAccount(
    @SerializedName("bankAccId")
    override val accountId: Long = -1,
    @SerializedName("bankAccNum")
    override val accountNumber: String = "",
    val bankAccType: String = "",
    val bankAccName: String = "",
    val bankAccNickName: String = "",
    val balance: Long = 0L,
    val createAt: String = "",
    val updateAt: String = "",
    val canRegPay: Boolean = false
) : FamsAccount
