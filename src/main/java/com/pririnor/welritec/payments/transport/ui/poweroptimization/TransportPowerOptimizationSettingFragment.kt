/*
 * Shows a screen that checks three power settings for this app (battery optimization exemption,
 * battery saver, background data restrictions) and opens the matching system settings screen when
 * a row is tapped. onViewCreated sets each row's texts and click handler, then checkPowerSettings
 * reads the current state from PowerSettingsChecker and marks each row enabled or not. onResume
 * runs the same check again, so the rows update after the user comes back from system settings.
 * The header, footer and background then change to one of three states: all enabled, all disabled,
 * or mixed. The click handlers live in the companion object and are given the fragment as a
 * parameter.
 */
package com.pririnor.welritec.payments.transport.ui.poweroptimization

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import app.browser.InAppBrowser
import app.welritec.res.TransportSdk
import app.ui.binding3.SettingsBinding
import com.pririnor.welritec.design.DesignResources
import com.pririnor.welritec.payments.transport.analytics.WelriTecTransportLcsCode
import power.PowerSettingsChecker
import javax.inject.Inject
import welritec.analytics.Analytics
import payments.transport.res.R2
import span.SpannableUtil
import payments.transport.res.R

class TransportPowerOptimizationSettingFragment : Fragment() {

    /**
     * Set in onCreateView. Every view access goes through getBinding, which throws while this is
     * null.
     */
    private var binding: SettingsBinding? = null

    /**
     * Set by injection in onAttach. The all-enabled title link uses it, so reading it before
     * injection throws.
     */
    @Inject lateinit var inAppBrowserProxy: InAppBrowser

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onViewCreated and onResume, so the injected browser is ready
        // before any link that uses it can be tapped.
        TransportSdk.requireContext().getComponent().injectPowerOptimizationSettingFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false leaves attaching the returned root to the fragment manager.
        binding = SettingsBinding.inflateWithParent(inflater, container, false)
        return getBinding().root
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onResume() {
        super.onResume()
        // Re-reads the settings each time the screen comes back, for example after a system
        // settings screen closes. On first display the check runs twice, once in onViewCreated and
        // once here.
        checkPowerSettings()
    }

    /**
     * The lint suppression covers the battery-optimization exemption request sent by the first
     * row's handler.
     */
    @SuppressLint("BatteryLife")
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        Analytics.sendLcsEvent("pay", WelriTecTransportLcsCode.transportOptSetting.code)
        // Settings screens below are opened for this app's own package
        val packageName = requireContext().packageName
        // This "package:<name>" Uri is built once. The battery optimization handler and the
        // background data handler both use it to target this app.
        val uri = "package:$packageName".toUri()

        // Without this movement method, the clickable span that checkPowerSettings puts in the
        // all-enabled title would not respond to taps.
        getBinding().titleText.movementMethod = LinkMovementMethod.getInstance()
        getBinding().iconImage.setOnClickListener { onCloseClick(this@TransportPowerOptimizationSettingFragment, it) }
        // The positive and negative titles are the same string, so the row's title does not change
        // with its state. Only the description does: the negative one is built by
        // SpannableUtil.underlinePart from a description and a highlight string.
        getBinding().settingBatteryOptimizationItem.setSettings(
            positiveText = getString(R.string.battery_optimization_title),
            negativeText = getString(R.string.battery_optimization_title),
            negativeDescText = SpannableUtil.underlinePart(getString(R.string.battery_optimization_description), getString(R.string.battery_optimization_highlight)),
        ) {
            onBatteryOptimizationClick(this@TransportPowerOptimizationSettingFragment, uri, it)
        }
        getBinding().settingEnergySaveModeItem.setSettings(
            positiveText = getString(R.string.energy_save_mode_title),
            negativeText = getString(R.string.energy_save_mode_title),
            negativeDescText = SpannableUtil.underlinePart(getString(R.string.energy_save_mode_description), getString(R.string.energy_save_mode_highlight)),
        ) {
            onEnergySaveModeClick(this@TransportPowerOptimizationSettingFragment, it)
        }
        // This is the only row that also gets positiveDescText, a footer string passed through
        // orEmpty.
        getBinding().settingEnableBackgroundDataItem.setSettings(
            positiveText = getString(R.string.background_data_title),
            negativeText = getString(R.string.background_data_title),
            negativeDescText = SpannableUtil.underlinePart(getString(R.string.background_data_description), getString(R.string.background_data_highlight)),
            positiveDescText = getString(R.string.background_data_footer).orEmpty()
        ) {
            onBackgroundDataClick(this@TransportPowerOptimizationSettingFragment, uri, it)
        }

