/*
 * Shows a bottom sheet that adds one stock to one of the user's groups. show puts the stock and
 * its list position into the arguments. onViewCreated reads the stock back, writes its name as the
 * first row, then loads the groups from the API and adds one clickable row per group. A click adds
 * the item code of the stock to that group and dismisses the sheet only when the call succeeds.
 * Both network calls run in the view lifecycle scope, so they end with the view.
 */
package com.pririnor.payapp.feature.stock.ui.ranking.interested

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import api.StockApi
import com.pririnor.payapp.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pririnor.payapp.feature.stock.ui.realtime.StockItemRealtime
import dialogs.FragmentDialogs
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import logging.Logger

/**
 * A sheet listing the user's stock groups for a ranked stock ("param_stock_item"); picking a group
 * adds the stock to it and closes the sheet.
 */
class StockInterestedGroupBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        fun show(fragmentManager: FragmentManager, item: StockItemRealtime, position: Int) {
            StockInterestedGroupBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param_stock_item", item)
                    putInt("param_position", position)
                }
            }.also {
                // The simple class name serves as the fragment tag.
                FragmentDialogs.showFragment(it, fragmentManager, StockInterestedGroupBottomSheetFragment::class.java.simpleName)
            }
        }
    }

    @Inject
    lateinit var stockApi: StockApi

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a stock argument there is nothing to add, so the sheet closes at once and makes
        // no request.
        val item = arguments?.getSerializable("param_stock_item") as? StockItemRealtime ?: run {
            dismiss()
            return
        }
        // The cast relies on onCreateView returning the vertical LinearLayout.
        val container = view as LinearLayout
        container.addView(TextView(container.context).apply { text = item.name })
        viewLifecycleOwner.lifecycleScope.launch {
            val groups = runCatching { stockApi.getMyGroups() }
                .onFailure {
                    Logger.instance.error("StockInterestedGroupBottomSheetFragment.getMyGroups failed. $it")
                    // A cancellation, such as the view being destroyed during the request, is
                    // logged but shows no toast.
                    if (it !is CancellationException) Toast.makeText(container.context, R.string.common_retry_network_error, Toast.LENGTH_SHORT).show()
                }
                .getOrDefault(emptyList())
            groups.forEach { group ->
                container.addView(TextView(container.context).apply {
                    text = group.name
                    setOnClickListener {
                        viewLifecycleOwner.lifecycleScope.launch {
                            // On failure the sheet stays open, so the same group or another one
                            // can be tried again.
                            runCatching { stockApi.addStockToGroup(group.id, item.itemCode) }
                                .onFailure {
                                    Logger.instance.error("addStockToGroup(${group.id}) failed. $it")
                                    if (it !is CancellationException) Toast.makeText(container.context, R.string.common_retry_network_error, Toast.LENGTH_SHORT).show()
                                }
                                .onSuccess { dismiss() }
                        }
                    }
                })
            }
        }
    }
}
