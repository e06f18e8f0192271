package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.ui.common.NationType

/**
 * 탭 헤더의 국가 탭 열기 클릭 콜백
 * 해당 nationType 탭 선택을 뷰모델에 전달
 */
internal class HeaderOpenNationTabAction(
    private val fragment: StockRankingFragment,
    private val nationType: NationType
) : () -> Unit {
    /**
     * Same effect as OpenNationTabAction: selects the fixed nationType, passing true.
     */
    override fun invoke() {
        fragment.viewModel.selectNationType(nationType, true)
    }
}
