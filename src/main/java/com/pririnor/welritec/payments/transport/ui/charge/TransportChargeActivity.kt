/*
 * Runs the transport card charge screen. It inflates one layout holding three areas (charge tabs,
 * error, and completion info) and shows one of them at a time. Two collectors on the view model
 * choose the area: each confirm result shows the tabs, an error or a completion screen, and each
 * auto-charge termination shows a cancel screen. Completion screens read the view model's other
 * flows as they stand when the result arrives. The tab and page listeners only send analytics.
 */
package com.pririnor.welritec.payments.transport.ui.charge

import welritec.analytics.Analytics
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pririnor.welritec.common.activity.CustomFontActivity
import com.pririnor.welritec.core.extension.repeatWhenCreated
import com.pririnor.welritec.design.WelriTecThemeProvider
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepository
import com.pririnor.welritec.payments.transport.analytics.WelriTecTransportLcsCode
import com.pririnor.welritec.payments.transport.domain.entity.EzlChargeConfirmResult
import com.pririnor.welritec.payments.transport.domain.entity.EzlChargeType
import com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationSettingActivity
import com.pririnor.welritec.payments.transport.ui.support.TabLayoutStyler
import com.pririnor.welritec.payments.transport.ui.support.TransportError
import com.pririnor.welritec.payments.transport.viewmodel.TransportChargeViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import databinding.ActivityTransportChargeBinding
import device.DeviceSupportChecker
import power.PowerSettingsChecker
import app.currency.CurrencyFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import layout.applyEdgeToEdgePadding
import resources.R
import app.welritec.res.TransportSdk

