package com.pririnor.welritec.payments.core.card

import androidx.core.view.isVisible
import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayCardList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each card list the view model publishes: the loading animation while it loads, the rows
 * once loaded, the retry panel when loading failed. A member who may not manage cards closes the
 * sheet (reported as unauthenticated) and stops this collection, which runs in [scope].
 */
internal class CardListCollector(
    private val fragment: WelriTecCardManagementFragment,
    private val scope: CoroutineScope,
) : FlowCollector<WelriTecNPayCardList> {
    override suspend fun emit(value: WelriTecNPayCardList) {
        with(fragment) {
            loadingAnimationView.setVisibleAndPlay(value.status == WelriTecNPayCardList.Status.LOADING)
            when (value.status) {
                WelriTecNPayCardList.Status.LOADING -> Unit
                WelriTecNPayCardList.Status.SUCCESS -> {
                    cardManagementListAdapter.setCardList(value)
                    binding.panel.isVisible = false
                    binding.list.isVisible = true
                }
                WelriTecNPayCardList.Status.FORBIDDEN -> {
                    unauthenticated = true
                    dismiss()
                    scope.cancel()
                }
                WelriTecNPayCardList.Status.ERROR -> {
                    binding.list.isVisible = false
                    binding.panel.isVisible = true
                }
            }
        }
    }
}
