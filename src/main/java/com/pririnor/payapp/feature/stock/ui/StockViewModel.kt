/*
 * Holds the third-party agreement check for the stock screen as a StateFlow that the UI observes.
 * The state moves from Empty to Success or Fail after a fetch, and back to Empty on reset. The
 * view model also hands out the stock web page URL from the injected provider.
 */
package com.pririnor.payapp.feature.stock.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.member.domain.usecase.GetThirdPartyAgreementUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.stock.url.StockWebUrlProvider
import agreement.ThirdPartyAgreementInfo

@HiltViewModel
class StockViewModel @Inject constructor(
    private val stockWebpageRouter: StockWebUrlProvider,
    private val getThirdPartyAgreementUseCase: GetThirdPartyAgreementUseCase,
) : ViewModel() {
    /**
     * Starts as Empty with its default flags, so isLoading is true and isReload is false.
     */
    private val mutableState = MutableStateFlow<StockBffResult<ThirdPartyAgreementInfo>>(StockBffResult.Empty())
    val uiState: StateFlow<StockBffResult<ThirdPartyAgreementInfo>> = mutableState.asStateFlow()

    fun getStockWebpageUrl(): String = stockWebpageRouter.getStockWebUrl()

    /**
     * A fetch is skipped only when a Success already holds agreed true. An unagreed Success or a
     * Fail fetches again on the next call.
     */
    fun checkThirdPartyAgreement() = viewModelScope.launch {
        // Skip to get third-party agreement info. if it has been already fetched.
        if ((uiState.value as? StockBffResult.Success)?.data?.agreed == true) {
            Logger.debug("ThirdPartyAgreementInfo(RealEstate) is already fetched.")
            mutableState.tryEmit(uiState.value)
            return@launch
        }

        runCatching {
            val agreementInfo = getThirdPartyAgreementUseCase.execute()
            Logger.info("ThirdPartyAgreementInfo(RealEstate) = $agreementInfo")
            mutableState.tryEmit(StockBffResult.Success(agreementInfo))
        }.onFailure {
            Logger.warn("Failed to get check third-party agreement info. $it")
            mutableState.tryEmit(StockBffResult.Fail(it))
        }
    }

    fun resetState() {
        mutableState.tryEmit(StockBffResult.Empty())
    }
}
