package stockhome

import com.pririnor.payapp.feature.stock.ui.home.HomeRefreshObserver
import com.pririnor.payapp.feature.stock.ui.home.recent.HomeRefreshEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The stock home's refresh: a pull-to-refresh asks the home's tabs to reload, and [isRefreshing]
 * is true until the request has gone out.
 */
@Singleton
class StockHomeStateHolder @Inject constructor(
    private val homeRefreshObserver: HomeRefreshObserver,
) {
    private val mutableIsRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = mutableIsRefreshing

    suspend fun refresh() {
        mutableIsRefreshing.value = true
        homeRefreshObserver.flow.emit(true)
        homeRefreshObserver.refreshEvents.emit(HomeRefreshEvent.COMMON_REFRESH_EVENT)
        mutableIsRefreshing.value = false
    }
}
