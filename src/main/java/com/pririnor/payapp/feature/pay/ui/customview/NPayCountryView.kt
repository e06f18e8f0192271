/*
 * Shows a country's flag and name, or only the right image when the current payment configuration
 * does not know the country. setCountryText reads a snapshot of the configuration from the
 * injected in-memory repository. It takes the special-country entry from the map, or searches the
 * grouped list by country code. It then loads the flag into the left image through Coil's
 * singleton loader. Every path sets the visibility of both the content layout and the right image,
 * so the view follows the last country passed in.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.R
import country.Country
import app.pay.binding.PayImageBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NPayCountryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : NPayBaseView(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = PayImageBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    fun setCountryText(payAppCountry: Country) {
        // Only the current value is read, so later configuration changes reach the view only on
        // another call.
        val configurations = paymentInMemoryRepository.configurationsFlow.value
        if (payAppCountry.isSpecial) {
            // When the map has no special entry, no image is requested, but the content and the
            // special label are still shown.
            configurations.supportedAllCountriesMap[Country.Special.countryCode]?.apply {
                val countryIcon = binding.leftImage
                val imageLoader = SingletonImageLoader.get(countryIcon.context)
                val requestBuilder = ImageRequest.Builder(countryIcon.context).data(flagImageUrl).target(countryIcon)
                requestBuilder.placeholder(R.drawable.default_country_icon)
                imageLoader.enqueue(requestBuilder.build())
            }

            binding.layoutContent.visibility = VISIBLE
            binding.rightImage.visibility = GONE

            binding.labelText.setText(R.string.specialCountryName)
            return
        }

        // Groups are flattened in list order, and the first country with a matching code wins.
        var findCountry = configurations.supportedAllCountriesList
            .flatMap { it.countries }
            .find { it.countryCode == payAppCountry.countryCode }
        findCountry?.apply {
            binding.layoutContent.visibility = VISIBLE
            binding.rightImage.visibility = GONE

            val countryIcon = binding.leftImage
            val imageLoader = SingletonImageLoader.get(countryIcon.context)
            val requestBuilder = ImageRequest.Builder(countryIcon.context).data(flagImageUrl).target(countryIcon)
            requestBuilder.placeholder(R.drawable.default_country_icon)
            imageLoader.enqueue(requestBuilder.build())
            binding.labelText.setText(countryName)
            return
        }

        binding.layoutContent.visibility = GONE
        binding.rightImage.visibility = VISIBLE
    }
}
