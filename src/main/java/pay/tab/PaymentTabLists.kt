package pay.tab

import com.pririnor.payapp.feature.pay.ui.tab.PaymentTabDef

/**
 * Fixed tab sets per screen. Primary has only QR, and secondary adds MST.
 */
object PaymentTabLists {
    /**
     * 1차 탭에서 사용하는 탭 종류
     */
    val primaryTabs = listOf(
            PaymentTabDef.NPAY_QR,
    )

    /**
     * 2차 탭에서 사용하는 탭 종류
     */
    val secondaryTabs = listOf(
        PaymentTabDef.NPAY_QR,
        PaymentTabDef.NPAY_MST,
    )

    /**
     * 해외결제 > 1차 탭에서 사용하는 탭 종류
     */
    val overseasTabs = listOf(
        PaymentTabDef.ALIPAY,
        PaymentTabDef.UNIONPAY,
        PaymentTabDef.GLN,
    )
}
