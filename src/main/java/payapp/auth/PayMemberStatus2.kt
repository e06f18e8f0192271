package payapp.auth

import com.pririnor.payapp.core.auth.jalsano.domain.entity.MemberAgeCategory

/**
 * The user's pay membership as the member-status API gives it; [urlValue] is the page that
 * resolves a status other than normal.
 */
data class PayMemberStatus2(
    val resultCodeValue: String,
    val memberStatusCodeValue: String = "",
    val memberAgeCategoryValue: MemberAgeCategory = MemberAgeCategory.ADULT,
    val exceptionMessageValue: String = "",
    val urlValue: String = "",
)
