/*
 * Extension functions on BottomTabMediator that, on entering a tab, either check the app-starting
 * banner for that index or release it through bannerClient.
 */
package com.pririnor.payapp.ui.navigation

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.feature.webview.banner.BannerClient
import app.nav.spec.WebFeatureNavSpec

internal suspend fun BottomTabMediator.moveNgenTab(
    event: FeatureNavEvent?,
    index: Int,
) {
    if (event == null) {
        bannerClient.checkAppStartingBanner(index)
    } else if (WebFeatureNavSpec.parseNavSpec(event.argsBundle()) == null) {
        bannerClient.releaseBanner()
    } else {
        bannerClient.checkAppStartingBanner(index)
    }
}

internal suspend fun BottomTabMediator.moveAdultTab(
    event: FeatureNavEvent?,
    index: Int,
) {
    if (event == null) {
        bannerClient.checkAppStartingBanner(index)
    } else if (WebFeatureNavSpec.parseNavSpec(event.argsBundle()) == null) {
        bannerClient.releaseBanner()
    } else {
        bannerClient.checkAppStartingBanner(index)
    }
}
