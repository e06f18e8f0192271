/*
 * Pairs a visibility flag with its app-starting tab, exposed read-only through tab.
 */
package app.banner

import com.pririnor.payapp.feature.webview.banner.appstarting.AppStartingTab

data class AppStartingVisibility(val isVisible: Boolean, private val appStartingTab: AppStartingTab) {
    val tab: AppStartingTab
        get() = appStartingTab
}
