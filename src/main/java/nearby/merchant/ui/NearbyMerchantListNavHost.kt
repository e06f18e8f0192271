/*
 * Adds rows to a nearby-merchant lazy list based on the navigation route. Each route adds one of
 * three things: a single row with the empty screen or the error screen, a run of shared skeleton
 * rows, or one row per merchant. The caller owns the LazyListScope, so this function only
 * registers items and draws nothing itself.
 */
package nearby.merchant.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.feature.pay.ui.common.nearby.compose.NearbyMerchantListItemType
import com.pririnor.payapp.feature.pay.ui.common.nearby.compose.NearbyMerchantListNavRoute
import app.payment.model.NearbyMerchantEntity
import app.webview.nav.WebViewNavigator

internal fun addMerchantListItems(
    navRoute: NearbyMerchantListNavRoute,
    lazyListScope: LazyListScope,
    state: NearbyMerchantEntity?,
    inAppBrowser: WebViewNavigator,
    apiRouterAccessor: ApiRouterFacade,
    onErrorClick: () -> Unit,
) {
    // A null state counts as no merchants, so the MAIN route then adds zero rows. The list is read
    // here even for routes that never use it.
    val merchants = state?.merchantList ?: emptyList()

    when (navRoute) {
        NearbyMerchantListNavRoute.EMPTY -> {
            // EMPTY passes the raw state, which may be null, on to the empty screen.
            lazyListScope.item(contentType = NearbyMerchantListItemType.ENTITY) {
                NearbyMerchantListEmptyScreen(inAppBrowser, apiRouterAccessor, state)
            }
        }

        NearbyMerchantListNavRoute.LOADING -> {
            // Both the row count and the item content come from shared singletons, so every
            // loading row draws the same skeleton composable.
            lazyListScope.items(
                NearbyListNavHostSingletons.loading20Amount,
                itemContent = NearbyListNavHostSingletons.skeletonItem,
            )
        }

        // NETWORK_ERROR and API_ERROR add the same row: an error screen with isEmpty false whose
        // click calls onErrorClick.
        NearbyMerchantListNavRoute.NETWORK_ERROR -> {
            lazyListScope.item(contentType = NearbyMerchantListItemType.ENTITY) {
                NearbyMerchantListErrorScreen(isEmpty = false) { onErrorClick() }
            }
        }

        NearbyMerchantListNavRoute.API_ERROR -> {
            lazyListScope.item(contentType = NearbyMerchantListItemType.ENTITY) {
                NearbyMerchantListErrorScreen(isEmpty = false) { onErrorClick() }
            }
        }

        NearbyMerchantListNavRoute.MAIN -> {
            // Adds one row per merchant, all with a single contentType so compositions can be
            // reused. Each row gets its index and merchants.lastIndex; for example, three
            // merchants give indices 0 to 2 with lastIndex 2.
            lazyListScope.items(
                merchants.size,
                contentType = { NearbyMerchantListItemType.ENTITY.contentType },
            ) { index ->
                NearbyMerchantListMainScreen(
                    index,
                    merchants.lastIndex,
                    merchants[index],
                    inAppBrowser,
                    apiRouterAccessor,
                )
            }
        }
    }
}
