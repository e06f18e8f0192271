package com.pririnor.payapp.common.app.notification.dashboard.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.app.notification.dashboard.domain.GetUnreadNotiCountUseCase
import com.pririnor.payapp.common.support.AuthErrorClassifier
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
class NotificationViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getUnreadNotiCountUseCase: GetUnreadNotiCountUseCase
) : ViewModel() {

    /**
     * Opened only on first access, so building the ViewModel does no preference I/O.
     */
    private val preferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(
            PREFERENCES_NAME,
            Context.MODE_PRIVATE
        )
    }

    private fun getPreferences(): SharedPreferences = preferences.value

    /**
     * Holds 0 until the first successful refresh; a failed refresh keeps the previous count.
     */
    private val unreadCountMutable = MutableStateFlow(0)
    val unreadCountState: StateFlow<Int> = unreadCountMutable.asStateFlow()

    /**
     * Errors never leave the coroutine; authentication failures are dropped silently, and all
     * others are only logged.
     */
    fun refreshNotiCount() = viewModelScope.launch {
        try {
            val count = getUnreadNotiCountUseCase.execute()
            // tryEmit on a MutableStateFlow never fails, so the new count always replaces the old
            // one.
            unreadCountMutable.tryEmit(count)
        } catch (e: Throwable) {
            if (AuthErrorClassifier.isAuthFailure(e)) return@launch
            Logger.log("Failed to get notification count : ${e.stackTraceToString()}")
        }
    }

    companion object {
        internal const val PREFERENCES_NAME = "notification_preferences"
        const val KEY_SHOW_TOOLTIP = "key_is_show_tooltip"
    }
}
