/*
 * Combines a count of open brightness requests with a stored preference to produce a boolean state
 * that hosts collect. Requests raise the count, and restorations lower it inside viewModelScope.
 * Each change recomputes the state. The state is true only when the preference is on, the count is
 * positive and no pause is forced.
 */
package com.pririnor.payapp.common.brightness

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.preferences.CommonPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ScreenFullBrightnessViewModel @Inject constructor(
    private val preferencesRepository: CommonPreferencesRepository
) : ViewModel() {
    private val fullBrightnessState = MutableStateFlow(false)
    /**
     * Never below zero, because extra restorations stop at 0. Two requests need two restorations
     * before the state drops.
     */
    private var pendingFullBrightnessCount = 0

    val fullBrightnessFlow: StateFlow<Boolean> = fullBrightnessState.asStateFlow()

    /**
     * Passing true forces the state to false without changing the count. A later call without a
     * pause recomputes the state from the count.
     */
    fun refreshFullBrightness(forcePaused: Boolean) {
        applyFullBrightnessState(forcePaused)
    }

    private fun applyFullBrightnessState(forcePaused: Boolean = false) {
        val isFullBrightnessRequested =
            preferencesRepository.isUsingFullBrightness() && pendingFullBrightnessCount > 0
        fullBrightnessState.value =
            isFullBrightnessRequested && forcePaused.not()
    }

    fun requestFullBrightness() {
        pendingFullBrightnessCount += 1
        applyFullBrightnessState()
    }

    fun requestRestoringFullBrightness() {
        viewModelScope.launch {
            pendingFullBrightnessCount = (pendingFullBrightnessCount - 1).coerceAtLeast(0)
            applyFullBrightnessState()
        }
    }
}
