/*
 * Declares gift-card reads and writes that every binding shares. Each binding must implement the
 * three abstract members. A call to any defaulted member throws UnsupportedOperationException
 * unless that binding overrides it.
 */
package com.pririnor.payapp.feature.coupon.core.data

import app.coupon.model.GiftCard
import com.pririnor.payapp.common.support.diff.DiffResult
import kotlinx.coroutines.flow.Flow

/** Bound twice (remote and local); a member only one side serves throws on the other. */
interface GiftCardDataSource {
    suspend fun getGiftCards(): List<GiftCard>
    suspend fun refuseGiftCard(giftSeq: Long)
    suspend fun acceptGiftCard(giftSeq: Long, sessionKey: String?)

    /**
     * Callers must know which binding they hold before calling these. GiftCardLocalDataSource
     * overrides three of these four but not getWaitingCount.
     */
    suspend fun getWaitingCount(): Int = throw UnsupportedOperationException()
    suspend fun getGiftCard(giftSeq: Long): GiftCard = throw UnsupportedOperationException()
    suspend fun observeGiftCards(): Flow<List<GiftCard>> = throw UnsupportedOperationException()
    suspend fun syncGiftCards(giftCardsDiff: DiffResult<GiftCard>): Unit = throw UnsupportedOperationException()
}
