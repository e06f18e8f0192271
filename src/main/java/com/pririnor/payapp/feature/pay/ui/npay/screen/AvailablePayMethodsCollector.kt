/*
 * Redraws the NaverPay pay button on each list the flow emits, taking the drop indicator and chip
 * text from payViewModel.availablePayMethods.value as read at emit time, through the handler's
 * binding and fragment.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.R
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import paymethod.PayMethodItem
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * 결제수단 목록 Flow 구독 Collector
 *
 * payViewModel.availablePayMethods.value 로그를 출력하고, 결제수단이 2개 이상이면 드롭 아이콘을 표시하며,
 * NaverPay 서비스의 label 을 추출해 userPayBtnLayout 에 설정한다.
 *
 * @param handler 이벤트 위임 핸들러
 */
internal class AvailablePayMethodsCollector<T>(
    private val handler: NPayQrUiHandler
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val methods = value as List<PayMethodItem>
        handler.apply {
            Logger.log("payViewModel.availablePayMethods.value: ${payViewModel.availablePayMethods.value}")

            // True only for two or more methods: 3 items shows the drop icon, while 1 item or a
            // null list gives false and an indicator id of 0.
            val showDropIcon =
                payViewModel.availablePayMethods.value?.let {
                    it.isNotEmpty() && it.size > 1
                } ?: false
            // Label of the first NAVER_PAY entry, or empty text when no entry matches or the list
            // is null.
            val npayLabel = payViewModel.availablePayMethods.value
                ?.firstOrNull { it.service == PayMethodService.NAVER_PAY }
                ?.label
                .orEmpty()

            binding.userPayBtnLayout.setItem(
                iconResId = R.drawable.ic_logo_npay,
                bottomIndicatorResId = if (showDropIcon) R.drawable.ic_btn_drop_overseas
                else 0,
                fragmentManager = fragment.childFragmentManager,
                chipText = npayLabel
            )
        }
    }
}
