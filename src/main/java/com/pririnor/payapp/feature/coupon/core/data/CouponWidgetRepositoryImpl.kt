/*
 * Turns coupon widget cards into stored widget-id records and back again, on top of
 * CouponWidgetLocalDataSource2. Before any store access, each method runs the AuthAware check.
 * Saving records the order number, brand id, a zero-based item index and the signed-in user's
 * idNo. Lookup maps the stored coupon and brand back into a list of cards and picks the one at the
 * stored index.
 */
package com.pririnor.payapp.feature.coupon.core.data

import android.content.Context
import auth.session2.AuthState
import auth.session2.requireAuthenticated
import coupon.mapper.CouponWidgetCardMapper
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.coupon.core.data.local.widget.CouponAppWidgetIdModel
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCard
import dagger.hilt.android.qualifiers.ApplicationContext
import dispatcher.di.IoDispatcher
import javax.inject.Inject
import auth.AuthAware

class CouponWidgetRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    override val authState: AuthState,
    override val authSession: AuthSession,
    @IoDispatcher private val couponWidgetLocalDataSource: CouponWidgetLocalDataSource2,
) : CouponWidgetRepository, AuthAware {
    /**
     * Each public method calls this first, so the store is never reached before the authentication
     * check has run.
     */
    private suspend fun ensureSignedIn() = ensureAuthenticated()

    override suspend fun hasAnotherUserWidgetCard(appWidgetId: Int): Boolean {
        ensureSignedIn()
        return couponWidgetLocalDataSource.hasAnotherUserWidgetCard(appWidgetId)
    }

    override suspend fun removeWidgetCard(appWidgetId: Int) {
        ensureSignedIn()
        couponWidgetLocalDataSource.removeWidgetCard(appWidgetId)
    }

    override suspend fun findWidgetCard(appWidgetId: Int): CouponWidgetCard? {
        ensureSignedIn()
        // The lookup stops with null if the widget has no record or the record has no coupon. A
        // missing brand does not stop it, and brand is passed on as null.
        val widgetModel = couponWidgetLocalDataSource.findWidgetCard(appWidgetId) ?: return null
        val coupon = widgetModel.couponAndBrandModel?.coupon ?: return null
        val brand = widgetModel.couponAndBrandModel?.brand
        // A negative stored index is clamped to 0. For example, -1 becomes 0, which selects the
        // first mapped card.
        val index = widgetModel.couponAppWidgetIdModel.itemIndex.coerceAtLeast(0)
        // The mapper can return several cards for one coupon. getOrNull returns null instead of
        // throwing when the index is out of range. For example, with 2 cards a stored index of 2
        // gives null.
        return CouponWidgetCardMapper(context).mapCouponModel(coupon, brand).getOrNull(index)
    }

    override suspend fun addWidgetCard(appWidgetId: Int, couponWidgetCard: CouponWidgetCard) {
        ensureSignedIn()
        // This reads the authenticated state to get idNo, which is stored as userKey so that the
        // record is tied to the signed-in user.
        val authenticated = authState.requireAuthenticated()
        val orderNo = couponWidgetCard.couponOrderNo
        val brandIdentifier = couponWidgetCard.brandId
        // idxOfGroup is one-based and itemIndex zero-based: idxOfGroup 3 stores 2, while 1 or 0
        // both store 0.
        val itemIndex = (couponWidgetCard.idxOfGroup - 1).coerceAtLeast(0)
        val idNo = authenticated.idNo
        couponWidgetLocalDataSource.insertWidgetCard(
            CouponAppWidgetIdModel(
                appWidgetId = appWidgetId,
                itemIndex = itemIndex,
                productOrderNo = orderNo,
                brandId = brandIdentifier,
                userKey = idNo,
            ),
        )
    }
}
