/*
 * Numbers each kind of job step; the codes run from 0 to 9 in declaration order.
 */
package com.naver.android.techfinlib.scrap

enum class FinJobType(val code:Int){
    SESSION_INIT(0),
    CREDENTIAL_LOADING(1),
    SCRAP_LOGIN(2),
    SCRAP_LOGOUT(3),
    SCRAP_CERT_ADD(4),
    SCRAP_STOCK_ACCOUNT_PW_VERIFY(5),
    SCRAP_PLAIN(6),
    SCRAP_BALANCE(7),
    SCRAP_CAPTCHAR(8),
    SCRAP_RRN_VERIFY(9)
    ;
}
