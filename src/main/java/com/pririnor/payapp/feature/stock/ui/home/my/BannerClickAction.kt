package com.pririnor.payapp.feature.stock.ui.home.my

import analytics.AnalyticsHolder
import com.pririnor.payapp.feature.stock.core.domain.entity.Banner
import logging.Logger

class BannerClickAction(private val fragment: StockHomeMyFragment) : (Banner) -> Unit {
    override fun invoke(banner: Banner) {
        // The code ends with the banner key, so each banner is counted separately; key "a" gives
        // stockhome.a.
        val nclickCode = "Mpayapp.stock/stockhome.${banner.key}"
        Logger.log("Analytics.sendNClickEvent: $nclickCode")
        AnalyticsHolder.nClickLogger?.send(nclickCode)
        fragment.webViewLauncher.open(
            fragment.requireContext(),
            banner.url
        )
    }
}
