package com.pririnor.payapp.feature.pay.ui.widget.remoteviews.mst

import app.payment.model.PaymentWidgetCard
import com.pririnor.payapp.core.auth.AuthSession

/**
 * What the MST pay widget shows: the sign-in prompt, the "card not found" notice or the card.
 */
enum class MstWidgetViewState {
    UNAUTHORIZED,
    NOT_FOUND,
    SUCCESS;

    companion object {
        /**
         * Signed out or not verified on this device gives UNAUTHORIZED; a card that the server no
         * longer returns (remoteCard null) gives NOT_FOUND, except for the point card, which is
         * never looked up remotely.
         */
        fun create(
            authSession: AuthSession,
            isOneDeviceVerified: Boolean,
            remoteCard: PaymentWidgetCard?,
            localCard: PaymentWidgetCard,
        ): MstWidgetViewState = when {
            authSession.isLoginRequired() || !isOneDeviceVerified -> UNAUTHORIZED
            remoteCard == null && !localCard.isPointCard -> NOT_FOUND
            else -> SUCCESS
        }
    }
}
