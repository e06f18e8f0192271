/*
 * Draws one recent search entry per LazyColumn index, handing the query text and both callbacks to
 * the factory's chip extension.
 */
package com.pririnor.payapp.feature.pay.ui.history.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * LazyColumn 항목: 인덱스에 해당하는 검색어 항목을 그린다.
 */
internal class SearchItemContent(
    private val items: List<String>,
    private val factory: PaymentHistorySearchFactory,
    private val onSearch: (String) -> Unit,
    private val onRemove: (String) -> Unit
) {

    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        val query = items[index]

        // run puts the factory in scope so its member extension is callable.
        factory.run {
            query.recentSearchChipDelegate(
                onSearch = onSearch,
                onRemove = onRemove
            )
        }
    }

}
