package com.pririnor.payapp.feature.stock.ui.home

import com.pririnor.payapp.feature.stock.ui.home.recent.HomeRefreshEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The stock home's pull-to-refresh: true is sent when the user asks to refresh, for the tabs to
 * reload.
 */
@Singleton
class HomeRefreshObserver @Inject constructor() {
    val flow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** The refresh requests with their reason. */
    val refreshEvents = MutableSharedFlow<HomeRefreshEvent>(extraBufferCapacity = 1)

    /** Whether the home shows its refreshing state. */
    val refreshing = MutableStateFlow(false)
}
