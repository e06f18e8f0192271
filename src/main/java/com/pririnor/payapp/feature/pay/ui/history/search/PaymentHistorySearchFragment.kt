/*
 * Shows the payment-history search sheet in Compose and turns its choices into a new search
 * request on the shared history view model. onCreateView asks the view model to load the filter
 * lists and recent keywords. SearchContent then seeds its keyword, category and status from the
 * current request, and collects the filters and keywords as state. search saves a non-empty
 * keyword, updates the check flags, submits a copy of the request with paging reset and the
 * sequence raised, and dismisses the sheet. reset clears the condition and dismisses, and
 * onDestroyView turns keyword mode off and posts a dismiss event.
 */
package com.pririnor.payapp.feature.pay.ui.history.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.payment.model.SearchFilter
import com.pririnor.payapp.common.app.event.EventNames
import com.pririnor.payapp.common.app.event.UiReloadEventBus
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModel

/**
 * The payment-history search sheet: a keyword, the recent keywords, a service category and an
 * order status. Searching publishes the request to the history's view model (which runs the
 * search) and closes the sheet; resetting clears the search.
 */
class PaymentHistorySearchFragment : PaymentHistorySearchBaseFragment() {

    lateinit var paymentEventBus: PaymentEventBus

    /**
     * Must be set before the view is torn down, because onDestroyView posts on it.
     */
    lateinit var uiReloadEventBus: UiReloadEventBus

    /**
     * Must be set before composition, because SearchContent calls through it for every recent
     * keyword chip.
     */
    lateinit var paymentHistorySearchFactory: PaymentHistorySearchFactory

    // The history's view model, held by the fragment that holds the search header.
    private val viewModel: PaymentHistoryViewModel by viewModels({ requireParentFragment().requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both loads start before the view exists. Their results arrive through detail and
        // recentSearchKeywords, which SearchContent collects.
        viewModel.getPaymentHistorySearchFilters()
        viewModel.getRecentSearchKeywords()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it lives
            // exactly as long as this fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { SearchContent() }
        }
    }

    @Composable
    private fun SearchContent() {
        // Read rather than collected. The local states below take it only on first composition, so
        // a request that changes while the sheet is open does not reset the edits.
        val request = viewModel.searchRequest.value
        val filters by viewModel.detail.collectAsStateWithLifecycle()
        val recentKeywords by viewModel.recentSearchKeywords.collectAsStateWithLifecycle()
        // Edits stay local until a search runs, so closing the sheet any other way leaves the view
        // model's request as it was.
        var keyword by remember { mutableStateOf(request.keyword) }
        var serviceCategory by remember { mutableStateOf(request.serviceCategory) }
        var orderStatus by remember { mutableStateOf(request.orderStatus) }
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            TextField(value = keyword, onValueChange = { keyword = it }, singleLine = true, modifier = Modifier.fillMaxWidth())
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                recentKeywords.forEach { recent ->
                    with(paymentHistorySearchFactory) {
                        // A chip search uses the chip's keyword together with the category and
                        // status picked on the sheet, ignoring whatever is typed in the field.
                        recent.recentSearchChipDelegate(
                            onSearch = { search(it, serviceCategory, orderStatus) },
                            onRemove = { viewModel.deleteRecentSearchKeyword(it) },
                        )
                    }
                }
            }
            // Opened from the keyword, the sheet asks for the keyword only.
            if (arguments?.getBoolean(ARG_KEYWORD_MODE) != true) {
                // Each row writes only its own local selection. Nothing reaches the view model
                // until search runs.
                FilterRow(filters.data.serviceCategories, serviceCategory) { serviceCategory = it }
                FilterRow(filters.data.statusGroups, orderStatus) { orderStatus = it }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Reset drops the local edits and clears the whole condition in the view model.
                OutlinedButton(onClick = { reset() }, content = PaymentHistorySearchFactoryComposables.firstButtonLabel)
                Button(onClick = { search(keyword, serviceCategory, orderStatus) }, content = PaymentHistorySearchFactoryComposables.secondButtonLabel)
            }
        }
    }

    // One group of filters; a tap picks a filter, a second tap on it drops it.
    @Composable
    private fun FilterRow(filters: List<SearchFilter>, selected: SearchFilter?, onSelect: (SearchFilter?) -> Unit) {
        // The selected filter is found with ==, so it must equal an item of the list to be shown
        // bold or to toggle off.
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            filters.forEach { filter ->
                Text(
                    text = filter.label,
                    fontWeight = if (filter == selected) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier.clickable { onSelect(if (filter == selected) null else filter) },
                )
            }
        }
    }

    /**
     * Builds on the view model's current request, so fields this sheet does not edit carry over
     * into the new one.
     */
    private fun search(keyword: String, serviceCategory: SearchFilter?, orderStatus: SearchFilter?) {
        val current = viewModel.searchRequest.value
        // An empty keyword is never stored as a recent keyword.
        if (keyword.isNotEmpty()) viewModel.saveRecentSearchKeyword(keyword)
        // The flags mirror what is submitted. For example, keyword "coffee" with no category and a
        // status picked gives keyword true, category false and status true. The date flag is
        // copied from the current status because this sheet has no date input.
        viewModel.updateSearchStatus(
            PaymentHistorySearchRequestStatus(
                isKeywordChecked = keyword.isNotEmpty(),
                isDateChecked = viewModel.searchStatus.value.isDateChecked,
                isServiceCategoryChecked = serviceCategory != null,
                isOrderStatusChecked = orderStatus != null,
            )
        )
        // nextPageKey and the accumulated info are cleared, so results start from the first page.
        // sequence goes up by one, for example 4 to 5, so each submission differs from the last
        // even when the other fields are equal.
        viewModel.submitSearchRequest(
            current.copy(
                keyword = keyword,
                serviceCategory = serviceCategory,
                orderStatus = orderStatus,
                nextPageKey = null,
                accumulatedPaymentTextInfo = null,
                sequence = current.sequence + 1,
            )
        )
        // Dismissing tears the view down, so onDestroyView's reset and reload event follow the
        // submitted request.
        dismiss()
    }

    private fun reset() {
        viewModel.clearSearchCondition()
        dismiss()
    }

    override fun onDestroyView() {
        // Runs on every teardown, whether the sheet closed by search, by reset or otherwise.
        viewModel.setKeywordMode(false)
        uiReloadEventBus.post(EventNames.dismissPaymentHistorySearchFragment)
        super.onDestroyView()
    }

    companion object {
        private const val ARG_KEYWORD_MODE = "isKeywordMode"

        /**
         * The mode travels in the arguments bundle, so it survives recreation. When it is true,
         * SearchContent hides both filter rows.
         */
        fun show(fragmentManager: FragmentManager, isKeywordMode: Boolean = false, tag: String) {
            PaymentHistorySearchFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_KEYWORD_MODE, isKeywordMode) }
            }.show(fragmentManager, tag)
        }
    }
}
