/*
 * Moves the suggested-brands section through its loading states by swapping only that section in
 * the current list. Each step reads mutableSections again and writes a whole new list to sections,
 * so the other sections and their order stay unchanged.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

// Replaces the suggested-brands section in place: first with the sync state, then with the loaded brands or the error.
internal suspend fun CouponDetailViewModel.syncSuggestedBrands(syncSource: CouponDetailSection.SyncSource) {
    // With SUCCESS as the source, the Syncing state is skipped and the section stays as it was
    // until the result arrives.
    if (syncSource != CouponDetailSection.SyncSource.SUCCESS) {
        val list = mutableSections.value.toMutableList()
        val index = list.indexOfFirst { it is CouponDetailSection.SuggestedBrandsSection }
        // If the list has no suggested-brands section, as with gift cards from changeCoupon,
        // neither this step nor the later result changes anything.
        if (index >= 0) {
            list.removeAt(index)
            list.add(index, CouponDetailSection.SuggestedBrandsSection.Syncing(syncSource))
            sections = list
        }
    }

    runCatching { suggestedBrandsUseCase.execute() }
        .onSuccess { brands ->
            val list = mutableSections.value.toMutableList()
            val index = list.indexOfFirst { it is CouponDetailSection.SuggestedBrandsSection }
            if (index >= 0) {
                list.removeAt(index)
                list.add(index, CouponDetailSection.SuggestedBrandsSection.Loaded(brands))
                sections = list
            }
        }.onFailure { exception ->
            val list = mutableSections.value.toMutableList()
            val index = list.indexOfFirst { it is CouponDetailSection.SuggestedBrandsSection }
            if (index >= 0) {
                list.removeAt(index)
                list.add(index, CouponDetailSection.SuggestedBrandsSection.Failed(exception))
                sections = list
            }
        }
}
