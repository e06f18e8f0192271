/*
 * Turns an order sheet state's load result into view model actions: Success shows the order sheet
 * from its payload, LoadError moves the load state to Error carrying the same error, and Loading
 * changes nothing.
 */
package com.pririnor.welritec.payments.mpm.ui

import kotlinx.coroutines.flow.FlowCollector
import orderstate.LoadResult
import orderstate.MpmOrderSheetState

internal class OrderSheetStateCollector<T>(
    private val handler: MpmUiHandler,
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) {
        value as MpmOrderSheetState
        when (val result = value.loadResult) {
            LoadResult.Success -> {
                handler.viewModel
                    .showOrderSheet(payload = value.payload)
            }

            is LoadResult.LoadError -> {
                handler.viewModel.setLoadState(
                    state = LoadState.Error(
                        error = result.error
                    )
                )
            }

            LoadResult.Loading -> {}
        }
    }
}
