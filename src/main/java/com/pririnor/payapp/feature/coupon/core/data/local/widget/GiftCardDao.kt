package com.pririnor.payapp.feature.coupon.core.data.local.widget

import androidx.room.Dao
import app.coupon.model.GiftCard
import com.pririnor.payapp.common.support.diff.DiffResult
import kotlinx.coroutines.flow.Flow

/** The gift cards (giftCard table) of the coupon database, read per user (user_key = idNo). */
@Dao
interface GiftCardDao {
    suspend fun getGiftCards(idNo: String): List<GiftCard>
    fun observeGiftCards(idNo: String): Flow<List<GiftCard>>
    suspend fun getGiftCard(idNo: String, giftSeq: Long): GiftCard
    suspend fun updateStatus(idNo: String, giftSeq: Long, status: String)

    /** Added and changed gift cards are written, removed ones deleted, in one transaction. */
    suspend fun applyDiff(diff: DiffResult<GiftCard>)
}
