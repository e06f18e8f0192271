/*
 * Collects realtime price items registered under string keys and turns them, per market and type,
 * into price queries that the use case streams while the lifecycle owner is resumed. observe()
 * launches four coroutines, one per market/type pair. Each coroutine rebuilds its query from the
 * current registrations every time the owner reaches RESUMED, and passes the collected updates to
 * the caller's callback. clear() cancels every handle observe() kept and empties the registry.
 */
package com.pririnor.payapp.feature.stock.ui.realtime

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pririnor.payapp.feature.stock.core.domain.entity.RankStockUpdate
import com.pririnor.payapp.feature.stock.core.domain.usecase.ObserveRealtimePriceInfoUseCase
import kotlinx.coroutines.launch
import logging.Logger

/**
 * 화면별 실시간 시세 패칭을 위한 항목 수집기.
 *
 *   등록: 키별로 실시간 시세 항목 목록을 등록한다.
 *   구독: Lifecycle.RESUMED 상태일 때만 시장/종류별(4종류) 실시간 가격을 구독한다.
 *   해제: clear()로 모든 구독 Job을 취소하고 등록된 항목을 비운다.
 */
class StockRealtimePricePatcher(
    private val useCase: ObserveRealtimePriceInfoUseCase,
) {

    /** 키별로 등록된 실시간 시세 항목 목록. */
    private val itemsByKey = mutableMapOf<String, List<RealtimePriceItem>>()

    /** observe()로 시작한 구독 Job 묶음. */
    private val jobHandles = arrayListOf<ObservationJobs>()

    fun putItems(key: String, items: List<RealtimePriceItem>) {
        // Replaces any earlier list under the same key instead of merging with it.
        itemsByKey[key] = items
    }

    fun clear() {
        // Handles are cancelled before the list is emptied, so no launched coroutine keeps
        // collecting after its handle is dropped.
        jobHandles.forEach { it.cancel() }
        jobHandles.clear()
        itemsByKey.clear()
    }

    fun findItems(market: String, type: String): ObserveRealtimePriceInfoUseCase.PriceQuery? {
        // Deduplication by item key runs before filtering, so an item registered under several
        // keys is queried once, and the first occurrence's market and type decide where it
        // belongs.
        val items = itemsByKey.values.flatten()
            .distinctBy { it.key }
            .filter { it.market == market && it.type == type }
            .map { it.key }

        // Null makes the caller skip collection for this pair until the next resume.
        if (items.isEmpty()) {
            Logger.instance.log("StockRealtimePricePatcher.getItems is null($market, $type)")
            return null
        }

        return ObserveRealtimePriceInfoUseCase.PriceQuery(
            market = market, type = type, keySet = items,
        )
    }

    fun observe(
        lifecycleOwner: LifecycleOwner,
        onCollected: (List<RankStockUpdate>) -> Unit,
    ): ObservationJobs {
        return ObservationJobs().apply {
            domesticStock = lifecycleOwner.lifecycleScope.launch {
                // The block is cancelled when the owner leaves RESUMED and restarts on return, so
                // items put while resumed are picked up only on the following resume.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    findItems("domestic", "stock")?.let {
                        useCase.execute(it).collect { value -> onCollected(value) }
                    }
                }
            }
            domesticIndex = lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    findItems("domestic", "index")?.let {
                        useCase.execute(it).collect { value -> onCollected(value) }
                    }
                }
            }
            worldStock = lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    findItems("worldstock", "stock")?.let {
                        useCase.execute(it).collect { value -> onCollected(value) }
                    }
                }
            }
            worldIndex = lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    findItems("worldstock", "index")?.let {
                        useCase.execute(it).collect { value -> onCollected(value) }
                    }
                }
            }
        }.also {
            // Kept so clear() can cancel it; each observe() call adds another set of four jobs.
            jobHandles.add(it)
        }
    }

    companion object
}
