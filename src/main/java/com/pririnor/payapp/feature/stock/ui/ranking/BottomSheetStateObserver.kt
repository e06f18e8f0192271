package com.pririnor.payapp.feature.stock.ui.ranking

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Relays the stock home sheet's state (BottomSheetBehavior.STATE_*) to the screens inside it.
 */
@Singleton
class BottomSheetStateObserver @Inject constructor() {
    val bottomSheetEvent = MutableSharedFlow<Int>(replay = 1)

    /** Asks for the sheet to take [state] (BottomSheetBehavior.STATE_*); the screens see it as the sheet's state. */
    fun setState(state: Int) {
        bottomSheetEvent.tryEmit(state)
    }
}
