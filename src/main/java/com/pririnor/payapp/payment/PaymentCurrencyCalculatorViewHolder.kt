/*
 * Shows an exchange-rate row in the payment list and opens a currency calculator sheet when it is
 * tapped. updateCurrencyInfo reads the resolved country and the country map from the in-memory
 * configuration, then picks one of three layouts: a blank placeholder while a foreign country's
 * rate is still the initial value, a filled row with flags, currency names and rate, or a hidden
 * container. The click handler reads the view model's estimate at tap time, so the holder keeps no
 * copy of it.
 */
package com.pririnor.payapp.payment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.Analytics
import coil3.load
import coil3.request.crossfade
import coil3.request.placeholder
import com.pririnor.payapp.R
import com.pririnor.payapp.common.extension.formatBigDecimal
import com.pririnor.payapp.common.extension.setThrottledClickListener
import com.pririnor.payapp.feature.pay.core.domain.entity.EstimatedCurrencyInfo
import com.pririnor.payapp.feature.pay.ui.PaymentDependencies
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorBottomSheetDialogFragment
import country.Country
import paybinding.PayItemCurrencyCalcInfoBinding
import java.math.RoundingMode

class PaymentCurrencyCalculatorViewHolder(
    currentFragment: Fragment,
    private val binding: PayItemCurrencyCalcInfoBinding,
    private val paymentDependencies: PaymentDependencies,
    private val paymentViewModel: PaymentViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // A 500 ms throttle interval is passed. The sheet gets the flow's current value, which may
        // differ from the info last rendered by updateCurrencyInfo.
        binding.root.setThrottledClickListener({
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/exchange.rate")
            CurrencyCalculatorBottomSheetDialogFragment.show(
                parentFragmentManager = currentFragment.childFragmentManager,
                selectedCountry = paymentDependencies.payAppCountryMediator.getResolvedCountry(),
                estimatedCurrencyInfo = paymentViewModel.estimatedCurrencyFlow.value
            )
        }, 500L)
    }

    fun updateCurrencyInfo(currencyInfo: EstimatedCurrencyInfo) {
        val currentCountry = paymentDependencies.payAppCountryMediator.getResolvedCountry()
        val overseasConfig  =
            paymentDependencies.paymentInMemoryRepository.configurationsFlow.value
        // The base is the resolved country's entry and the target is the domestic country's entry.
        // Either is null when the map lacks that code, which sends a non-initial update to the
        // hidden branch.
        val baseCountry = overseasConfig.supportedAllCountriesMap[currentCountry.countryCode]
        val targetCountry = overseasConfig.supportedAllCountriesMap[Country.Domestic.countryCode]

        // INITIAL is checked before the other cases, so a foreign country still waiting for its
        // rate keeps the container visible with cleared flags and text. Without this, it would be
        // hidden or filled with initial values.
        if (currencyInfo == EstimatedCurrencyInfo.INITIAL && currentCountry.isDomestic.not()) {
            // 해외 국가지만 환율 정보가 아직 초기값인 경우
            binding.currencyCalculatorContainer.visibility = View.VISIBLE
            // Loading null clears any flag left over from an earlier bind of this row.
            binding.foreignCurrencyFlag.load(null)
            binding.koreaCurrencyFlag.load(null)
            binding.subtitle.text = ""
            binding.label.text = ""
            binding.title.text = ""
            binding.amount.text = ""
            // The calculator affordance is hidden until real rate data arrives.
            binding.openCalculator.visibility = View.GONE
        } else if (currencyInfo != EstimatedCurrencyInfo.EMPTY
            && currentCountry.isDomestic.not()
            && baseCountry != null
            && targetCountry != null) {
            // 하나라도 빠지면 표시하지 않음
            binding.currencyCalculatorContainer.visibility = View.VISIBLE
            binding.foreignCurrencyFlag.load(baseCountry.flagImageUrl) {
                crossfade(true)
                placeholder(R.drawable.flag_placeholder)
            }
            binding.koreaCurrencyFlag.load(targetCountry.flagImageUrl) {
                crossfade(true)
                placeholder(R.drawable.flag_placeholder)
            }
            binding.subtitle.text = baseCountry.currencyName
            binding.label.text = targetCountry.currencyName
            // The basis amount is shown as given, while the rate below is rounded.
            binding.title.text = currencyInfo.currentBasis.formatBigDecimal()
            // The rate is rounded half-up to two places and then trailing zeros are dropped. For
            // example, 9.125 becomes 9.13, and 9.104 becomes 9.10 and then 9.1.
            binding.amount.text = currencyInfo.ttSellingRate
                .setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().formatBigDecimal()
            binding.openCalculator.visibility = View.VISIBLE
        } else {
            // This branch covers a domestic country, EMPTY info, or a missing base or target
            // entry. Only the container is hidden; the inner views keep their last values.
            binding.currencyCalculatorContainer.visibility = View.GONE
        }
    }
}
