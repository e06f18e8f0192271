/*
 * Runs a two-sided currency calculator that holds a foreign amount and a KRW amount and converts
 * each into the other with the ratios in the loaded estimated currency info. Choosing a country
 * launches a rate request, and a successful reply replaces the whole calculator state and sets the
 * Success route. A failed reply sets a NetworkError or ApiError route instead. Each key press goes
 * through applyKey, which strips formatting, checks the digit caps in CurrencyCalculatorLimits,
 * and returns a new formatted string plus a raw BigDecimal, or null when the key is rejected. The
 * input mode picks which side is edited and which side is recomputed, and amountEdited and
 * currencyRequestId carry state across calls.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pririnor.payapp.common.extension.formatBigDecimal
import com.pririnor.payapp.core.network.exception.NetworkUnavailableException
import com.pririnor.payapp.feature.pay.core.domain.entity.CurrencyCalculatingInfo
import com.pririnor.payapp.feature.pay.core.domain.entity.OverseasContinent
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetEstimatedCurrencyUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.compose.CurrencyCalculatorInputMode

import country.Country

import dagger.hilt.android.lifecycle.HiltViewModel

import app.payment.model.OverseasSupportedCountry

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Country configurations come from the in-memory payment repository, and rate quotes come from the
 * use case.
 */
