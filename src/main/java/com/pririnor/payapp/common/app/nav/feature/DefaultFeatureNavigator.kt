/*
 * Sends feature navigation events of the generic "Any" kind to screens, dialogs or settings pages,
 * chosen by a target string in the event's arguments. navigate wraps handleNavEvent and calls
 * consumeNext on the shared FeatureNavigator only when the event was handled. The standalone
 * browser target works differently: it reads the following event from the same navigator to get
 * the URL to open.
 */
package com.pririnor.payapp.common.app.nav.feature

import android.content.Context
import androidx.fragment.app.FragmentManager
import logging.Logger
import app.nav.spec.AnyNavSpec
import app.nav.spec.StandaloneBrowserNavSpec
import settings.AppSettingsNavigator
import settings.SettingsDestination
import app.webview.nav.WebViewNavigator
import vaccine.store.DialogLauncher
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragment
import com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingFragment
import com.pririnor.welritec.payments.core.card.WelriTecCardManagementFragment

class DefaultFeatureNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val featureNavigator: FeatureNavigator,
    private val inAppBrowser: WebViewNavigator,
    private val vaccineLauncher: DialogLauncher
) {
    /**
     * An unhandled event returns false and does not touch the navigator.
     */
    fun navigate(navEvent: FeatureNavEvent): Boolean {
        val isHandled = handleNavEvent(navEvent)
        if (isHandled) {
            featureNavigator.consumeNext()
        }
        return isHandled
    }

    fun handleNavEvent(navEvent: FeatureNavEvent): Boolean {
        // Any other event name, such as "StandaloneBrowser" arriving on its own, is rejected here
        // with a warning.
        if (navEvent.name != "Any") {
            Logger.warn("DefaultFeatureNavigator can only handle AnySpec.")
            return false
        }
        val target = AnyNavSpec.extractTarget(navEvent.args)
        // Each known target opens its screen and then falls through to return true. Unknown
        // targets return false and open nothing.
        when (target) {
            "valueDefaultMenuSetting"         -> DefaultMenuSettingFragment.show(fragmentManager)
            "valueAppInfo"                    -> AppInfoFragment.show3(fragmentManager)
            "valueAppSettings"                -> AppSettingsNavigator.openAppSettings(context)
            "valueAppSettingsNotifications"   -> AppSettingsNavigator.open(context, SettingsDestination.NOTIFICATIONS)
            "valueVaccine"                    -> vaccineLauncher.show(fragmentManager)
            "valueCardManagement"             -> WelriTecCardManagementFragment.show(
                fragmentManager,
                LcsCode.manageCards.code,
                "etcs"
            )
            "valueStandaloneBrowser"          -> return handleStandaloneBrowser()
            else -> return false
        }
        return true
    }

    fun handleStandaloneBrowser(): Boolean {
        // This expects the browser event to come right after the Any event. If the consumed event
        // has any other name, it returns false and nothing opens.
        val standaloneBrowserEvent = featureNavigator.consumeNext()
        if (standaloneBrowserEvent.name != "StandaloneBrowser") return false
        inAppBrowser.openWithReferer(
            context = context,
            url = StandaloneBrowserNavSpec.getLandingUrl(standaloneBrowserEvent.args)
        )
        return true
    }
}
