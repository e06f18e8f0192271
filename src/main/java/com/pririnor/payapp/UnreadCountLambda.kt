/*
 * Ignores its Boolean argument and always returns the fragment's unread count flow.
 */
package com.pririnor.payapp

import kotlinx.coroutines.flow.Flow

internal class UnreadCountLambda(
    private val fragment: PaymentFragment,
) {
    suspend fun invoke(p1: Boolean): Flow<Int> =
        fragment.unreadCountProvider.unreadCountState
}
