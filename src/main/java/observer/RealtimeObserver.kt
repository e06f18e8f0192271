package observer

import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import kotlinx.coroutines.Job

/**
 * The running ranking request and polling of one rank key of a category; the polling callback
 * schedules the next request.
 */
class RealtimeObserver(
    val rankKey: String,
    val category: RankCategory,
    val startPolling: (RealtimeObserver, RankCategory, String) -> Unit,
) {
    var requestJob: Job? = null
    var pollingJob: Job? = null
}
