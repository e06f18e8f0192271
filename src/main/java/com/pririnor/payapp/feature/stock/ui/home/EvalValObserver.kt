package com.pririnor.payapp.feature.stock.ui.home

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the stock home's lists show the holdings' evaluation values.
 */
@Singleton
class EvalValObserver @Inject constructor() {
    val visible = MutableStateFlow(true)
}
