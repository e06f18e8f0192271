/*
 * Maps short account codes to account kinds; find throws NoSuchElementException when no value's
 * code matches.
 */
package com.naver.android.techfinlib.scrap

enum class AccountType(
    val code: String,
    val desc: String
){
    WITHDRAW("dw","수시입출금계좌"),
    SAVINGS("di","예적금계좌");

    fun find(findingCode: String): AccountType{
        return values().filter { it.code == findingCode }.first()
    }

}