@HiltViewModel
class CurrencyCalculatorViewModel @Inject constructor(
    private val paymentRepository: PaymentInMemoryRepository,
    private val estimatedCurrencyUseCase: GetEstimatedCurrencyUseCase,
) : ViewModel() {

    /**
     * Is replaced wholesale by applyCalculatingInfo and copied one field at a time by
     * updateForeignAmount and updateKrwAmount, so the info and the untouched side survive each key
     * press.
     */
    private val _calculatorFlow: MutableStateFlow<CalculatorUiState> =
        MutableStateFlow(CalculatorUiState.EMPTY)
    val calculatorFlow: StateFlow<CalculatorUiState> = _calculatorFlow.asStateFlow()
    /**
     * Starts at Init, is set at once by updateCountry, and is later overwritten by Success or an
     * error route when a reply arrives.
     */
    private val _navRouteFlow: MutableStateFlow<CurrencyCalculatorRoute> =
        MutableStateFlow(CurrencyCalculatorRoute.Init)
    val navRouteFlow: StateFlow<CurrencyCalculatorRoute> = _navRouteFlow.asStateFlow()
    /**
     * Is reset to FOREIGN after every successful rate load.
     */
    private val _inputModeFlow: MutableStateFlow<CurrencyCalculatorInputMode> =
        MutableStateFlow(CurrencyCalculatorInputMode.FOREIGN)
    val inputModeFlow: StateFlow<CurrencyCalculatorInputMode> = _inputModeFlow.asStateFlow()
    val inputMode: CurrencyCalculatorInputMode get() = _inputModeFlow.value
    /**
     * Is false right after a rate load and becomes true after the first key press, whether or not
     * that key was accepted.
     */
    private val amountEdited = MutableStateFlow(false)
    /**
     * Each launched request takes the next value, and a reply only applies if its value is still
     * the latest.
     */
    private var currencyRequestId = 0

    // Korea itself is never offered as a calculation target.
    fun findSupportedCountry(
        countryCode: String,
    ) = paymentRepository.configurationsFlow.value.supportedAllCountriesMap[countryCode]
        ?.takeIf { it.supportsFxInquiry }
        ?.takeUnless { countryCode == Country.Domestic.countryCode }

    /**
     * An unknown country code yields a null continent, which falls through to false.
     */
    fun isAsiaOrEurope(
        countryCode: String,
    ): Boolean =
        when (
            paymentRepository.configurationsFlow.value.supportedAllCountriesMap[countryCode]?.continent
        ) {
            OverseasContinent.ASIA,
            OverseasContinent.EUROPE,
            -> true

            else -> false
        }

    /**
     * Puts the cursor after the last character so the field keeps its caret at the end after each
     * rewrite.
     */
    private fun toTextFieldValue(
        text: String,
    ): TextFieldValue = TextFieldValue(
        text = text,
        selection = TextRange(text.length),
    )

    /**
     * For example, in FOREIGN mode with "12" shown and key "5", the raw amount becomes 125. With
     * foreignToKrwRatio 1350.5 that gives 168812.5, which HALF_UP turns into 168813 for the KRW
     * side.
     */
    fun onKeyPressed(
        keyVal: String,
    ) {
        // Until the user has typed, input starts from zero instead of the displayed amount.
        val edited: Boolean = amountEdited.value
        when (inputMode) {
            CurrencyCalculatorInputMode.FOREIGN -> {
                val currentFormatted = if (edited) {
                    _calculatorFlow.value.foreignAmount.text
                } else {
                    "0"
                }
                val result = applyKey(currentFormatted, keyVal)
                updateForeignAmount(result.formattedAmount)
                val info = _calculatorFlow.value.info.estimatedCurrencyInfo
                // A null raw amount means the key was rejected, so the other side keeps its old
                // text. KRW results are rounded to whole units.
                result.rawAmount
                    ?.multiply(info.foreignToKrwRatio)
                    ?.setScale(0, RoundingMode.HALF_UP)
                    ?.let { krwAmount ->
                        updateKrwAmount(krwAmount.formatBigDecimal())
                    }
            }

            CurrencyCalculatorInputMode.KOREA -> {
                val currentFormatted = if (edited) {
                    _calculatorFlow.value.krwAmount.text
                } else {
                    "0"
                }
                val result = applyKey(currentFormatted, keyVal)
                updateKrwAmount(result.formattedAmount)
                val info = _calculatorFlow.value.info.estimatedCurrencyInfo
                // The foreign result is not rescaled here, so its precision is whatever the
                // multiplication yields, passed to formatBigDecimal.
                result.rawAmount
                    ?.multiply(info.krwToForeignRatio)
                    ?.let { foreignAmount ->
                        updateForeignAmount(foreignAmount.formatBigDecimal())
                    }
            }
        }
        amountEdited.value = true
    }

    fun setInputMode(mode: CurrencyCalculatorInputMode) {
        _inputModeFlow.value = mode
    }

    /**
     * The route is switched before any request starts. Codes that are unsupported, not FX-enabled,
     * or domestic change only the route.
     */
    fun updateCountry(
        lastCountryCode: String,
        nextNavRoute: CurrencyCalculatorRoute,
    ) {
        _navRouteFlow.value = nextNavRoute
        findSupportedCountry(lastCountryCode)?.let {
            updateCurrencyByCountryChanged(it)
        }
    }

    /**
     * Returns the launched Job. If country A takes id 1 and country B then takes id 2, a late
     * reply for A fails the id check and is dropped, on both the success and the failure path.
     */
    fun updateCurrencyByCountryChanged(
        overseasSupportedCountry: OverseasSupportedCountry,
    ) = viewModelScope.launch {
        val requestId = ++currencyRequestId
        val countryCode = overseasSupportedCountry.countryCode
        val currencyName = overseasSupportedCountry.currencyName
        // A null reply is turned into an error here, so it ends up on the ApiError path below.
        runCatching {
            val info = requestEstimatedCurrency(
                countryCode = countryCode,
                currency = currencyName,
            ) ?: error("no estimated currency for $countryCode")
            // A newer country selection supersedes this reply.
            if (requestId != currencyRequestId) return@launch
            // Only the rate info and the foreign flag come from the reply; the KRW currency name
            // and the Korean flag are carried over from the current state.
            applyCalculatingInfo(
                CurrencyCalculatingInfo(
                    info,
                    _calculatorFlow.value.info.krwCurrencyName,
                    overseasSupportedCountry.roundedFlagImageUrl,
                    _calculatorFlow.value.info.koreaRoundFlagImageUrl,
                )
            )
            // Resetting both means the next key press starts from "0" on the foreign side instead
            // of editing the default amounts.
            _inputModeFlow.value = CurrencyCalculatorInputMode.FOREIGN
            amountEdited.value = false
        }.onFailure { error ->
            if (requestId != currencyRequestId) return@onFailure
            // Only NetworkUnavailableException maps to NetworkError; any other failure, including
            // a missing reply, maps to ApiError. Both routes carry the country code.
            _navRouteFlow.value = if (error is NetworkUnavailableException) {
                CurrencyCalculatorRoute.NetworkError(countryCode)
            } else {
                CurrencyCalculatorRoute.ApiError(countryCode)
            }
        }
    }

    private suspend fun requestEstimatedCurrency(
        countryCode: String,
        currency: String,
    ) = estimatedCurrencyUseCase.execute(
        GetEstimatedCurrencyUseCase.Param(
            countryCode,
            currency,
        )
    )

    /**
     * The first display pairs the basis amount on the foreign side with the selling rate on the
     * KRW side. Because amountEdited is not touched here, the first key typed after a successful
     * country load starts from zero.
     */
    fun applyCalculatingInfo(
        info: CurrencyCalculatingInfo,
    ) {
        _calculatorFlow.value = CalculatorUiState(
            info = info,
            foreignAmount = toTextFieldValue(info.estimatedCurrencyInfo.currentBasis.formatBigDecimal()),
            krwAmount = toTextFieldValue(info.estimatedCurrencyInfo.ttSellingRate.formatBigDecimal()),
        )
        // Clears any earlier NetworkError or ApiError route once new rates are in place.
        _navRouteFlow.value = CurrencyCalculatorRoute.Success
    }

    /**
     * Rewrites only the foreign text and keeps info and the KRW amount.
     */
    private fun updateForeignAmount(
        amount: String,
    ) {
        val previousState = _calculatorFlow.value
        _calculatorFlow.value = previousState.copy(
            foreignAmount = toTextFieldValue(amount),
        )
    }

    /**
     * Rewrites only the KRW text and keeps info and the foreign amount.
     */
    private fun updateKrwAmount(
        amount: String,
    ) {
        val previousState = _calculatorFlow.value
        _calculatorFlow.value = previousState.copy(
            krwAmount = toTextFieldValue(amount),
        )
    }

    /**
     * A rejected digit keeps the formatted text and returns a null raw amount. An accepted digit
     * is appended to the raw text and parsed, so "0" plus "7" parses as 7 and loses the leading
     * zero, while "12.3" plus "4" gives 12.34, which is reformatted.
     */
    private fun applyDigit(
        currentFormattedAmount: String,
        currentRawAmount: String,
        integerPartSize: Int,
        fractionalPartSize: Int,
        hasFractionalPart: Boolean,
        keyVal: String,
    ): AmountResult {
        if (!canAddDigit(integerPartSize, fractionalPartSize, hasFractionalPart)) {
            return AmountResult(
                formattedAmount = currentFormattedAmount,
                rawAmount = null,
            )
        }

        val rawAmount = BigDecimal(currentRawAmount + keyVal)
        return AmountResult(
            formattedAmount = rawAmount.formatBigDecimal(),
            rawAmount = rawAmount,
        )
    }

    /**
     * After a decimal point the zero is appended to the text as typed, so "1.5" becomes "1.50" and
     * the zero stays visible. Without a point the value is reparsed, so "0" plus "0" is still 0.
     */
    private fun applyZero(
        currentFormattedAmount: String,
        currentRawAmount: String,
        integerPartSize: Int,
        fractionalPartSize: Int,
        hasFractionalPart: Boolean,
    ): AmountResult {
        if (!canAddDigit(integerPartSize, fractionalPartSize, hasFractionalPart)) {
            return AmountResult(
                formattedAmount = currentFormattedAmount,
                rawAmount = null,
            )
        }

        val rawAmount = BigDecimal(currentRawAmount + "0")
        return if (currentRawAmount.contains('.')) {
            AmountResult(
                formattedAmount = "${currentFormattedAmount}0",
                rawAmount = rawAmount,
            )
        } else {
            AmountResult(
                formattedAmount = rawAmount.formatBigDecimal(),
                rawAmount = rawAmount,
            )
        }
    }

    /**
     * Rejected if the text already shows a point or the integer part is past the cap. Otherwise
     * "12" becomes "12." and the raw value stays 12, so the other side is recomputed unchanged.
     */
    private fun appendDecimalPoint(
        integerPartSize: Int,
        hasFractionalPart: Boolean,
        currentFormattedAmount: String,
        currentRawAmount: String,
    ): AmountResult {
        if (currentFormattedAmount.contains('.') || !canAddDecimalPoint(integerPartSize, hasFractionalPart)) {
            return AmountResult(
                formattedAmount = currentFormattedAmount,
                rawAmount = null,
            )
        }

        return AmountResult(
            formattedAmount = "$currentFormattedAmount.",
            rawAmount = BigDecimal(currentRawAmount),
        )
    }

    /**
     * Sizes are taken from the stripped text. For raw "123.4", the point index is 3, so the
     * integer part is 3 digits and the fraction part is 1. Any key other than ".", "0" or "DEL" is
     * handled as a digit.
     */
    private fun applyKey(
        currentFormattedAmount: String,
        keyVal: String,
    ): AmountResult {
        val currentRawAmount = currentFormattedAmount.stripFormatting()
        val currentIntegerSize = currentRawAmount.length
        val hasFractionalPart = currentRawAmount.contains('.')
        val decimalPointIndex = currentRawAmount.indexOf('.')
        val integerPartSize = if (hasFractionalPart) decimalPointIndex else currentIntegerSize
        val fractionalPartSize = if (hasFractionalPart) currentRawAmount.length - decimalPointIndex - 1 else 0

        return when (keyVal) {
            "." -> appendDecimalPoint(
                integerPartSize = integerPartSize,
                hasFractionalPart = hasFractionalPart,
                currentFormattedAmount = currentFormattedAmount,
                currentRawAmount = currentRawAmount,
            )

            "0" -> applyZero(
                currentFormattedAmount = currentFormattedAmount,
                currentRawAmount = currentRawAmount,
                integerPartSize = integerPartSize,
                fractionalPartSize = fractionalPartSize,
                hasFractionalPart = hasFractionalPart,
            )

            "DEL" -> applyBackspace(
                currentFormattedAmount = currentFormattedAmount,
                currentRawAmount = currentRawAmount,
            )

            else -> applyDigit(
                currentFormattedAmount = currentFormattedAmount,
                currentRawAmount = currentRawAmount,
                integerPartSize = integerPartSize,
                fractionalPartSize = fractionalPartSize,
                hasFractionalPart = hasFractionalPart,
                keyVal = keyVal,
            )
        }
    }

    /**
     * There is no length check, so an empty or one-digit value falls back to 0. Integer text is
     * reparsed, so "125" becomes 12. Text with a point simply loses its last character, so "12.5"
     * becomes "12." with a raw value of 12.
     */
    private fun applyBackspace(
        currentFormattedAmount: String,
        currentRawAmount: String,
    ): AmountResult {
        val newRawAmount = currentRawAmount
            .dropLast(1)
            .ifEmpty { "0" }
            .let { BigDecimal(it) }
        return if (currentRawAmount.contains('.')) {
            AmountResult(
                formattedAmount = currentFormattedAmount.dropLast(1),
                rawAmount = newRawAmount,
            )
        } else {
            AmountResult(
                formattedAmount = newRawAmount.formatBigDecimal(),
                rawAmount = newRawAmount,
            )
        }
    }

    /**
     * Without a point, a digit is accepted only below 12 integer digits. With a point, it is
     * accepted while the integer part is at most 12 and the fraction part has fewer than 2 digits.
     * So a 12-digit amount takes no more integer digits, but can still take "." and then two
     * decimals.
     */
    private fun canAddDigit(
        integerPartSize: Int,
        fractionalPartSize: Int,
        hasFractionalPart: Boolean,
    ): Boolean =
        (!hasFractionalPart && integerPartSize < CurrencyCalculatorLimits.maxIntegerDigits) ||
            (hasFractionalPart &&
                integerPartSize <= CurrencyCalculatorLimits.maxIntegerDigits &&
                fractionalPartSize < CurrencyCalculatorLimits.maxFractionDigits)

    /**
     * Allows the point right at the 12-digit cap, which is why canAddDigit accepts an integer part
     * equal to the cap once a fraction exists.
     */
    private fun canAddDecimalPoint(
        integerPartSize: Int,
        hasFractionalPart: Boolean,
    ): Boolean = !hasFractionalPart && integerPartSize <= CurrencyCalculatorLimits.maxIntegerDigits

    /**
     * Keeps only digits and the point, removing any other characters in the displayed text before
     * the sizes are measured and the value is parsed.
     */
    private fun String.stripFormatting(): String = filter { it.isDigit() || it == '.' }
}
