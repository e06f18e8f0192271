package params

/** Which membership's detail to fetch: the partner's code and partner type code. */
data class MembershipDetailParam(
    val partnerCode: String,
    val partnerTypeCode: String,
)
