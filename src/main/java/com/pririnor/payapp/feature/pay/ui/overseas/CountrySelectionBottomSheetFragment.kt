/*
 * Shows the country list as a Compose bottom sheet and applies a tap in one of two ways, chosen by
 * the isDomestic argument. show creates the sheet with its arguments. onCreate seeds the list's
 * view model with the last country code once. Each tap goes through onCountrySelected, which
 * updates the list's view model, then either the parent fragment's CurrencyCalculatorViewModel or
 * the app-wide country mediator, and then dismisses the sheet.
 */
package com.pririnor.payapp.feature.pay.ui.overseas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.di.providers.PayAppCountryMediator
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.app.countrycode.PayAppCountryRefresher
import com.pririnor.payapp.common.app.event.UiReloadEventBus
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorRoute
import com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorViewModel
import com.pririnor.welritec.common.dialog.WelriTecBottomSheetType
import country.Country
import javax.inject.Inject
import overseas.CountrySelectionBottomSheetViewModel

/**
 * Country list of the overseas services. Opened from the currency calculator (isDomestic), a
 * choice changes the calculator's country; opened from the overseas payment card, it changes the
 * app's payment country.
 */
class CountrySelectionBottomSheetFragment : CountrySelectionBottomSheetFragmentBase() {
    @Inject
    lateinit var uiReloadEventBus: UiReloadEventBus

    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    @Inject
    lateinit var payAppCountryMediator: PayAppCountryMediator

    @Inject
    lateinit var appCommonPreferenceRepository: AppCommonPreferenceRepository

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    @Inject
    lateinit var payAppCountryRefresher: PayAppCountryRefresher

    private val viewModel: CountrySelectionBottomSheetViewModel by viewModels()

    /**
     * Read from the arguments on every access. show always sets them, so requireArguments does not
     * throw for a sheet created by show.
     */
    private val isDomestic: Boolean get() = requireArguments().getBoolean(ARG_IS_DOMESTIC)

    override val bottomSheetType: WelriTecBottomSheetType = WelriTecBottomSheetType.Wrap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation; after recreation the view model keeps the selection it
        // already has.
        if (savedInstanceState == null) {
            // Opens on the continent of the country in use; an empty code falls back to the mediator's.
            viewModel.selectCountry(requireArguments().getString(ARG_LAST_COUNTRY_CODE).orEmpty())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed together with the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CountrySelectionScreen(
                    isDomestic = isDomestic,
                    onClickClose = { dismissAllowingStateLoss() },
                    onClickCountry = { countryCode -> onCountrySelected(countryCode) },
                    viewModel = viewModel,
                )
            }
        }

    private fun onCountrySelected(countryCode: String) {
        // The list's own selection is updated first, whichever target then receives the choice.
        viewModel.selectCountry(countryCode)
        if (isDomestic) {
            // The calculator hosting this sheet fetches the rates of the chosen country.
            val calculatorViewModel: CurrencyCalculatorViewModel by viewModels(ownerProducer = { requireParentFragment() })
            calculatorViewModel.updateCountry(countryCode, CurrencyCalculatorRoute.Success)
        } else {
            // Country.from turns the code into a Country for the mediator, while the calculator
            // branch receives the raw code.
            payAppCountryMediator.setCountry(Country.from(countryCode))
        }
        // dismissAllowingStateLoss closes the sheet even after the host has saved its state, where
        // dismiss would throw.
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "CountrySelectionBottomSheetFragment"
        private const val ARG_IS_DOMESTIC = "isDomestic"
        private const val ARG_LAST_COUNTRY_CODE = "lastCountryCode"
        private const val ARG_IS_ASIA_OR_EUROPE = "isAsiaOrEurope"

        fun show(
            fragmentManager: FragmentManager,
            isDomestic: Boolean = false,
            lastCountryCode: String = "",
            isAsiaOrEurope: Boolean = false,
        ) {
            // A call made while a fragment with TAG is already added is ignored, so a quick double
            // tap opens only one sheet.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            CountrySelectionBottomSheetFragment().apply {
                arguments = bundleOf(
                    ARG_IS_DOMESTIC to isDomestic,
                    ARG_LAST_COUNTRY_CODE to lastCountryCode,
                    ARG_IS_ASIA_OR_EUROPE to isAsiaOrEurope,
                )
            }.show(fragmentManager, TAG)
        }
    }
}
