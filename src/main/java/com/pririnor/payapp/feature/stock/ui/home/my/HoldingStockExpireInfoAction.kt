/*
 * Opens a web page through the fragment's stock navigation, using a URL built from three fixed
 * parts; requireContext throws if the fragment is not attached.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

internal class HoldingStockExpireInfoAction(
    private val fragment: StockHomeMyFragment
) : () -> Unit {

    override fun invoke() {
        val navigation = fragment.stockNavigation()
        val context = fragment.requireContext()
        val url = navigation.webUrls.builder.build(
            "myAsset",
            "base",
            "mydata/connect/select?scheme=stock-expire&type=ReconnectAllSkipFirst"
        )
        navigation.navigator.openUrl(context, url)
    }
}
