package com.pririnor.payapp.feature.stock.ui.home

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the stock home's onboarding may still show; false asks a shown onboarding to close.
 */
@Singleton
class OnBoardingStateObserver @Inject constructor() {
    val shouldShowOnBoarding = MutableStateFlow(true)
}
