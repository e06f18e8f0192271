/*
 * Turns each group-list state into updates on the fragment's header and main list. First, every
 * emission resets the header, the loading animation and the edit-group text. Then one branch per
 * state swaps adapters. Success with groups builds the header adapter and settles the selected
 * index before the fragment refreshes its groups. An empty Success, Error and Loading each install
 * their own empty or error adapters.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import android.view.View
import com.pririnor.payapp.feature.stock.core.domain.entity.Group
import com.pririnor.payapp.feature.stock.ui.common.UiState
import com.pririnor.payapp.feature.stock.ui.home.EmptyHomeAdapter
import com.pririnor.payapp.feature.stock.ui.home.TempErrorAdapter
import com.pririnor.payapp.feature.stock.ui.home.TempErrorItem
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class MyGroupsFlowCollector(private val fragment: StockHomeMyFragment) :
    FlowCollector<UiState<List<Group>>> {
    override suspend fun emit(value: UiState<List<Group>>) {
        Logger.instance.log("MyGroups = $value")
        // Throws if the binding is null, so states must only arrive while the view exists.
        val binding = fragment.binding!!
        val header = binding.headerLayout
        val headerView = header.root
        headerView.visibility = View.VISIBLE
        // The animation is stopped on every state. Only Loading with isLoading set starts it
        // again.
        fragment.loadingView.setPlaying(false)
        val groupRecyclerView = header.groupRecyclerView
        val editGroupTextView = header.editGroupTextView
        // Hidden by default and shown again only when the group list is empty.
        editGroupTextView.visibility = View.GONE
        val recyclerView = binding.recyclerView

        when (value) {
            is UiState.Success -> {
                val groups = value.data
                if (groups.isNotEmpty()) {
                    val adapter =
                        StockHomeMyHeaderListAdapter(
                            groups = groups,
                            groupSelectListener = GroupSelectListener(fragment, binding),
                            groupMoreListener = GroupMoreListener(fragment),
                        )

                    // Select the group requested on launch, only once.
                    if (fragment.initGroupId != null) {
                        // Yields -1 when no group has that id, and that -1 is still passed to
                        // resolveSelectedIndex below.
                        val index = groups.indexOfFirst { it.id == fragment.initGroupId }
                        fragment.selectedGroupIndex = index
                        Logger.instance.log("StockHomeMyFragment.handleMyGroupsData(): initGroupId(${fragment.initGroupId})")
                        // Cleared so later emissions keep the current selection instead of
                        // returning to the launch group.
                        fragment.initGroupId = null
                    }
                    // The adapter settles the final index from the current selection and the
                    // highlight index.
                    fragment.selectedGroupIndex =
                        adapter.resolveSelectedIndex(
                            fragment.selectedGroupIndex,
                            fragment.highlightIndex,
                        )

                    groupRecyclerView.adapter = adapter
                    fragment.updateGroups(isViewInit = false, isNewHome = false)
                } else {
                    // With no groups, the edit-group text becomes a link to stock search.
                    editGroupTextView.visibility = View.VISIBLE
                    editGroupTextView.setOnClickListener { fragment.goToSearchStock() }
                    groupRecyclerView.adapter =
                        FallbackAdapter(
                            HeaderFallbackEmptyState(
                                action = HeaderFallbackEmptyAction(fragment),
                            ),
                        )
                    recyclerView.adapter = fragment.createEmptyGroupAdapter(position = -9999, animate = true)
                }
            }

            is UiState.Error -> {
                val errorHeaderView = header.root
                // Hides the whole header on error, undoing the VISIBLE set above.
                errorHeaderView.visibility = View.GONE
                recyclerView.adapter = TempErrorAdapter(TempErrorItem(GroupFallbackTempErrorAction(fragment)))
            }

            is UiState.Loading -> {
                if (value.isLoading) {
                    fragment.loadingView.setPlaying(true)
                } else {
                    recyclerView.adapter =
                        if (value.showEmpty) {
                            EmptyHomeAdapter()
                        } else {
                            fragment.createEmptyGroupAdapter(position = -9999, animate = true)
                        }
                }
            }
        }
    }
}
