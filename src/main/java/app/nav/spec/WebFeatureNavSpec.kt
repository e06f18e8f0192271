/*
 * Serves as the base for web-page destinations. Subclasses pass a landing URL, headers, a history
 * flag, a menu setting and a load type, and the arguments getter writes these into a fresh Bundle.
 * The companion getters read them back from a received Bundle. A null URL, header Bundle or menu
 * setting is written as a null entry rather than left out.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder
import com.pririnor.payapp.common.app.scheme.UrlLoadType
import com.pririnor.payapp.common.support.BundleMapper

abstract class WebFeatureNavSpec(
    private val landingUrl: String? = null,
    private val landingUrlHeaders: Bundle? = null,
    private val clearHistory: Boolean = false,
    private val defaultMenuSetting: String? = null,
    private val urlLoadType: UrlLoadType = UrlLoadType.Redirect,
) : FeatureNavBuilder() {

    companion object {
        const val landingUrlKey = "landingUrl"
        const val landingUrlHeadersKey = "landingUrlHeaders"
        const val clearHistoryKey = "clearHistory"
        const val defaultMenuSettingKey = "defaultMenuSetting"
        const val urlLoadTypeKey = "urlLoadType"

        fun getDefaultMenuSetting(
            args: Bundle,
        ) = args.getString(defaultMenuSettingKey)

        fun getLandingUrl(
            args: Bundle,
        ) = args.getString(landingUrlKey)

        fun getLandingUrlHeaders(
            args: Bundle,
        ) = args.getBundle(landingUrlHeadersKey) ?: Bundle.EMPTY

        fun getHeadersMap(
            args: Bundle,
        ) = BundleMapper.reverse(
            getLandingUrlHeaders(args)
        ) ?: emptyMap()

        fun getUrlLoadType(
            args: Bundle,
        ) = UrlLoadType.fromValue(value = args.getString(urlLoadTypeKey))

        fun getClearHistory(
            args: Bundle,
        ) = args.getBoolean(clearHistoryKey, false)

        /**
         * Reads a web destination back from [args]; null when they carry no landing URL.
         */
        fun parseNavSpec(
            args: Bundle,
        ): WebFeatureNavSpec? = getLandingUrl(args)?.let {
            // The rebuilt spec keeps only the URL, headers and history flag, so the menu setting
            // and load type fall back to the base defaults.
            AnyWebNavSpec(it, getLandingUrlHeaders(args), getClearHistory(args))
        }
    }

    override val arguments: Bundle
        get() = Bundle().apply {
            putString(landingUrlKey, landingUrl)
            putBundle(landingUrlHeadersKey, landingUrlHeaders)
            putBoolean(clearHistoryKey, clearHistory)
            putString(defaultMenuSettingKey, defaultMenuSetting)
            putString(urlLoadTypeKey, urlLoadType.value)
        }
}
