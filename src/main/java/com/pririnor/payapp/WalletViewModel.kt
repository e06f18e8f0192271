package com.pririnor.payapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.app.notification.feature.FeatureNotification
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * State of the payment tab: which tabs the tab row shows, which one is asked for, and the feature
 * notifications the tabs badge.
 */
@HiltViewModel
class WalletViewModel @Inject constructor() : ViewModel() {

    private val mutableTabInitState = MutableStateFlow<TabState>(TabState.Loading)
    val tabInitState: StateFlow<TabState> = mutableTabInitState.asStateFlow()

    val isTabLoading: StateFlow<Boolean> = mutableTabInitState
        .map { it is TabState.Loading }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    private val mutableSelectedTab = MutableStateFlow<WalletTabDef?>(null)

    /** The tab asked for last (by a deep link or the stored default); null until one is asked for. */
    val selectedTab: StateFlow<WalletTabDef?> = mutableSelectedTab.asStateFlow()

    private val mutableTabNotifications = MutableStateFlow<List<FeatureNotification>>(emptyList())
    val tabNotifications: StateFlow<List<FeatureNotification>> = mutableTabNotifications.asStateFlow()

    val stateLoader = StateLoader()

    fun selectTab(tabDef: WalletTabDef) {
        mutableSelectedTab.value = tabDef
    }

    fun updateTabNotification(notifications: List<FeatureNotification>) {
        mutableTabNotifications.value = notifications
    }

    /**
     * Publishes the tab list once; later loads keep the tabs already shown, so the pager is not
     * rebuilt on every resume.
     */
    inner class StateLoader {
        fun load(scope: CoroutineScope) {
            scope.launch {
                if (mutableTabInitState.value is TabState.Loading) {
                    mutableTabInitState.value = TabState.Init(WalletTabDef.values().toList())
                }
            }
        }
    }
}
