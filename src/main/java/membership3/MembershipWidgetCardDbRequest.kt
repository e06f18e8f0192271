package membership3

/**
 * 위젯 정보 데이터 베이스 명세
 */
data class MembershipWidgetCardDbRequest(
    val appWidgetId: Int,
    val membershipWidgetCard: MembershipWidgetCard
)
