/*
 * Loads tooltip policies in the view model's coroutine scope and passes them to the bottom-tab
 * tooltip controller. Failures are caught and only logged, so nothing is rethrown to the caller.
 */
package com.pririnor.payapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.app.engage.tooltip.usecase.GetTooltipPoliciesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import app.preferences.BottomTabTooltipPolicyController

@HiltViewModel
class MainViewModel @Inject constructor(
    private val getTooltipPoliciesUseCase: GetTooltipPoliciesUseCase,
    private val bottomTabTooltipPolicyController: BottomTabTooltipPolicyController,
) : ViewModel() {
    /**
     * TooltipPolicies 가져오기
     */
    fun getTooltipPolicies() = viewModelScope.launch {
        // The function returns the launched Job. Any exception from execute() is captured in the
        // Result instead of escaping into the scope.
        runCatching { getTooltipPoliciesUseCase.execute() }
            .onSuccess { policies ->
                Logger.log("policies: $policies")
                bottomTabTooltipPolicyController.setPolicies(policies = policies)
                bottomTabTooltipPolicyController.refresh()
            }
            .onFailure { exception ->
                Logger.d("Failed to get tooltip policies: ${exception.stackTraceToString()}")
            }
    }
}
