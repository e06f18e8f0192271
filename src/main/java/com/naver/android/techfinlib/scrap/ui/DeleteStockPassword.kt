/*
 * Deletes a user's stock account password and suspends until the repository's first emission.
 */
package com.naver.android.techfinlib.scrap.ui

import com.naver.android.techfinlib.scrap.util.awaitFirst

suspend fun ScrapViewModel.deleteStockPassword(userId: String, accNum: String) =
    stockPwRepository.deleteStockPassword(userId, accNum).awaitFirst()
