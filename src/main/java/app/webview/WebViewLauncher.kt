/*
 * Opens web URLs for the bridge in one of two ways, chosen by isHistoryClear. When it is true, the
 * URL and headers start WebViewActivity directly. When it is false, they are wrapped in an
 * AnyWebNavSpec and passed to the injected FeatureNavigator.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.bridge.WebNavigator
import app.nav.spec.AnyWebNavSpec
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.feature.webview.WebViewActivity
import logging.Logger

class WebViewLauncher(private val featureNavigator: FeatureNavigator) : WebNavigator {
    private val tag: String = WebViewLauncher::class.java.simpleName

    override fun openInapp(context: Context?, url: String, headerBundle: Bundle?, isHistoryClear: Boolean) {
        if(isHistoryClear) {
            // A null context makes the whole call return without opening anything; the navigator
            // path below needs no context.
            WebViewActivity.startWebUrl(context ?: return, url, headerBundle)
        } else {
            featureNavigator.navigate(AnyWebNavSpec(url, headerBundle))
        }
    }

    override fun updateIntent(intent: Intent?) {
        Logger.log(tag, "clearBackIntent")
    }
}
