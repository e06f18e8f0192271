/*
 * Keeps the real-estate screen's third-party agreement status in a StateFlow that starts as a
 * loading Empty. checkThirdPartyAgreement fetches the agreement in viewModelScope and publishes
 * Success or Fail, unless a Success with agreed already holds. setLoadingState puts the state back
 * to Empty, so the next check fetches again. The home URL is read from the injected links object
 * on each access, and doApiTesting only logs two other use-case responses.
 */
package com.pririnor.payapp.feature.realestate.ui

import agreement.ThirdPartyAgreementInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.member.domain.usecase.GetThirdPartyAgreementUseCase
import com.pririnor.payapp.feature.realestate.core.domain.usecase.GetBannersUseCase
import com.pririnor.payapp.feature.realestate.core.domain.usecase.GetMyPageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.realestate.RealEstateLinks
import javax.inject.Inject

@HiltViewModel
class RealEstateViewModel @Inject constructor(
    private val realEstateWebpageRouter: RealEstateLinks,
    private val getThirdPartyAgreementUseCase: GetThirdPartyAgreementUseCase,
    private val getMyPageUseCase: GetMyPageUseCase,
    private val getBannersUseCase: GetBannersUseCase
) : ViewModel() {

    private val defaultAgreementInfo = ThirdPartyAgreementInfo(
        true,
        null
    )
    // 상태 정보
    private val mutableState: MutableStateFlow<RealEstateBffResult<ThirdPartyAgreementInfo>> =
        MutableStateFlow(RealEstateBffResult.Empty(true))
    /**
     * The read-only view for observers; only this class writes through mutableState.
     */
    val state: StateFlow<RealEstateBffResult<ThirdPartyAgreementInfo>> =
        mutableState.asStateFlow()

    /**
     * Computed on every read rather than cached, so it follows whatever the links object returns
     * at that moment.
     */
    val webpageUrl: String
        get() {
            // url 조합하는 로직이 있을 경우 수정
            return realEstateWebpageRouter.getHomeUrl()
        }

    /**
     * A fetch runs when the held state is Empty, Fail, or Success with agreed false; only an
     * agreed Success is kept as it is.
     */
    fun checkThirdPartyAgreement() = viewModelScope.launch {
        val pastResult = state.value
        if (pastResult !is RealEstateBffResult.Success
            || !pastResult.data.agreed
        ) {
            // Any exception from the use case is caught here and becomes a Fail state instead of
            // escaping the coroutine.
            runCatching {
                val agreementInfo = getThirdPartyAgreementUseCase.execute()
                Logger.info("ThirdPartyAgreementInfo(RealEstate) = $agreementInfo")
                // tryEmit on a MutableStateFlow does not suspend and always succeeds, replacing
                // the held value.
                mutableState.tryEmit(RealEstateBffResult.Success(agreementInfo))
            }.onFailure { throwable ->
                Logger.warn("Failed to get check third-party agreement info. $throwable")
                mutableState.tryEmit(RealEstateBffResult.Fail(throwable))
            }
        } else {
            Logger.debug("ThirdPartyAgreementInfo(RealEstate) is already fetched.")
            mutableState.tryEmit(state.value)
        }
    }

    /**
     * The calls run one after the other, so if the first throws, the second is skipped; the state
     * is never changed.
     */
    fun doApiTesting() = viewModelScope.launch {
        runCatching {
            val myPageResponse = getMyPageUseCase.execute()
            val bannersResponse = getBannersUseCase.execute()
            Logger.debug("ApiTesting\nMyPageResponse = $myPageResponse\nBannersResponse = $bannersResponse")
        }.onFailure { throwable: Throwable ->
            Logger.warn("Failed to get my page. $throwable")
        }
    }

    /**
     * After this, the state is no longer Success, so the next checkThirdPartyAgreement call
     * fetches again.
     */
    fun setLoadingState() {
        mutableState.tryEmit(RealEstateBffResult.Empty(true))
    }
}
