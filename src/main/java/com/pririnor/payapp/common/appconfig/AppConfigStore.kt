/*
 * Holds one shared AppConfig in memory, starting from AppConfig.DEFAULT; setAppConfig replaces it,
 * and stateFlow exposes the latest value to collectors.
 */
package com.pririnor.payapp.common.appconfig

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class AppConfigStore @Inject constructor() {
    private val state: MutableStateFlow<AppConfig> = MutableStateFlow(AppConfig.DEFAULT)
    val stateFlow: StateFlow<AppConfig> = state.asStateFlow()

    val appConfig: AppConfig
        get() = state.value

    fun setAppConfig(appConfig: AppConfig) {
        // StateFlow ignores a value equal to the current one, so setting an equal data class emits
        // nothing.
        state.value = appConfig
    }
}
