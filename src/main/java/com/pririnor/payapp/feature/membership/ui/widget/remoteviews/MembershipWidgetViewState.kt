package com.pririnor.payapp.feature.membership.ui.widget.remoteviews

import com.pririnor.payapp.core.auth.AuthSession
import membership3.MembershipWidgetCard

/**
 * What the membership widget shows: the sign-in prompt, the "pick a card" notice, the "card not
 * found" notice or the card's barcode.
 */
enum class MembershipWidgetViewState {
    UNAUTHORIZED,
    EMPTY,
    NOT_FOUND,
    SUCCESS;

    companion object {
        /**
         * Signed out, not verified on this device or a card saved by another user gives
         * UNAUTHORIZED; no saved card gives EMPTY; a saved card that the membership list no longer
         * holds (remoteCard null) gives NOT_FOUND.
         */
        fun create(
            authSession: AuthSession,
            isOneDeviceVerified: Boolean,
            hasAnotherUserCard: Boolean,
            remoteCard: MembershipWidgetCard?,
            localCard: MembershipWidgetCard,
        ): MembershipWidgetViewState = when {
            authSession.isLoginRequired() || !isOneDeviceVerified || hasAnotherUserCard -> UNAUTHORIZED
            localCard == MembershipWidgetCard.EMPTY -> EMPTY
            remoteCard == null -> NOT_FOUND
            else -> SUCCESS
        }
    }
}