        // Fills in the row states as soon as the rows are set up.
        checkPowerSettings()
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun checkPowerSettings() {
        val context: Context = requireContext()
        val settings = PowerSettingsChecker.check(context)
        getBinding().settingBatteryOptimizationItem.setSettingEnabled(settings.isBatteryOptimizationIgnored)
        getBinding().settingEnergySaveModeItem.setSettingEnabled(settings.isEnergySaveModeDisabled)
        getBinding().settingEnableBackgroundDataItem.setSettingEnabled(settings.isBackgroundDataEnabled)
        if (settings.isAllEnabled()) {
            getBinding().footerText.setText(R.string.power_setting_all_enabled_footer)
            // A new clickable title is built on every all-enabled check. Tapping its link logs a
            // click and opens csChannelUrl in the in-app browser, using the context taken at the
            // start of this check.
            getBinding().titleText.text = SpannableUtil.withClickableSpan(
                getString(R.string.power_setting_all_enabled_title),
                getString(R.string.power_setting_all_enabled_link),
            ) {
                Analytics.sendClickEvent("Mpayapp.pay/transport.optimizationsettingcs")
                inAppBrowserProxy.open(context, csChannelUrl)
            }
            getBinding().root.setBackgroundResource(R.color.enabledBackground)
        } else if (settings.isAllDisabled()) {
            getBinding().footerText.setText(R.string.power_setting_all_disabled_footer)
            getBinding().titleText.setText(R.string.power_setting_title)
            // The two non-enabled branches reset the background, so the enabled colour does not
            // stay after a setting is turned off again.
            getBinding().root.setBackgroundResource(R.color.defaultBackground)
        } else {
            getBinding().footerText.setText(R.string.power_setting_partially_enabled_footer)
            getBinding().titleText.setText(R.string.power_setting_title)
            getBinding().root.setBackgroundResource(R.color.defaultBackground)
        }
    }

    /**
     * Throws NullPointerException if called before onCreateView has set binding.
     */
    fun getBinding(): SettingsBinding = binding!!

    companion object {

        const val TAG = "TransportPowerOptimizationSettingFragment"

        const val csChannelUrl: String =
            "https://talk.example/ct/channel?frm=ppaycs&resizeTo=500%2C800"

        private fun onCloseClick(
            fragment: TransportPowerOptimizationSettingFragment,
            view: View,
        ) {
            Analytics.sendClickEvent("Mpayapp.pay/transport.optimizationsettingclose")
            // Ends the host activity. If the fragment is no longer attached, activity is null and
            // nothing happens.
            fragment.activity?.finish()
        }

        private fun onBatteryOptimizationClick(
            fragment: TransportPowerOptimizationSettingFragment,
            uri: Uri,
            view: View,
        ) {
            Analytics.sendClickEvent("Mpayapp.pay/transport.optimizationsetting1")
            // Asks the system to exempt the package in uri from battery optimizations.
            val intent =
                Intent(
                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    uri
                )
            fragment.requireContext().startActivity(intent)
        }

        private fun onEnergySaveModeClick(
            fragment: TransportPowerOptimizationSettingFragment,
            view: View,
        ) {
            Analytics.sendClickEvent("Mpayapp.pay/transport.optimizationsetting2")
            // The battery saver screen is system-wide, so this intent carries no package Uri.
            val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
            fragment.requireContext().startActivity(intent)
        }

        private fun onBackgroundDataClick(
            fragment: TransportPowerOptimizationSettingFragment,
            uri: Uri,
            view: View,
        ) {
            Analytics.sendClickEvent("Mpayapp.pay/transport.optimizationsetting3")
            // Opens the background data restriction settings for the package in uri.
            val intent =
                Intent(
                    Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS,
                    uri
                )
            fragment.requireContext().startActivity(intent)
        }
    }
}
