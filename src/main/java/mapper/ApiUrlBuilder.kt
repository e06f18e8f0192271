/*
 * Joins a base URL for the current API phase with a static path, which may first be filled with
 * format arguments. buildUrl and buildFormattedUrl pick the base through resolveBaseUrl, while the
 * pay-web variants take basePayWebUrl from the phase itself. No separator is added, so any slash
 * must already be in the base or the path.
 */
package mapper

import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.core.support.WelriTecApiPhaseName
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticBaseUrl
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticPathUrl

internal object ApiUrlBuilder {
    fun resolveBaseUrl(
        apiPhase: WelriTecApiPhase,
        baseUrl: WelriTecPaymentsStaticBaseUrl
    ): String =
        when (apiPhase.name) {
            WelriTecApiPhaseName.ALPHA -> baseUrl.alpha
            WelriTecApiPhaseName.PUBLIC_ALPHA -> baseUrl.publicAlpha
            WelriTecApiPhaseName.BETA -> baseUrl.beta
            // REAL and PUBLIC_BETA share the real base URL. The when has no else branch, so a new
            // phase name does not compile until it gets a branch.
            WelriTecApiPhaseName.REAL, WelriTecApiPhaseName.PUBLIC_BETA -> baseUrl.real
        }

    fun buildUrl(
        apiPhase: WelriTecApiPhase,
        baseUrl: WelriTecPaymentsStaticBaseUrl,
        staticUrl: WelriTecPaymentsStaticPathUrl
    ): String {
        val baseUrl = resolveBaseUrl(apiPhase, baseUrl)
        return baseUrl + staticUrl.path
    }

    fun buildPayWebUrl(
        apiPhase: WelriTecApiPhase,
        staticUrl: WelriTecPaymentsStaticPathUrl
    ): String {
        return apiPhase.basePayWebUrl + staticUrl.path
    }

    fun buildFormattedUrl(
        apiPhase: WelriTecApiPhase,
        baseUrl: WelriTecPaymentsStaticBaseUrl,
        staticUrl: WelriTecPaymentsStaticPathUrl,
        vararg args: Any
    ): String {
        val baseUrl = resolveBaseUrl(apiPhase, baseUrl)
        // Only the path is formatted, with the default locale: path "/orders/%s" with arg "42"
        // gives base + "/orders/42". Too few arguments for the placeholders throw.
        return baseUrl + staticUrl.path.format(*args)
    }

    fun buildPayWebFormattedUrl(
        apiPhase: WelriTecApiPhase,
        staticUrl: WelriTecPaymentsStaticPathUrl,
        vararg args: Any
    ): String {
        return apiPhase.basePayWebUrl + staticUrl.path.format(*args)
    }
}
