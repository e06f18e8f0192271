/*
 * Describes an account with its financial company, plus optional bank, pay and stock details that
 * default to null.
 */
package com.naver.android.techfinlib.scrap.model

/**
 * Readers must null-check bankAcc, payAcc and stockAcc, because nothing here requires any
 * particular one to be set.
 */
data class FamsAccountInfo(val id: String, // 계좌ID
                           val finCorp: FamsCorpInfo, // 금융사정보
                           val name: String,
                           val accNum: String, // 계좌번호
                           val nbb: Boolean,
                           val bankAcc: FamsBankAccount? = null, // 은행계좌, Nullable
                           val payAcc: FamsPayAccount? = null, // 페이계좌, Nullable
                           val stockAcc: FamsStockAccount? = null) // 증권계좌, Nullable
