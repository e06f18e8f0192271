package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * A link into the wallet tab; parseUrl reads the URL back from the event's arguments.
 */
class DeepLinkParser(private val url: String? = null) : FeatureNavBuilder() {
    override val route = ROUTE_NAME
    override val parent: FeatureNavBuilder = FeatureNavSpecEntry(FeatureNavSpecEntry.tabMyWalletValue)
    override val arguments: Bundle
        get() = Bundle().apply { putString(KEY_URL, url) }

    companion object {
        const val ROUTE_NAME = "DeepLink"
        const val KEY_URL = "keyUrl"

        /**
         * Null for a missing bundle, key or empty URL.
         */
        fun parseUrl(bundle: Bundle?): String? = bundle?.getString(KEY_URL)?.takeIf { it.isNotEmpty() }
    }
}
