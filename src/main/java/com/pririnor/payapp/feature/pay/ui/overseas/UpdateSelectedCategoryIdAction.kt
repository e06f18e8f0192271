/*
 * Replaces the selected category id in the view model's flow with the given value, without
 * fetching anything.
 */
package com.pririnor.payapp.feature.pay.ui.overseas

internal class UpdateSelectedCategoryIdAction(
    private val model: SelbeLorViewModel,
    private val newSelectedCategoryId: String,
) {

    suspend operator fun invoke() {
        model.selectedCategoryIdFlow.value = newSelectedCategoryId
    }
}
