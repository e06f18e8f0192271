/*
 * Serves gift cards from the local coupon database for whoever is signed in at call time. Each
 * method that reads or updates cards takes the idNo from authState and passes it with the request
 * to the DAO built in daoCache. Refusing and accepting only rewrite the stored status code.
 * Syncing writes a diff as given.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import app.component.ComponentDefinition
import app.coupon.model.GiftCard
import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.common.support.diff.DiffResult
import com.pririnor.payapp.core.storage.database.DatabaseProvider
import com.pririnor.payapp.core.support.ObjectCache
import com.pririnor.payapp.feature.coupon.core.data.GiftCardDataSource
import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCardStatus
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/** The signed-in user's gift cards (giftCard table, user_key = idNo). */
@ComponentDefinition
class GiftCardLocalDataSource @Inject constructor(
    private val authState: AuthState,
    private val databaseProvider: DatabaseProvider,
) : GiftCardDataSource {
    /**
     * Opens the database named by DATABASE_NAME as CouponDatabase and takes widgetPointDao from
     * it. fallbackToDestructiveMigration recreates the database, dropping its data, when a schema
     * migration is missing.
     */
    private val daoCache = ObjectCache {
        databaseProvider.getDatabase(DATABASE_NAME, CouponDatabase::class.java) {
            fallbackToDestructiveMigration()
        }.widgetPointDao()
    }

    override suspend fun getGiftCards(): List<GiftCard> =
        daoCache.get().getGiftCards(authState.requireAuthenticated().idNo)

    override suspend fun getGiftCard(giftSeq: Long): GiftCard =
        daoCache.get().getGiftCard(authState.requireAuthenticated().idNo, giftSeq)

    /**
     * The idNo is read when the flow is collected, not when this method is called. flatMapLatest
     * then follows the DAO flow for that idNo.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun observeGiftCards(): Flow<List<GiftCard>> =
        flow { emit(authState.requireAuthenticated().idNo) }.flatMapLatest { idNo -> daoCache.get().observeGiftCards(idNo) }

    override suspend fun refuseGiftCard(giftSeq: Long) {
        daoCache.get().updateStatus(authState.requireAuthenticated().idNo, giftSeq, GiftCardStatus.REFUSED.code)
    }

    override suspend fun acceptGiftCard(giftSeq: Long, sessionKey: String?) {
        daoCache.get().updateStatus(authState.requireAuthenticated().idNo, giftSeq, GiftCardStatus.ACCEPTED.code)
    }

    /**
     * No idNo is read here, and the diff is passed to applyDiff unchanged.
     */
    override suspend fun syncGiftCards(giftCardsDiff: DiffResult<GiftCard>) {
        daoCache.get().applyDiff(giftCardsDiff)
    }

    companion object {
        private const val DATABASE_NAME = "coupon"
    }
}
