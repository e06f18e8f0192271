/*
 * Shows the payment history header, which switches between a composed header drawn by the injected
 * factory and a search layout that holds the current keyword. Clicking the composed header opens
 * the search fragment. Clicking the keyword reopens that fragment in keyword mode, and the icon
 * clears the keyword and resubmits the request through the shared parent view model. Flows from
 * that view model fill in the keyword and switch search mode on or off, while event bus events
 * dismiss child dialogs or change the header's visibility. The binding exists only between
 * onCreateView and onDestroyView, so every collector runs under the view lifecycle owner.
 */
package com.pririnor.payapp.feature.pay.ui.history.header

import app.analytics2.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.extension.parentViewModels
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModel
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchFragment
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequestStatus
import com.pririnor.welritec.core.extension.repeatWhenCreated
import com.pririnor.welritec.core.extension.repeatWhenResumed
import dagger.hilt.android.AndroidEntryPoint
import app.pay.binding.ComposeCardBinding
import app.event.ListScreenEvent
import fragment.ext.dismissChildFragments
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import logging.Logger

@AndroidEntryPoint
class PaymentHistorySearchHeaderFragment : Hilt_PaymentHistorySearchHeaderFragment() {

    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    @Inject
    lateinit var paymentHistoryMainHeaderFactory: PaymentHistoryMainHeaderFactory

    private val viewModel: PaymentHistoryViewModel by parentViewModels()

    private var _binding: ComposeCardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    @Composable
    private fun composeHeaderContent() {
        // The click lambda calls showSearchFragment, so each header click opens the search
        // fragment under this fragment's child fragment manager.
        paymentHistoryMainHeaderFactory.Content({ showSearchFragment() }, 1, viewModel)
    }

    private fun showSearchFragment() {
        PaymentHistorySearchFragment.show(childFragmentManager, tag = TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ComposeCardBinding.inflate(inflater, container, false)
        Logger.log("$TAG onCreateView: $viewModel")
        // Disposes the composition when the view tree lifecycle is destroyed, so a recreated view
        // gets a fresh composition instead of keeping the old one.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            composeHeaderContent()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so that any later read of binding throws rather than touching a
        // destroyed view.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindClickListeners()

        viewLifecycleOwner.repeatWhenCreated {
            // Empty keywords are filtered out, so clearing a keyword never reaches this collector;
            // onKeywordDeleteClick resets the text and icon itself.
            viewModel.searchRequest
                .filter { it.keyword.isNotEmpty() }
                .collect { searchRequest ->
                    binding.iconImage.isVisible = true
                    with(binding.secondaryText) {
                        text = searchRequest.keyword
                        isSelected = true
                    }
                }
        }
        viewLifecycleOwner.repeatWhenCreated {
            paymentEventBus.subscribeRawEvent {
                when (it) {
                    is ListScreenEvent.ForceCloseDialogFragments -> dismissChildFragments()
                    is ListScreenEvent.SetHeaderVisibility -> {
                        // The nullable access means an event that arrives while no binding exists
                        // is ignored instead of throwing.
                        _binding?.root?.isVisible = it.visible
                    }
                    else -> Unit
                }
            }
        }
        viewLifecycleOwner.repeatWhenResumed {
            // Only true values pass the filter, so this collector can only enter search mode; the
            // refresh flow below is what leaves it.
            viewModel.isSearchFilterActive
                .filter { it }
                .collect { setSearchMode(it) }
        }
        viewLifecycleOwner.repeatWhenCreated {
            viewModel.refreshEventFlow().collect {
                // Every refresh event returns to the composed header, whatever it carries.
                setSearchMode(false)
            }
        }
    }

    private fun bindClickListeners() {
        binding.primaryText.setOnClickListener {
            onConditionDeleteClick(it)
        }
        binding.secondaryText.setOnClickListener {
            onKeywordClick(it)
        }
        binding.iconImage.setOnClickListener {
            onKeywordDeleteClick(it)
        }
    }

    private fun onConditionDeleteClick(view: View) {
        viewModel.clearSearchCondition()
        Analytics.sendSimpleNClickEvent("Mpayapp.pay/search.conditiondelete")
    }

    private fun onKeywordClick(view: View) {
        Analytics.sendSimpleNClickEvent("Mpayapp.pay/search.keyword")
        // Keyword mode is set on the shared view model and also passed directly to the search
        // fragment.
        viewModel.setKeywordMode(true)
        PaymentHistorySearchFragment.show(childFragmentManager, isKeywordMode = true, tag = TAG)
    }

    private fun onKeywordDeleteClick(view: View) {
        Analytics.sendSimpleNClickEvent("Mpayapp.pay/search.keyworddelete")
        binding.iconImage.isVisible = false
        with(binding.secondaryText) {
            text = getString(R.string.search_keyword_placeholder)
            isSelected = false
        }
        with(viewModel) {
            // Bumping sequence makes the resubmitted copy differ from the current request; for
            // example, sequence 4 is sent again as 5 with an empty keyword.
            val currentSearchRequest = searchRequest.value
            submitSearchRequest(
                currentSearchRequest.copy(
                    keyword = "",
                    sequence = currentSearchRequest.sequence + 1
                )
            )
            updateSearchStatus(searchStatus.value.copy(isKeywordChecked = false))
            // The status is compared after the update: if unchecking the keyword leaves nothing
            // checked, the whole search condition is cleared as well.
            if (searchStatus.value == PaymentHistorySearchRequestStatus.NONE_CHECKED) {
                clearSearchCondition()
            }
        }
    }

    private fun setSearchMode(isSearchMode: Boolean) {
        // Keeps the two views mutually exclusive: true shows the search layout and hides the
        // composed header, and false does the reverse.
        binding.contentLayout.isVisible = isSearchMode
        binding.composeView.isVisible = !isSearchMode
    }

    companion object {
        /**
         * Used both as the tag for every search fragment shown here and as the prefix of the log
         * line.
         */
        const val TAG = "PaymentHistorySearchHeaderFragment"
    }
}
