/*
 * Holds the display data for one cash-flow module entry: image, emphasized title and its color,
 * description, an optional percentage, an end URL and a trace code. It exposes its scroll target
 * through ScrollTargetProvider.
 */
package app.payment.model

import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentCashFlowModuleItemType

data class PaymentCashFlowModuleItem(
    override val scrollTargetId: String?, // 스크롤 대상 아이템의 id
    val imageUrl: String,
    val title: String,
    val titleEmphasizeText: String,
    val titleEmphasizeTextColor: String,
    val description: String,
    val percentage: Float?,
    val percentageColor: String,
    val endUrl: String,
    val itemType: PaymentCashFlowModuleItemType,
    val traceCode: String,
) : PaymentMarker, ScrollTargetProvider {
    /**
     * Repeats the interface default, so scrollTarget always equals scrollTargetId, null included.
     */
    override val scrollTarget: String?
        get() = scrollTargetId
}
