/*
 * Loads ranking data for one realtime sub-category, re-requests it on the category's polling
 * interval, and exposes the result as a UiState flow. Each requestRankingData call cancels the
 * current observer's jobs and launches a fetch. It then wraps that job in a new RealtimeObserver
 * and starts polling. When the interval elapses, polling calls requestRankingData again on the
 * main dispatcher, which forms the loop.
 */
package com.pririnor.payapp.feature.stock.ui.ranking.sub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.payapp.core.network.exception.NetworkUnavailableException
import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.core.domain.entity.RankingResponse
import com.pririnor.payapp.feature.stock.core.domain.usecase.GetRankingCategoriesUseCase
import com.pririnor.payapp.feature.stock.core.domain.usecase.GetRankingDataUseCase
import com.pririnor.payapp.feature.stock.ui.common.UiState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import observer.RealtimeObserver
import observer.StockRankingTabClickObserver

import logging.Logger

/**
 * 증권 실시간 데이터 업데이트 & 백그라운드 로딩보여주는 뷰모델
 */
class StockSubCategoryViewModel(
    private val dispatcherProvider: DispatcherProvider,
    rankingCategoriesUseCase: GetRankingCategoriesUseCase,
    private val rankingDataUseCase: GetRankingDataUseCase,
    stockRankingTabClickObserver: StockRankingTabClickObserver,
) : ViewModel() {

    /**
     * Starts in Loading(true), so collectors see a loading state before the first request
     * completes.
     */
    private val _uiState = MutableStateFlow<UiState<RankingResponse>>(UiState.Loading(true))
    val uiStateFlow: StateFlow<UiState<RankingResponse>> = _uiState.asStateFlow()

    // !주의! 이 옵저버는 하나만 있어야 한다. (RealtimeObserver - requestRankingData())
    private var currentObserver: RealtimeObserver? = null

    /**
     * 실시간 탭의 카테고리 정보를 받아서 필요한 정보를 서버에 요청한다.
     */
    fun requestRankingData(category: RankCategory, rankKey: String, isInitialRequest: Boolean) {
        // 기존 observer 의 모든 작업 정리
        currentObserver?.requestJob?.cancel()
        // Setting the jobs to null after cancelling leaves the old observer holding no job
        // references.
        currentObserver?.requestJob = null
        currentObserver?.pollingJob?.cancel()
        currentObserver?.pollingJob = null

        // 새 observer 에 요청 작업 할당
        val requestJob = viewModelScope.launch {
            try {
                // Only initial requests show Loading; polling refreshes keep the previous Success
                // or Error visible until the new result arrives.
                if (isInitialRequest) {
                    _uiState.value = UiState.Loading(true)
                }
                val result = rankingDataUseCase.invoke(GetRankingDataUseCase.Params(rankKey))
                _uiState.value = UiState.Success(result)
            } catch (e: Throwable) {
                // Cancellation comes from a later requestRankingData call replacing this job, so
                // it is not reported as an Error.
                if (e is CancellationException) return@launch // 취소된 경우 에러를 표시하지 않는다.
                _uiState.value = UiState.Error(e)

                // Network-unavailable failures still set Error but are not logged.
                if (e !is NetworkUnavailableException) {
                    Logger.instance.info("Failed to get ranking data. $e")
                }
            }
        }

        // The observer receives the polling lambda itself, along with its key and category.
        val observer = RealtimeObserver(rankKey, category, startRankingPolling).apply {
            this.requestJob = requestJob
        }
        currentObserver = observer

        // Polling starts right away, alongside the fetch, so the interval counts from this call,
        // not from when the response arrives.
        startRankingPolling(observer, category, rankKey)
    }

    /**
     * 실시간 탭 카테고리 정보를 받아서 데이터 요청 폴링 시작.
     */
    private val startRankingPolling: (RealtimeObserver, RankCategory, String) -> Unit = { observer, category, rankKey ->

        observer.pollingJob?.cancel()
        observer.pollingJob = viewModelScope.launch(dispatcherProvider.io) {

            val pollingInterval = category.pollingInterval?.toLong()
            // A null interval means no polling, so the category is fetched once per
            // requestRankingData call. For example, an interval of 5000 re-requests five seconds
            // after each call.
            if (pollingInterval != null) {
                // 폴링 간격만큼 대기 후 실시간 데이터 폴링 재개
                Logger.instance.debug("StockSubCategoryViewModel.reserveSubRankCategoryPolling: ${category.rankKey} ${pollingInterval} delay~")
                delay(pollingInterval)

                // 실시간 데이터 요청
                withContext(dispatcherProvider.main) {
                    // The request runs on main, as direct callers' requests do; it replaces
                    // currentObserver, so each cycle builds a new observer and polling job.
                    requestRankingData(category, rankKey, false)
                }
            }
        }
    }
}
