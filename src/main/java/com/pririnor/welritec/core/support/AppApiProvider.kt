/*
 * Sealed set of fixed providers, each carrying a constant string prefix in appApiProviderPrefix.
 */
package com.pririnor.welritec.core.support

sealed class AppApiProvider(val appApiProviderPrefix: String) {
    data object PortalApp : AppApiProvider("naverapp")

    data object PayApp : AppApiProvider("payapp")

    data object ShoppingApp : AppApiProvider("navershopping")
}
