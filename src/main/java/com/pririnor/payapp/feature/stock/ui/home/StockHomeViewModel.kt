package com.pririnor.payapp.feature.stock.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.StockApi
import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.core.domain.entity.RankRichCard
import com.pririnor.payapp.feature.stock.ui.common.NationType
import com.pririnor.payapp.feature.stock.ui.widget.tab.TabDef
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import stockhome.StockHomeStateHolder

/**
 * The native stock home: the nation and tab shown, the ranking cards and whether their area is
 * shown, the refresh state, and the requests that move the app bar, the pager or the onboarding.
 */
class StockHomeViewModel @Inject constructor(
    private val stockApi: StockApi,
    stockHomeStateHolder: StockHomeStateHolder,
) : ViewModel() {

    /** Whether the ranking card area may show, and whether it has no card (its empty view shows). */
    data class RankingCardVisibility(val visiblePossible: Boolean, val isEmpty: Boolean)

    val nationType = MutableStateFlow(NationType.KOR)
    val selectedTab = MutableStateFlow<TabDef>(StockHomeTabDef.RECENT)

    /** The tabs the user picks on the tab bar, in order. */
    val homeTabClicks = MutableSharedFlow<TabDef>(extraBufferCapacity = 1)
    val rankingCards = MutableStateFlow<List<RankRichCard>>(emptyList())
    val rankingCardCount = MutableStateFlow(0)
    val rankingCardVisibility = MutableSharedFlow<RankingCardVisibility>(replay = 1)
    val rankingCardsLoaded = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val isRefreshing: StateFlow<Boolean> = stockHomeStateHolder.isRefreshing
    val animateAppBarLayoutTab = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val reloadRankingCards = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val scrollToTop = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val pagerPosition = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val onBoardingHidden = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Loads the ranking category of [rankKey] for [onSuccess]; a failure calls [onFailure]. */
    fun requestRankingCategory(rankKey: String, onSuccess: (RankCategory) -> Unit, onFailure: () -> Unit) {
        viewModelScope.launch {
            runCatching { stockApi.getRankingCategory(rankKey) }
                .onSuccess(onSuccess)
                .onFailure {
                    Logger.instance.error("requestRankingCategory($rankKey) failed. $it")
                    onFailure()
                }
        }
    }

    fun selectTab(tab: TabDef) {
        selectedTab.value = tab
    }

    /**
     * Loads the nation's ranking cards; the card area shows when [visiblePossible], with its empty
     * view when there is no card (a failed load counts as none). [isRequest] marks a forced reload.
     */
    fun requestRankingCards(isRequest: Boolean, visiblePossible: Boolean, nationType: NationType) {
        viewModelScope.launch {
            val cards = runCatching { stockApi.getRankingCards(nationType.name) }
                .onFailure { Logger.instance.error("requestRankingCards($isRequest, $nationType) failed. $it") }
                .getOrDefault(emptyList())
            rankingCards.value = cards
            rankingCardCount.value = cards.size
            rankingCardVisibility.emit(RankingCardVisibility(visiblePossible, cards.isEmpty()))
            rankingCardsLoaded.emit(Unit)
        }
    }
}
