package membership2

import membership3.MembershipWidgetCard

/**
 * Cards are keyed by appWidgetId. Callers must handle a null card.
 */
interface WidgetMembershipRepository {

    suspend fun hasWidget(appWidgetId: Int): Boolean

    suspend fun getWidgetCard(appWidgetId: Int): MembershipWidgetCard?

    suspend fun saveWidgetCard(appWidgetId: Int, membershipWidgetCard: MembershipWidgetCard)

    suspend fun deleteWidget(appWidgetId: Int)
}
