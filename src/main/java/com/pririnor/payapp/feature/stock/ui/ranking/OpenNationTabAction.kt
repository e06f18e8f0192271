package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.ui.common.NationType

/**
 * 국가 탭 열기 클릭 콜백
 * 해당 nationType 탭 선택을 뷰모델에 전달
 */
internal class OpenNationTabAction(
    private val fragment: StockRankingFragment,
    private val nationType: NationType
) : () -> Unit {
    /**
     * Every call selects the same fixed nationType, always passing true as the second argument.
     */
    override fun invoke() {
        fragment.viewModel.selectNationType(nationType, true)
    }
}
