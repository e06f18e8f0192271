/*
 * Builds the calculator's starting data once, from the arguments and the in-memory configurations,
 * and hands it to CurrencyCalculatorViewModel. It then shows CurrencyCalculatorScreen in a
 * ComposeView. show puts the country code and the estimated currency info into the arguments, and
 * createCalculatingInfo reads them back and looks up both the foreign country and the domestic one
 * in supportedAllCountriesMap.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.feature.pay.core.domain.entity.CurrencyCalculatingInfo
import com.pririnor.payapp.feature.pay.core.domain.entity.EstimatedCurrencyInfo
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.compose.CurrencyCalculatorScreen
import com.pririnor.welritec.common.dialog.WelriTecBottomSheetType
import country.Country
import javax.inject.Inject

/**
 * Bottom sheet hosting the currency calculator for the selected overseas country. The rate shown
 * on opening comes from the arguments; the flag images and the won currency name from the stored
 * overseas configurations.
 */
class CurrencyCalculatorBottomSheetDialogFragment : CurrencyCalculatorBottomSheetDialogFragmentBase() {
    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    private val viewModel: CurrencyCalculatorViewModel by viewModels()

    override val bottomSheetType: WelriTecBottomSheetType = WelriTecBottomSheetType.Wrap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated sheet keeps the state of its view model.
        if (savedInstanceState == null) {
            // onCreate runs before onCreateView, so the view model already holds this info when
            // the screen is first composed.
            viewModel.applyCalculatingInfo(createCalculatingInfo())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The screen gets the child fragment manager, so sheets it shows there have this
                // fragment as their parent. The country sheet's requireParentFragment lookup of
                // CurrencyCalculatorViewModel relies on this.
                CurrencyCalculatorScreen(
                    fragmentManager = childFragmentManager,
                    model = viewModel,
                    onClose = { dismissAllowingStateLoss() },
                )
            }
        }

    private fun createCalculatingInfo(): CurrencyCalculatingInfo {
        val args = requireArguments()
        // The configurations are read once, from the flow's current value. A code missing from the
        // map gives null, and the flag URLs and currency name then fall back to empty strings.
        val countries = paymentInMemoryRepository.configurationsFlow.value.supportedAllCountriesMap
        val foreignCountry = countries[args.getString(ARG_COUNTRY_CODE)]
        // The domestic entry supplies both the won currency name and the domestic flag image.
        val korea = countries[Country.Domestic.countryCode]
        return CurrencyCalculatingInfo(
            estimatedCurrencyInfo = args.getSerializable(ARG_ESTIMATED_CURRENCY_INFO) as? EstimatedCurrencyInfo
                ?: EstimatedCurrencyInfo.EMPTY,
            krwCurrencyName = korea?.currencyName.orEmpty(),
            foreignRoundFlagImageUrl = foreignCountry?.roundedFlagImageUrl.orEmpty(),
            koreaRoundFlagImageUrl = korea?.roundedFlagImageUrl.orEmpty(),
        )
    }

    companion object {
        const val TAG = "CurrencyCalculatorBottomSheetDialogFragment"
        private const val ARG_COUNTRY_CODE = "countryCode"
        private const val ARG_ESTIMATED_CURRENCY_INFO = "estimatedCurrencyInfo"

        fun show(
            parentFragmentManager: FragmentManager,
            selectedCountry: Country,
            estimatedCurrencyInfo: EstimatedCurrencyInfo,
        ) {
            // A call made while a fragment with TAG is already added is ignored, so only one
            // calculator sheet opens.
            if (parentFragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            CurrencyCalculatorBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    ARG_COUNTRY_CODE to selectedCountry.countryCode,
                    ARG_ESTIMATED_CURRENCY_INFO to estimatedCurrencyInfo,
                )
            }.show(parentFragmentManager, TAG)
        }
    }
}
