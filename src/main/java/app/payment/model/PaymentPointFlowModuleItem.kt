/*
 * Describes one payment point flow item: image, title with an emphasized substring and its color,
 * description, end URL and trace code.
 */
package app.payment.model

import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentPointFlowModuleItemType

/**
 * Only scrollTargetId, from ScrollTargetProvider, may be null; every other field is required.
 */
data class PaymentPointFlowModuleItem(
    override val scrollTargetId: String?,
    val itemType: PaymentPointFlowModuleItemType,
    val imageUrl: String,
    val title: String,
    val titleEmphasizeText: String,
    val titleEmphasizeTextColor: String,
    val description: String,
    val endUrl: String,
    val traceCode: String,
) : PaymentMarker, ScrollTargetProvider
