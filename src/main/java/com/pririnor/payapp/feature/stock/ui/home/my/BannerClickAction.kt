/*
 * Sends a click event whose code ends with the banner's key, so each banner reports under its own
 * code, then opens the banner's URL in the fragment's web view.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import app.analytics2.Analytics
import com.pririnor.payapp.feature.stock.core.domain.entity.Banner
import logging.Logger

class BannerClickAction(private val fragment: StockHomeMyFragment) : (Banner) -> Unit {
    override fun invoke(banner: Banner) {
        val nclickCode = "Mpayapp.stock/stockhome.${banner.key}"
        Logger.log("Analytics.sendNClickEvent: $nclickCode")
        Analytics.sendSimpleNClickEvent(nclickCode)
        fragment.webViewLauncher.open(
            fragment.requireContext(),
            banner.url
        )
    }
}
