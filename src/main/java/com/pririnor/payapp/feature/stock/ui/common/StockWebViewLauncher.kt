package com.pririnor.payapp.feature.stock.ui.common

import android.content.Context
import com.pririnor.payapp.feature.webview.WebViewActivity
import javax.inject.Inject

/**
 * Opens a stock page (an item's or index's end page) in the in-app browser.
 */
class StockWebViewLauncher @Inject constructor() {
    fun open(context: Context, url: String) {
        WebViewActivity.startWebUrl(context, url)
    }
}
