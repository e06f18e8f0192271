package com.pririnor.payapp.common.app.widget.appwidget.flex

import androidx.lifecycle.ViewModel
import gnb.GnbOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation.BnbOptions

/**
 * State of the flex widget's navigation bars, shared by the fragments of one activity. Each
 * screen change pushes the current state so that going back restores it.
 */
class FlexWidgetNavigationBarViewModel : ViewModel() {

    data class NavigationBarState(
        val bnbOptions: BnbOptions? = null,
        val gnbOptions: GnbOptions = GnbOptions.getDefault(),
        val useBackAsClose: Boolean = false,
    )

    private val _state = MutableStateFlow(NavigationBarState())
    val state: StateFlow<NavigationBarState> = _state.asStateFlow()

    private val _navigating = MutableStateFlow(false)
    val navigating: StateFlow<Boolean> = _navigating.asStateFlow()

    private val savedStates = ArrayDeque<NavigationBarState>()

    /** Saves the current state, to come back to with [restoreState]. */
    fun pushState() {
        savedStates.addLast(_state.value)
    }

    /** Drops the last saved state without applying it. */
    fun discardTop() {
        savedStates.removeLastOrNull()
    }

    /** Applies the last saved state and drops it. */
    fun restoreState() {
        savedStates.removeLastOrNull()?.let { _state.value = it }
    }

    fun hasSavedState(): Boolean = savedStates.isNotEmpty()

    /** Back to the root page: no saved states, default options. */
    fun resetToRoot() {
        savedStates.clear()
        _state.value = NavigationBarState()
    }

    fun startNavigating() {
        _navigating.value = true
    }

    fun stopNavigating() {
        _navigating.value = false
    }

    fun updateBnbOptions(bnbOptions: BnbOptions) {
        _state.update { it.copy(bnbOptions = bnbOptions) }
    }

    fun updateGnbOptions(gnbOptions: GnbOptions) {
        _state.update { it.copy(gnbOptions = gnbOptions) }
    }

    fun updateUseBackAsClose(useBackAsClose: Boolean) {
        _state.update { it.copy(useBackAsClose = useBackAsClose) }
    }
}
