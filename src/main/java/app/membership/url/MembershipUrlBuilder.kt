/*
 * Builds membership web page URLs. Each public method picks a path template from the companion
 * object and fills its %s slots with arguments where it has any, percent-encoding some of them. It
 * then passes the path to buildUrl, which asks the injected router facade to resolve it under a
 * fixed category and kind. The class keeps no state of its own, so calls are independent of each
 * other.
 */
package app.membership.url

import android.net.Uri
import apiroute2.ApiRouterFacade
import javax.inject.Inject
import membership3.Partner

class MembershipUrlBuilder @Inject constructor(
    @app.apiroute.config.RuntimeScopeMarker
    private val apiRouterAccessor: ApiRouterFacade,
) {
    /**
     * If Uri.encode throws, the raw value is returned instead of failing the URL.
     */
    private fun encodeParam(value: String): String = runCatching { Uri.encode(value) }.getOrDefault(value)

    /**
     * Every public method ends here; only the path differs between them.
     */
    private fun buildUrl(path: String): String {
        return apiRouterAccessor.buildResourceUrl(
            category = "common-app-base-url",
            kind = "new-mobile-page-url",
            resourceName = path,
        )
    }

    fun benefitUrl(partner: Partner): String {
        // Only the name is encoded; the code and type code go into the query as given.
        val formatted =
            BENEFIT_PATH.format(
                partner.code,
                encodeParam(partner.name),
                partner.typeCode,
            )
        return buildUrl(path = formatted)
    }

    fun membershipUrl(): String {
        return buildUrl(path = MEMBERSHIP_PATH)
    }

    fun managementUrl(): String {
        return buildUrl(path = MANAGEMENT_PATH)
    }

    fun mileageUrl(
        membershipSeq: Long,
        partnerName: String,
        partnerTypeCode: String,
    ): String {
        val formatted =
            MILEAGE_PATH.format(
                encodeParam(membershipSeq.toString()),
                encodeParam(partnerName),
                encodeParam(partnerTypeCode),
            )
        return buildUrl(path = formatted)
    }

    fun directAddUrl(partner: Partner): String {
        // The partner name is encoded twice for this page.
        val formatted = DIRECT_ADD_PATH.format(encodeParam(encodeParam(partner.name)))
        return buildUrl(path = formatted)
    }

    fun pointConvertUrl(
        cpPartnerCode: String,
        isAgreed: Boolean,
    ): String {
        val encodedCloseWindowUrl = encodeParam(CLOSE_WINDOW_URL)
        val formatted =
            if (isAgreed) {
                POINT_CONVERT_DETAIL_PATH.format(cpPartnerCode, encodedCloseWindowUrl)
            } else {
                POINT_CONVERT_AGREE_PATH.format(cpPartnerCode, encodedCloseWindowUrl)
            }
        return buildUrl(path = formatted)
    }

    companion object {
        const val CLOSE_WINDOW_URL = "exampleapp://closewindow"
        const val MEMBERSHIP_PATH = "membership"
        const val MANAGEMENT_PATH = "membership/management?save=close"
        const val BENEFIT_PATH = "membership/detail/benefit?company=%s&companyName=%s&companyType=%s"
        const val DIRECT_ADD_PATH = "membership/directadd?company=%s&save=close"
        const val MILEAGE_PATH = "membership/detail/mileage?membershipSeq=%s&companyName=%s&companyType=%s"
        const val POINT_CONVERT_DETAIL_PATH =
            "pay-point-convert-in/pointconvert/detail?partnerCode=%s&subBackType=CLOSE&rUrl=%s"
        const val POINT_CONVERT_AGREE_PATH =
            "pay-point-convert-in/pointconvert/agree?partnerCode=%s&subBackType=CLOSE&rUrl=%s"
    }
}
