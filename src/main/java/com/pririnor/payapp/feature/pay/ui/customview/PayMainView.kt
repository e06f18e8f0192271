/*
 * A payment screen view, injected by Hilt, that inflates the payment layout, picks and remembers
 * the active payment tab, and reshapes its motion layout for domestic, overseas, barcode and QR
 * modes. The caller starts tab handling with observeTabs. It collects the view model's tab state
 * and listens for a force-select event on the payment event bus; both paths compute an index from
 * saved preferences and the current country and move the tab indicator. selectTab pushes the
 * chosen tab to the view model and stores it as the domestic or overseas default, and that stored
 * value feeds the next index computation. updateBarcodeLayout changes two views' layout params at
 * once and posts a rebuild of two constraint sets onto the motion layout.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import app.analytics2.Analytics
import app.di.providers.PayAppCountryMediator
import app.event.PaymentEvent
import app.payment.model.NPayOverseasConfigurations
import app.pay.binding.PaymentScreenBinding
import com.pririnor.payapp.common.app.tab.payment.DefaultPaymentTab
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.PayMainViewTabIndicator
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.tab.PaymentTabDef
import com.pririnor.welritec.core.extension.launchWhenStarted
import javax.inject.Inject
import overseastab.OverseasTabs
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import country.Country
import pay.tab.PaymentTabLists
import pay.tab.PaymentTabState

@AndroidEntryPoint
class PayMainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BasePayMainView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Source of the overseas configurations. Only its flow's current value is read, at the moment
     * a tab index is computed.
     */
    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    @Inject
    lateinit var appCommonPreferenceRepository: AppCommonPreferenceRepository

    /**
     * refreshCountry is called again at every decision point below rather than cached, so each
     * decision uses the country returned at that moment.
     */
    @Inject
    lateinit var payAppCountryMediator: PayAppCountryMediator

    /**
     * Delivers PaymentEvent.ForceSelectCurrentTab, which re-applies a computed tab position to the
     * indicator.
     */
    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    /**
     * Inflated with attachToParent true, so the screen's views become children of this view during
     * construction. The init block and every layout method below reach views through this binding.
     */
    val binding: PaymentScreenBinding = PaymentScreenBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Runs after binding is inflated and reads the injected country mediator, so it relies on
     * injection being complete before this class's own initializers run. A non-domestic country
     * starts the layout in overseas mode with barcode and QR both visible. A domestic country
     * leaves the layout as inflated until updateBarcodeLayout is called.
     */
    init {
        if (payAppCountryMediator.refreshCountry().isDomestic.not()) {
            updateBarcodeLayout(isOverseasMode = true, isBarCodeVisible = true, isQrCodeVisible = true)
        }
    }

    val motionLayout: PaymentMotionLayout get() = binding.motionLayout

    /**
     * Read only through null-checked calls. While it is null, tab selection still reaches the view
     * model, but no indicator moves.
     */
    private var tabIndicator: PayMainViewTabIndicator? = null

    /**
     * Returns a position in PaymentTabLists.secondaryTabs whatever list is passed. It gives the
     * MST tab only when the passed list equals secondaryTabs and the stored default is MST, and
     * the NPAY_QR tab otherwise. indexOf yields -1 if the tab is not in secondaryTabs.
     */
    private fun getDefaultTabIndex(availableTabs: List<PaymentTabDef>): Int {
        val defaultPaymentTab = appCommonPreferenceRepository.getDefaultPaymentTab()
        // List == compares contents, so any list holding the same elements in the same order as
        // secondaryTabs matches, not only the same instance.
        return if (availableTabs == PaymentTabLists.secondaryTabs && defaultPaymentTab == DefaultPaymentTab.MST) {
            PaymentTabLists.secondaryTabs.indexOf(PaymentTabDef.NPAY_MST)
        } else {
            PaymentTabLists.secondaryTabs.indexOf(PaymentTabDef.NPAY_QR)
        }
    }

    private fun indexOfTabForConfig(
        availableTabs: List<PaymentTabDef>,
        overseasConfigurations: NPayOverseasConfigurations
    ): Int {
        // The when subject is a list, so each branch matches by content equality. primaryTabs
        // always starts at its first tab, and any other list is resolved per country as an
        // overseas tab list.
        return when (availableTabs) {
            PaymentTabLists.secondaryTabs -> getDefaultTabIndex(availableTabs)
            PaymentTabLists.primaryTabs -> 0
            else -> indexOfTabForCountryConfig(
                availableTabs,
                overseasConfigurations,
                payAppCountryMediator.refreshCountry()
            )
        }
    }

    /**
     * Prefers the tab last saved for the same country. If none is saved, or it was saved for
     * another country, it uses the stored overseas default. Only when that default is not ALIPAY,
     * UNIONPAY or GLN does it fall back to the service configured for the country.
     */
    private fun indexOfTabForCountryConfig(
        availableTabs: List<PaymentTabDef>,
        overseasConfigurations: NPayOverseasConfigurations,
        country: Country
    ): Int {
        val lastCountryAndTab = appCommonPreferenceRepository.getLastOverseasCountryAndTab()
        // Example: the saved country matches and the saved key maps to UNIONPAY, but availableTabs
        // has no UNIONPAY. indexOf gives -1 and coerceAtLeast turns it into 0, the first tab. A
        // saved key that maps to none of the three goes through the ALIPAY lookup the same way.
        return if (lastCountryAndTab != null && lastCountryAndTab.countryCode == country.countryCode) {
            when (DefaultPaymentTab.fromKey(lastCountryAndTab.tabKey)) {
                DefaultPaymentTab.ALIPAY -> availableTabs.indexOf(PaymentTabDef.ALIPAY)
                DefaultPaymentTab.UNIONPAY -> availableTabs.indexOf(PaymentTabDef.UNIONPAY)
                DefaultPaymentTab.GLN -> availableTabs.indexOf(PaymentTabDef.GLN)
                else -> availableTabs.indexOf(PaymentTabDef.ALIPAY)
            }.coerceAtLeast(0)
        } else {
            when (appCommonPreferenceRepository.getDefaultOverseasPaymentTab()) {
                DefaultPaymentTab.ALIPAY -> availableTabs.indexOf(PaymentTabDef.ALIPAY)
                DefaultPaymentTab.UNIONPAY -> availableTabs.indexOf(PaymentTabDef.UNIONPAY)
                DefaultPaymentTab.GLN -> availableTabs.indexOf(PaymentTabDef.GLN)
                else -> {
                    // Fall back to the payment service configured for the current country
                    val service = overseasConfigurations.defaultPayInfo.countryCodePayServiceMap[country.countryCode]
                    // The position is looked up in OverseasTabs.tabs(), not in availableTabs, by
                    // the service name. A country missing from the map passes a null name, and a
                    // name that is not found gives -1, which ends as 0.
                    OverseasTabs.tabs().indexOf(service?.name).coerceAtLeast(0)
                }
            }.coerceAtLeast(0)
        }
    }

    /**
     * Starts two independent coroutines through initTab: one driven by tab state and one by the
     * force-select event.
     */
    fun observeTabs(
        lifecycleOwner: LifecycleOwner,
        viewModel: PaymentViewModel
    ) {
        lifecycleOwner.initTab(viewModel)
    }

    private fun LifecycleOwner.initTab(
        viewModel: PaymentViewModel
    ) {
        launchWhenStarted {
            // Only Initialized states pass and all others are dropped, so nothing is selected
            // until the view model publishes a tab list. collectLatest cancels a still-running
            // selection when a newer list arrives.
            viewModel.tabStateFlow.mapNotNull {
                when (it) {
                    is PaymentTabState.Initialized -> it.tabs
                    else -> null
                }
            }.collectLatest { tabs ->
                val selectedTabIndex = if (payAppCountryMediator.refreshCountry().isDomestic) {
                    // Domestic selection goes straight to getDefaultTabIndex, skipping the
                    // primaryTabs and per-country rules of indexOfTabForConfig.
                    getDefaultTabIndex(availableTabs = tabs)
                } else {
                    // The configurations flow is read once here, so the index uses whatever
                    // configuration is held when the list arrives.
                    indexOfTabForConfig(
                        availableTabs = tabs,
                        overseasConfigurations = paymentInMemoryRepository.configurationsFlow.value
                    )
                }
                // byUser is false, so the tab is persisted but no click analytics is sent. The
                // view model is updated before the indicator moves, and the indicator jumps
                // without animation.
                selectTab(viewModel, tab = tabs[selectedTabIndex], byUser = false)
                tabIndicator?.selectTab(position = selectedTabIndex, animated = false)
            }

        }

        launchWhenStarted {
            paymentEventBus.subscribeEvent(
                PaymentEvent.ForceSelectCurrentTab
            ) {
                // The handler reads the current state snapshot instead of collecting, so an event
                // that arrives before the tabs are initialized is ignored.
                val tabState = viewModel.tabStateFlow.value
                if (tabState !is PaymentTabState.Initialized) return@subscribeEvent
                val country = payAppCountryMediator.refreshCountry()
                val position = if (country.isDomestic) {
                    getDefaultTabIndex(tabState.tabs)
                } else {
                    // Unlike the collector above, the overseas branch goes straight to the
                    // per-country rule, so secondary and primary lists get no special handling
                    // here.
                    indexOfTabForCountryConfig(
                        availableTabs = tabState.tabs,
                        overseasConfigurations = paymentInMemoryRepository.configurationsFlow.value,
                        country = country
                    )
                }
                // Only the indicator is moved. selectTab is not called, so the view model and
                // stored preferences stay as they are.
                tabIndicator?.selectTab(
                    position = position,
                    animated = false
                )
            }
        }
    }

    /**
     * Sends the tab to the view model, then stores it as the domestic default (NPAY_QR, NPAY_MST)
     * or the overseas default (ALIPAY, UNIONPAY, GLN). Click analytics fire only when byUser is
     * true. Any other tab only updates the view model.
     */
    private fun selectTab(viewModel: PaymentViewModel, tab: PaymentTabDef, byUser: Boolean) {
        Logger.log("selectTab $tab")
        viewModel.updateSelectedTab(tab)
        if (tab == PaymentTabDef.NPAY_QR) {
            // getDefaultTabIndex reads this stored value, so the domestic tab choice carries over
            // to the next tab list.
            appCommonPreferenceRepository.setDefaultPaymentTab(DefaultPaymentTab.QR_PAY)
            if (byUser) {
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/tab.offpaytap")
            }
        } else if (tab == PaymentTabDef.NPAY_MST) {
            appCommonPreferenceRepository.setDefaultPaymentTab(DefaultPaymentTab.MST)
            if (byUser) {
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/tab.samsungpaytap")
            }
        } else {
            if (tab == PaymentTabDef.ALIPAY) {
                // The stored overseas default must be read before it is overwritten below. Notices
                // are cleared only when the overseas tab actually changes, so reselecting ALIPAY
                // keeps them.
                if (appCommonPreferenceRepository.getDefaultOverseasPaymentTab() != DefaultPaymentTab.ALIPAY) {
                    viewModel.deleteDeniedImplicitlyAppNotices()
                }
                appCommonPreferenceRepository.setDefaultOverseasPaymentTab(DefaultPaymentTab.ALIPAY)
                if (byUser) {
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/tab.alipayplustap")
                }
            } else if (tab == PaymentTabDef.UNIONPAY) {
                // Same read-before-write order as ALIPAY: notices are cleared only on a change to
                // UNIONPAY.
                if (appCommonPreferenceRepository.getDefaultOverseasPaymentTab() != DefaultPaymentTab.UNIONPAY) {
                    viewModel.deleteDeniedImplicitlyAppNotices()
                }
                appCommonPreferenceRepository.setDefaultOverseasPaymentTab(DefaultPaymentTab.UNIONPAY)
                if (byUser) {
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/tab.unionpaytap")
                }
            }
            else if (tab == PaymentTabDef.GLN) {
                // Same read-before-write order: notices are cleared only on a change to GLN.
                if (appCommonPreferenceRepository.getDefaultOverseasPaymentTab() != DefaultPaymentTab.GLN) {
                    viewModel.deleteDeniedImplicitlyAppNotices()
                }
                appCommonPreferenceRepository.setDefaultOverseasPaymentTab(DefaultPaymentTab.GLN)
                if (byUser) {
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/tab.glntap")
                }
            }
        }
    }

    /**
     * Applies layout-param changes at once and defers the constraint-set rebuild. It returns
     * View.post's result, which is true when the rebuild was queued, not the built ConstraintSet;
     * that set is discarded.
     */
    fun updateBarcodeLayout(
        isOverseasMode: Boolean,
        isBarCodeVisible: Boolean,
        isQrCodeVisible: Boolean = true
    ): Boolean {
        val guideline = context.resources.getDimensionPixelSize(R.dimen.overseas_barcode_top_margin)
        val iconImage = binding.overseasBarcodeImage
        val iconImageLayoutParam =
            (iconImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The margin and wrap-content height below apply only when the barcode is shown
                // without QR. Every other combination gets margin 0 and height 0, which
                // ConstraintLayout treats as match-constraint. Example: barcode on and QR off
                // gives topMargin = overseas_barcode_top_margin.
                topMargin = if (isBarCodeVisible && isQrCodeVisible.not()) guideline else 0
                verticalWeight = -1f
            }
        // Assigning layoutParams back requests a new layout so the edited values take effect.
        iconImage.layoutParams = iconImageLayoutParam
        val contentLayout = binding.frameQrAndLogo
        val contentLayoutParam = (contentLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            height =
                if (isBarCodeVisible && isQrCodeVisible.not()) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            verticalWeight = -1f
        }
        contentLayout.layoutParams = contentLayoutParam
        // Constraint sets are updated once the motion layout has been laid out
        return binding.motionLayout.post {
            // Posting runs the rebuild from the motion layout's message queue after the current
            // pass, so the constraint sets are edited once the layout is in place.
            buildTabConstraintSet(isOverseasMode, isBarCodeVisible, isQrCodeVisible)
        }
    }

    /**
     * Edits two motion-layout constraint sets and writes each back with updateState. A set that
     * getConstraintSet returns as null is skipped. Returns tabLayoutSet, or null when that set is
     * absent.
     */
    private fun buildTabConstraintSet(
        isOverseasMode: Boolean,
        isBarCodeVisible: Boolean,
        isQrCodeVisible: Boolean
    ): ConstraintSet? {
        val resources = context.resources
        val barcodeTabSelectedWidth = resources.getDimensionPixelSize(R.dimen.barcode_tab_selected_width)
        val barcodeTabUnSelectedWidth = resources.getDimensionPixelSize(R.dimen.barcode_tab_unselected_width)

        val qrLeft = resources.getDimensionPixelSize(R.dimen.qr_left)
        val qrRight = resources.getDimensionPixelSize(R.dimen.qr_right)

        val menuTabLeftMargin = resources.getDimensionPixelSize(R.dimen.menu_tab_left_margin)

        val qrTabYMargin = resources.getDimensionPixelSize(R.dimen.qr_tab_y_margin)
        val barcodeTabYMargin = resources.getDimensionPixelSize(R.dimen.barcode_tab_y_margin)
        val menuTabRightMarginOpen = resources.getDimensionPixelSize(R.dimen.menu_tab_right_margin_open)

        val menuTabBottomMarginQrBarcodeOff = resources.getDimensionPixelSize(R.dimen.menu_tab_bottom_margin_qr_barcode_off)
        val menuTabBottomMarginQrBarcodeOn = resources.getDimensionPixelSize(R.dimen.menu_tab_bottom_margin_qr_barcode_on)

        val menuTabBottomMarginOpen = resources.getDimensionPixelSize(R.dimen.menu_tab_bottom_margin_open)
        val menuTabBottomMarginOverseas =
            resources.getDimensionPixelSize(R.dimen.menu_tab_bottom_margin_overseas)

        val menuTabRightMarginOverseas =
            resources.getDimensionPixelSize(R.dimen.menu_tab_right_margin_overseas)

        val menuTabRightMarginClose = resources.getDimensionPixelSize(R.dimen.menu_tab_right_margin_close)
        val menuTabBottomMarginClose = resources.getDimensionPixelSize(R.dimen.menu_tab_bottom_margin_close)

        val barcodeTabMarginHorizontal = resources.getDimensionPixelSize(R.dimen.barcode_tab_margin_horizontal)
        val qrTabMarginHorizontal = resources.getDimensionPixelSize(R.dimen.qr_tab_margin_horizontal)


        val basePadding = resources.getDimensionPixelSize(R.dimen.base_padding)

        // Visibility is sampled when the posted rebuild runs. A later change to tabViewContainer
        // does not re-run this; updateBarcodeLayout has to be called again.
        val barcodeTabMarginTopMaybeCardView = if (binding.tabViewContainer.visibility == View.VISIBLE) {
            resources.getDimensionPixelSize(R.dimen.barcode_tab_margin_top_with_tab_view)
        } else {
            resources.getDimensionPixelSize(R.dimen.barcode_tab_margin_top_without_tab_view)
        }

        // In barcode_tab_set, code_tab is a fixed square of the selected width only in domestic
        // mode with the barcode hidden. Otherwise width 0 leaves the width to the constraints, and
        // the height uses the unselected width.
        binding.motionLayout.getConstraintSet(R.id.barcode_tab_set)?.let { set ->
            set.constrainWidth(
                R.id.code_tab,
                if (!isBarCodeVisible && !isOverseasMode) {
                    barcodeTabSelectedWidth
                } else {
                    0
                }
            )
            set.constrainHeight(
                R.id.code_tab,
                if (!isBarCodeVisible && !isOverseasMode) { barcodeTabSelectedWidth } else { barcodeTabUnSelectedWidth }
            )
            set.setMargin(
                R.id.code_tab,
                ConstraintSet.TOP,
                basePadding
            )
            set.setMargin(
                R.id.code_tab,
                ConstraintSet.BOTTOM,
                basePadding
            )

            // Menu-tab side margins use the open values when the barcode is visible or in overseas
            // mode, else the horizontal barcode-tab margin if QR is visible, else 0. Example:
            // domestic, barcode off, QR on gives barcode_tab_margin_horizontal on start, top and
            // end.
            set.setMargin(
                R.id.menu_tab,
                ConstraintSet.START,
                if (isBarCodeVisible || isOverseasMode) {
                    menuTabBottomMarginOpen
                } else {
                    if(isQrCodeVisible) barcodeTabMarginHorizontal else 0
                }
            )
            set.setMargin(
                R.id.menu_tab,
                ConstraintSet.TOP,
                if (isBarCodeVisible || isOverseasMode) {
                    menuTabRightMarginOpen
                } else {
                    if(isQrCodeVisible) barcodeTabMarginHorizontal else 0
                }
            )
            set.setMargin(
                R.id.menu_tab,
                ConstraintSet.END,
                if (isBarCodeVisible || isOverseasMode) {
                    menuTabBottomMarginOpen
                } else {
                    if(isQrCodeVisible) barcodeTabMarginHorizontal else 0
                }
            )
            // With the barcode visible, the bottom margin depends only on QR: qrTabYMargin without
            // QR, the qr-barcode-on margin with it. With the barcode hidden, overseas plus QR
            // takes the qr-barcode-off margin before the plain QR case. Traced for the init call
            // (overseas, barcode on, QR on), the result is menu_tab_bottom_margin_qr_barcode_on.
            set.setMargin(
                R.id.menu_tab,
                ConstraintSet.BOTTOM,
                if (isBarCodeVisible) {
                    when {
                        !isQrCodeVisible -> qrTabYMargin
                        isQrCodeVisible -> menuTabBottomMarginQrBarcodeOn
                        else -> 0
                    }
                } else {
                    when {
                        isQrCodeVisible && isOverseasMode -> menuTabBottomMarginQrBarcodeOff
                        isQrCodeVisible -> barcodeTabMarginHorizontal
                        else -> 0
                    }
                }
            )
            // Writes the edited set back under the same id so the motion layout uses it.
            binding.motionLayout.updateState(R.id.barcode_tab_set, set)
        }

        val tabLayoutSet = binding.motionLayout.getConstraintSet(R.id.tab_layout_set)
        // tab_content height follows the country the mediator returns at this moment, not the
        // isOverseasMode argument.
        tabLayoutSet?.let { set ->
            set.constrainHeight(
                R.id.tab_content,
                if(payAppCountryMediator.refreshCountry().isDomestic) {
                    this.resources.getDimensionPixelSize(R.dimen.tab_content_size_domestic)
                } else {
                    this.resources.getDimensionPixelSize(R.dimen.tab_content_size_overseas)
                }
            )
            // code_tab is a qrLeft square only for domestic mode with the barcode hidden.
            // Otherwise width 0 is left to the constraints and the height is qrRight.
            set.constrainWidth(
                R.id.code_tab,
                if (!isBarCodeVisible && !isOverseasMode) {
                    qrLeft
                } else {
                    0
                }
            )
            set.constrainHeight(
                R.id.code_tab,
                if (!isBarCodeVisible && !isOverseasMode) {
                    qrLeft
                } else {
                    qrRight
                }
            )
            // Top and bottom margins are base_padding in overseas mode and the tab-view-dependent
            // margin otherwise.
            set.setMargin(
                R.id.code_tab,
                ConstraintSet.TOP,
                if (isOverseasMode) {
                    basePadding
                } else {
                    barcodeTabMarginTopMaybeCardView
                }
            )
            set.setMargin(
                R.id.code_tab,
                ConstraintSet.BOTTOM,
                if (isOverseasMode) {
                    basePadding
                } else {
                    barcodeTabMarginTopMaybeCardView
                }
            )

            // These menu-tab margins check the barcode first, then overseas mode, then QR, so a
            // visible barcode wins even in overseas mode. Example: overseas with barcode off gives
            // menuTabBottomMarginOverseas on start and end, menuTabRightMarginOverseas on top and
            // menuTabLeftMargin at the bottom.
            set.setMargin(
                R.id.menu_tab,
                ConstraintSet.START,
                if (isBarCodeVisible) {
                    menuTabRightMarginOpen
                } else if (isOverseasMode) {
                    menuTabBottomMarginOverseas
                } else {
                    if(isQrCodeVisible) qrTabMarginHorizontal else 0
                }
            )
            set.setMargin(
                R.id.menu_tab,
                ConstraintSet.TOP,
                if (isBarCodeVisible) {
                    menuTabRightMarginOpen
                } else if (isOverseasMode) {
                    menuTabRightMarginOverseas
                } else {
                    if(isQrCodeVisible) qrTabMarginHorizontal else 0
                }
            )
            set.setMargin(
                R.id.menu_tab,
                ConstraintSet.END,
                if (isBarCodeVisible) {
                    menuTabRightMarginOpen
                } else if (isOverseasMode) {
                    menuTabBottomMarginOverseas
                } else {
                    if(isQrCodeVisible) qrTabMarginHorizontal else 0
                }
            )
            set.setMargin(
                R.id.menu_tab,
                ConstraintSet.BOTTOM,
                if (isBarCodeVisible) {
                    barcodeTabYMargin
                } else if (isOverseasMode) {
                    menuTabLeftMargin
                } else {
                    if(isQrCodeVisible) qrTabMarginHorizontal else 0
                }
            )
            // The closed bottom margin applies to menu_container only for overseas mode with QR
            // visible and the barcode hidden. All other combinations take
            // menu_tab_right_margin_close.
            set.setMargin(
                R.id.menu_container,
                ConstraintSet.BOTTOM,
                if (isOverseasMode && isQrCodeVisible && !isBarCodeVisible) {
                    menuTabBottomMarginClose
                } else {
                    menuTabRightMarginClose
                }
            )
            binding.motionLayout.updateState(R.id.tab_layout_set, set)
        }
        // Returned to callers of buildTabConstraintSet. The post in updateBarcodeLayout ignores
        // it.
        return tabLayoutSet
    }
}
