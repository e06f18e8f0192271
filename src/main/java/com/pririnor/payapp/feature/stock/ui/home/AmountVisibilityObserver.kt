package com.pririnor.payapp.feature.stock.ui.home

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the stock home's lists show the user's amounts; the switch on the "my" tab sets it.
 */
@Singleton
class AmountVisibilityObserver @Inject constructor() {
    val visible = MutableStateFlow(true)
}
