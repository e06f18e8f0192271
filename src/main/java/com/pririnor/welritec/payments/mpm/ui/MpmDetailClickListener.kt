/*
 * Handles a click on a receipt's detail link. It sends a click log chosen by the receipt's partner
 * type, where ALIPAY and UNIONPAY share one id. It then opens the receipt's detail URL through the
 * handler's web navigator.
 */
package com.pririnor.welritec.payments.mpm.ui

import android.content.Context
import android.view.View
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import mpmmodel.MpmReceipt

/**
 * 영수증 상세 클릭 리스너.
 * 제휴사 유형별 클릭 로그를 보내고, 상세 URL 이 있으면 연다.
 */
internal class MpmDetailClickListener(
    private val mpmReceipt: MpmReceipt,
    private val handler: MpmUiHandler,
    private val context: Context,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The when has no else branch, so adding a MpmPartnerType value will not compile until it
        // is given a log id here.
        val logId = when (mpmReceipt.partnerType) {
            MpmPartnerType.NAVERPAY -> "Mpayapp.pay/dynamicmpm.completedetail"
            MpmPartnerType.ALIPAY, MpmPartnerType.UNIONPAY -> "Mpayapp.pay/overseasmpm.completedetail"
        }
        handler.analytics.sendClick(logId)
        // The click log is sent even when the URL is empty; only the navigation is skipped.
        if (mpmReceipt.detailUrl.isNotEmpty()) {
            handler.webNavigator.openUrl(context, mpmReceipt.detailUrl)
        }
    }
}
