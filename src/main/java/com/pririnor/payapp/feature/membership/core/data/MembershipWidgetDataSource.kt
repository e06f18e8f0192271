/*
 * Defines the suspend contract for storing, finding and removing widget-card rows keyed by app
 * widget id, which MembershipWidgetRepositoryImpl calls after its authentication checks.
 */
package com.pririnor.payapp.feature.membership.core.data

import membership.MembershipAndAppWidgetIdModel
import membership.MembershipAppWidgetIdModel

interface MembershipWidgetDataSource {
    suspend fun hasAnotherUserWidgetCard(appWidgetId: Int): Boolean

    suspend fun removeWidgetCard(appWidgetId: Int)

    suspend fun findWidgetCard(appWidgetId: Int): MembershipAndAppWidgetIdModel?

    suspend fun saveWidgetCard(membershipWidgetModel: MembershipAppWidgetIdModel)
}
