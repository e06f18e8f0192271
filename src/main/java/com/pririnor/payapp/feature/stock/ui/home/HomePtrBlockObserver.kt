package com.pririnor.payapp.feature.stock.ui.home

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the stock home's pull-to-refresh may be used; screens over the home turn it off.
 */
@Singleton
class HomePtrBlockObserver @Inject constructor() {
    val ptrEnabled = MutableStateFlow(true)
}
