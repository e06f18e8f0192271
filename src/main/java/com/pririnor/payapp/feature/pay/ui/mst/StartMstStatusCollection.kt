package com.pririnor.payapp.feature.pay.ui.mst

/**
 * MST 상태 수집을 시작한다.
 *
 * MST 이벤트를 collection하여 [MstStatusCollector] 에 전달한다.
 */
internal suspend fun startMstStatusCollection(
    viewModel: MstViewModel,
    mstUiState: MstUiState.OtcSuccess,
    expireTimeSec: Int,
) {
    // collect suspends here until the event flow completes or the calling coroutine is cancelled.
    viewModel.getNaverPayPaymentsMst().mstEvents.collect(
        MstStatusCollector(
            mstUiState = mstUiState,
            viewModel = viewModel,
            expireTimeSec = expireTimeSec,
        ),
    )
}
