/*
 * Whatever value is emitted, hides the fragment's loading animation view; the value itself is
 * never read.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import kotlinx.coroutines.flow.FlowCollector

class LoadingVisibilityCollector<T>(private val fragment: MstFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.loadingAnimationView.setLoadingVisible(false)
    }
}
