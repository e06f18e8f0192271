/*
 * Reloads the overseas merchant list and, when forced, the category list first, publishing
 * Loading, Success or Error states into the view model's flows. Both fetches take the partner from
 * partnerInfo and the id from requestInfo, and the category step finishes before merchants are
 * requested. Exceptions from either step are caught and become Error states instead of
 * propagating.
 */
package com.pririnor.payapp.feature.pay.ui.overseas

import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantCategoryRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantRequest
import domain.OverseasCategory
import domain.ResourceState

internal class UpdateMerchantsAction(
    private val forceAllUpdate: Boolean,
    private val model: SelbeLorViewModel,
    private val useSkeleton: Boolean,
) {

    suspend operator fun invoke() {
        // 카테고리 업데이트
        if (forceAllUpdate) {
            val result = runCatching {
                // 선택한 카테고리를 해제함
                model.selectedCategoryIdFlow.value = ""
                val partner = model.partnerInfo().partner
                val merchantId = model.requestInfo().id()
                model.categoryRepository.fetchCategories(
                    NPayOverseasMerchantCategoryRequest(
                        partner,
                        merchantId
                    )
                )
            }
            // On success, OverseasCategory.ALL is put in front of the fetched list, so three
            // fetched categories yield four entries.
            result.onSuccess { categories ->
                model.categoriesFlow.value = ResourceState.Success(
                    listOf(OverseasCategory.ALL) + categories,
                    false
                )
            }
            // On failure, the flow still carries a list holding only ALL, alongside the exception.
            result.exceptionOrNull()?.let { e ->
                model.categoriesFlow.value = ResourceState.Error(
                    e,
                    listOf(OverseasCategory.ALL),
                    false
                )
            }
        }
        // 가맹점 업데이트
        run {
            val result = runCatching {
                // Loading is set with an empty list, so earlier merchants are dropped while the
                // request runs. The same useSkeleton flag goes into every state.
                model.merchantsFlow.value = ResourceState.Loading(emptyList(), useSkeleton)
                val categoryId = model.merchantQuery.flow.value
                val partner = model.partnerInfo().partner
                val merchantId = model.requestInfo().id()
                model.merchantRepository.fetchMerchants(
                    NPayOverseasMerchantRequest(partner, merchantId, categoryId)
                )
            }
            result.onSuccess { merchants ->
                model.merchantsFlow.value = ResourceState.Success(merchants, useSkeleton)
            }
            result.exceptionOrNull()?.let { e ->
                model.merchantsFlow.value = ResourceState.Error(e, emptyList(), useSkeleton)
            }
        }
    }
}
