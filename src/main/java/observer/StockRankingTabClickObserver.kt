package observer

import com.pririnor.payapp.feature.stock.ui.common.NationType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tells the stock ranking screens that a ranking tab was clicked, and keeps the nation type the
 * tabs have selected.
 */
class StockRankingTabClickObserver {
    val selection = Selection()

    class Selection {
        val nationType = MutableStateFlow(NationType.KOR)
    }
}
