/*
 * Starts the my-data connection flow by setting a flag shared through the fragment's companion,
 * sending a click event, building a connect page URL from the myAsset route and opening it in the
 * in-app browser.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import analytics.AnalyticsHolder
import com.pririnor.payapp.core.extension.urlEncode
import com.naver.android.techfinlib.readableUrl
import logging.Logger

class ConnectMyDataAction(private val fragment: StockHomeMyFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        StockHomeMyFragment.connectRequested = true
        val nclickCode = "Mpayapp.stock/stockhome.connectmydata"
        Logger.log("Analytics.sendNClickEvent: $nclickCode")
        // nClickLogger is nullable, so no event is sent when it is absent.
        AnalyticsHolder.nClickLogger?.send(nclickCode)
        val launcher = fragment.webViewLauncher
        val context = fragment.requireContext()
        val router = launcher.myAssetWebPageRouter
        val apiRoute = router.urlProvider.apiRoute
        // The close address is the resolved myAsset base plus close/webview, URL-encoded so it can
        // travel safely as a query value.
        val closeUrl = (apiRoute.baseUrlResolver.resolve(apiRoute.phase, "myAsset", "base") + "close/webview").urlEncode()
        // 완료(curl)와 복귀(rurl) 모두 웹뷰 닫기 주소로 지정한다.
        val path = "mydata/connect?curl=" + closeUrl + "&rurl=" + closeUrl + "&scheme=stock&type=NewConnection"
        val url = router.urlProvider.buildUrl("myAsset", "base", path)
        Logger.log("MyAssetWebPageRouter: " + url + " :: " + readableUrl(url))
        launcher.inAppBrowser.openWebPage(context, url)
    }
}
