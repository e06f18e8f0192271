/*
 * Declares suspend storage of MembershipWidgetCard values keyed by appWidgetId, where the lookup
 * may return null.
 */
package membership2

import membership3.MembershipWidgetCard

interface WidgetMembershipRepository {
    suspend fun hasAnotherUserWidgetCard(appWidgetId: Int): Boolean
    suspend fun findWidgetCard(appWidgetId: Int): MembershipWidgetCard?
    suspend fun saveWidgetCard(appWidgetId: Int, membershipWidgetCard: MembershipWidgetCard)
    suspend fun removeWidgetCard(appWidgetId: Int)
}