class TransportChargeActivity : CustomFontActivity() {
    companion object {
        /**
         * Starts the screen with an intent that carries no extras, so all state comes from the
         * injected view model.
         */
        fun start(context: Context) {
            val intent = Intent(context, TransportChargeActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var _binding: ActivityTransportChargeBinding? = null
    /**
     * Throws if read before onCreateActivity inflates the layout. The layout is inflated before
     * the unsupported-device return, so later callbacks still find it set.
     */
    private val binding: ActivityTransportChargeBinding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var welriTecPaymentsPreferencesRepository: WelriTecPaymentsPreferencesRepository

    /**
     * The factory is read lazily on first access, so injection in onCreateActivity must run before
     * anything touches viewModel.
     */
    private val viewModel by viewModels<TransportChargeViewModel> { viewModelFactory }

    override fun onCreateActivity(savedInstanceState: Bundle?) {
        // Must come first, because both lateinit fields are read by the view model delegate and
        // the click listeners below.
        TransportSdk.requireContext().getComponent().injectChargeActivity(this)

        // Forcing the style before inflation lets the inflated views pick up the font attributes
        // it overrides.
        theme.applyStyle(WelriTecThemeProvider.fontStyle, true)

        _binding = ActivityTransportChargeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.applyEdgeToEdgePadding(binding.root)

        // finish() only schedules the close and does not return, so this returns early to keep the
        // collectors below from being registered for this instance.
        if (!DeviceSupportChecker.isSupported(this@TransportChargeActivity)) {
            finish()
            return
        }

        // Each confirm result replaces whichever area is visible. A later emission can move the
        // screen from tabs to an error or to completion.
        repeatWhenCreated {
            viewModel.confirmResultFlow.collect { confirmAutoChargeResult ->
                when (confirmAutoChargeResult) {
                    EzlChargeConfirmResult.Fail -> showError(TransportError.ChargeFailedError())
                    is EzlChargeConfirmResult.FailWithMessage ->
                        showError(TransportError.ChargeFailedWithMessageError(confirmAutoChargeResult.failMessage))
                    // Nothing confirmed yet: the charge tabs.
                    EzlChargeConfirmResult.Empty -> setupTabs()
                    is EzlChargeConfirmResult.Success -> showChargeTypeFor(viewModel.chargeTypeFlow.value)
                }
            }
        }

        // The emitted value is ignored; any emission switches the screen to the auto-charge cancel
        // view.
        repeatWhenCreated {
            viewModel.autoChargeTerminatedFlow.collectLatest {
                showAutoChargeCancel()
            }
        }
    }

    /**
     * Any type other than ONE_TIME_CHARGE is treated as auto charge, both for analytics keys and
     * for which amounts are shown.
     */
    private fun showChargeTypeFor(chargeType: EzlChargeType) {
        with(binding) {
            llTabArea.root.isVisible = false
            llErrorArea.root.isVisible = false
            llInfoArea.root.isVisible = true

            // The listener is reassigned on every call, so the key reflects the charge type of the
            // latest call.
            llInfoArea.btnComplete.setOnClickListener { view ->
                Analytics.sendClickEvent(
                    when (chargeType) {
                        EzlChargeType.ONE_TIME_CHARGE -> "Mpayapp.pay/transport.finishmanualrecharge"
                        else -> "Mpayapp.pay/transport.finishautorecharge"
                    }
                )
                finish()
            }

            llInfoArea.powerOptimizationSettingBanner.setOnClickListener { view ->
                welriTecPaymentsPreferencesRepository.setPowerOptimizationNotificationShown(isShown = true)
                Analytics.sendClickEvent(
                    when (chargeType) {
                        EzlChargeType.ONE_TIME_CHARGE -> "Mpayapp.pay/transport.finishmanualrechargebanner"
                        else -> "Mpayapp.pay/transport.finishautorechargebanner"
                    }
                )
                TransportPowerOptimizationSettingActivity.start(context = this@TransportChargeActivity)
            }
            // banner 영역
            llInfoArea.powerOptimizationSettingBanner.isGone =
                PowerSettingsChecker.isPowerOptimizationIgnored(context = this@TransportChargeActivity)

            when (chargeType) {
                EzlChargeType.ONE_TIME_CHARGE -> {
                    // The amount is converted to Double and formatted as KRW with its unit.
                    llInfoArea.tvChargeAmount.text =
                        CurrencyFormatter.formatAmountWithUnit(
                            viewModel.oneTimeChargeFlow.value.amount.toDouble(),
                            currencyCode = "KRW"
                        )
                    llInfoArea.finishTitleView.setText(R.string.transport_charge_manual_finish_title)
                    llInfoArea.autoChargeInfoContainerView.isGone = true
                    Analytics.sendLcsEvent("pay", WelriTecTransportLcsCode.transportRechargeManualComplete.code)
                }

                else -> {
                    // Both values are pairs of an option list and a selected index, e.g. second =
                    // 2 picks the third option. The index must be valid for the list.
                    val baseAmount = viewModel.autoChargeBaseAmountFlow.value
                    val purchaseAmount = viewModel.autoChargeAmountFlow.value

                    llInfoArea.tvChargeAmount.text =
                        CurrencyFormatter.formatAmountWithUnit(
                            viewModel.autoChargeFlow.value.amount.toDouble(),
                            currencyCode = "KRW"
                        )
                    llInfoArea.finishTitleView.setText(R.string.transport_charge_auto_finish_title)
                    llInfoArea.autoChargeInfoContainerView.isGone = false

                    // The selected base amount fills the placeholder in the description resource.
                    llInfoArea.tvMaxDescs.text = getString(
                        R.string.transport_charge_auto_base_amount_desc,
                        baseAmount.first[baseAmount.second].krwAmount
                    )

                    llInfoArea.tvAutoDescs.text = getString(
                        R.string.transport_charge_auto_amount_desc,
                        purchaseAmount.first[purchaseAmount.second].krwAmount
                    )
                    Analytics.sendLcsEvent("pay", WelriTecTransportLcsCode.transportRechargeAutoComplete.code)
                }
            }
        }
    }

    private fun showError(error: TransportError) {
        with(binding) {
            llTabArea.root.isVisible = false
            llErrorArea.root.isVisible = true
            llInfoArea.root.isVisible = false
            llErrorArea.apply {
                ivTitle.setImageResource(error.imageRes)
                tvTitle.setText(error.titleTextRes)
                // A resource id of 0 means no description resource, so the plain text from the
                // error is shown instead. For example, FailWithMessage carries its server message
                // this way.
                if (error.descTextRes != 0) {
                    tvDescs.setText(error.descTextRes)
                } else {
                    tvDescs.text = error.descText
                }
                btnClose.setText(error.buttonTextRes)
                // Closing from the error view ends the activity; there is no retry path here.
                btnClose.setOnClickListener {
                    finish()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The banner recomputes its sizes for the new configuration. This relies on the layout
        // having been inflated in onCreateActivity.
        binding.llInfoArea.powerOptimizationSettingBanner.applyDimensions()
    }

    /**
     * Shows the tab area and wires the pager, tab titles and analytics listeners on each call.
     */
    private fun setupTabs() {
        binding.apply {
            llErrorArea.root.isGone = true
            llInfoArea.root.isGone = true
            llTabArea.root.isVisible = true

            llTabArea.btnTabClose.setOnClickListener {
                Analytics.sendClickEvent("Mpayapp.pay/transport.closerecharge")
                finish()
            }

            llTabArea.viewPager.adapter = TransportChargePagerAdapter(supportFragmentManager, lifecycle)
            llTabArea.viewPager.registerOnPageChangeCallback(PageChangeListener())

            // A tab's title comes from the TransportChargeTabDef entry at the same position. Tab
            // order therefore follows enum declaration order, and the pager must not have more
            // pages than enum entries.
            TabLayoutMediator(llTabArea.chargeTabLayout, llTabArea.viewPager) { tab, position ->
                tab.setText(TransportChargeTabDef.values()[position].titleRes)
            }.attach()

            // Styling runs after attach so the mediator has already created the tabs it styles.
            TabLayoutStyler.setupTabs(llTabArea.chargeTabLayout)

            llTabArea.chargeTabLayout.addOnTabSelectedListener(TabSelectedListener())
        }
    }

    /**
     * Sends an LCS event whenever the page changes, whether by swipe or by tab tap. Positions are
     * matched against enum ordinals; any other position sends nothing.
     */
    class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                TransportChargeTabDef.AUTO_CHARGE.ordinal ->
                    Analytics.sendLcsEvent("pay", WelriTecTransportLcsCode.transportRechargeAuto.code)

                TransportChargeTabDef.ONE_TIME_CHARGE.ordinal ->
                    Analytics.sendLcsEvent("pay", WelriTecTransportLcsCode.transportRechargeManual.code)
            }
        }
    }

    /**
     * Sends a click event for select and reselect alike with the same keys, so tapping the current
     * tab is counted too. A null tab gives a null position and falls to the no-op branch.
     */
    class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            when (tab?.position) {
                TransportChargeTabDef.AUTO_CHARGE.ordinal ->
                    Analytics.sendClickEvent("Mpayapp.pay/transport.autorecharge")

                TransportChargeTabDef.ONE_TIME_CHARGE.ordinal ->
                    Analytics.sendClickEvent("Mpayapp.pay/transport.manualrecharge")

                else -> Unit
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            when (tab?.position) {
                TransportChargeTabDef.AUTO_CHARGE.ordinal ->
                    Analytics.sendClickEvent("Mpayapp.pay/transport.autorecharge")

                TransportChargeTabDef.ONE_TIME_CHARGE.ordinal ->
                    Analytics.sendClickEvent("Mpayapp.pay/transport.manualrecharge")

                else -> Unit
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Reuses the info area: the amount view shows the cancel message, and the title and
     * auto-charge details are hidden.
     */
    private fun showAutoChargeCancel() {
        binding.apply {
            llTabArea.root.isGone = true
            llErrorArea.root.isGone = true
            llInfoArea.root.isVisible = true

            llInfoArea.tvChargeAmount.setText(R.string.transport_charge_auto_cancel_message)
            llInfoArea.finishTitleView.isGone = true
            llInfoArea.autoChargeInfoContainerView.isGone = true

            llInfoArea.btnComplete.setOnClickListener { view ->
                Analytics.sendClickEvent("Mpayapp.pay/transport.finishcancelautorecharge")
                finish()
            }

            // banner 영역
            llInfoArea.powerOptimizationSettingBanner.isGone =
                PowerSettingsChecker.isPowerOptimizationIgnored(context = this@TransportChargeActivity)
            // Same flow as the completion banner, but with its own analytics key for the cancel
            // case.
            llInfoArea.powerOptimizationSettingBanner.setOnClickListener { view ->
                welriTecPaymentsPreferencesRepository.setPowerOptimizationNotificationShown(isShown = true)

                Analytics.sendClickEvent("Mpayapp.pay/transport.finishwithdrawalbanner")

                TransportPowerOptimizationSettingActivity.start(context = this@TransportChargeActivity)
            }

            // Sent once per call, so each termination emission is logged.
            Analytics.sendLcsEvent("pay", WelriTecTransportLcsCode.transportRechargeAutoCancel.code)
        }
    }
}
