package membership3

/**
 * 멤버십 파트너 정보 명세
 */
data class Partner(
    val id: String,
    val code: String,
    val name: String,
    val typeCode: String,
    val detail: String?,
    val badgeCode: String?,
    val color: String?,
    val logoUrlForLightTheme: String?,
    val logoUrlForDarkTheme: String?,
    val maintenanceStartDate: Long,
    val maintenanceEndDate: Long
)
