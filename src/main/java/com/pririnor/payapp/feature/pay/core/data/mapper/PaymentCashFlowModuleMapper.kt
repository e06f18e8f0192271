package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentCashFlowModuleItem
import app.payment.model.PaymentHistoryItem
import app.payment.model.PayResultState
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.PaymentCashFlowModuleModel
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentCashFlowModuleItemType

object PaymentCashFlowModuleMapper : OneWayMapper<PaymentCashFlowModuleModel, PaymentHistoryItem.CashFlowModule> {
    override fun map(from: PaymentCashFlowModuleModel): PaymentHistoryItem.CashFlowModule {
        // Always uses index 0. Callers that place several modules with the same moduleId need
        // mapWithIndex so their ids differ.
        return mapWithIndex(from, index = 0)
    }

    /**
     * The module id comes from moduleId plus index, while typeAlias comes from cashModuleId. Every
     * child item gets the same id as its parentId, so items can be traced back to this module.
     */
    fun mapWithIndex(from: PaymentCashFlowModuleModel, index: Int): PaymentHistoryItem.CashFlowModule {
        val scrollTargetId = PaymentHistoryItem.createItemId(from.moduleId, index)
        return PaymentHistoryItem.CashFlowModule(
            typeAlias = from.cashModuleId,
            id = scrollTargetId,
            bindState = if (from.items.isEmpty()) {
                // An empty item list is shown as Loading with the session info, not as an empty
                // Success.
                PayResultState.Loading(AsyncModuleSessionInfoMapper.map(from.sessionInfo))
            } else {
                PayResultState.Success(
                    expanseLabel = from.expanseLabel,
                    endUrl = from.endUrl,
                    items = from.items.mapNotNull { model ->
                        val type = when (model.itemTypeValue) {
                            // Matching is by exact, case-sensitive enum name. Any other string
                            // maps to UNKNOWN, as does a null itemTypeValue if that field is
                            // nullable.
                            PaymentCashFlowModuleItemType.MONTH_COMPARISON.name -> PaymentCashFlowModuleItemType.MONTH_COMPARISON
                            PaymentCashFlowModuleItemType.CATEGORY_COMPARISON.name -> PaymentCashFlowModuleItemType.CATEGORY_COMPARISON
                            PaymentCashFlowModuleItemType.EXPLICIT_CONSENT_DATA_LOAD.name -> PaymentCashFlowModuleItemType.EXPLICIT_CONSENT_DATA_LOAD
                            else -> PaymentCashFlowModuleItemType.UNKNOWN
                        }
                        // Items of UNKNOWN type are dropped, so Success can hold an empty list
                        // when no item type is recognised.
                        if (type == PaymentCashFlowModuleItemType.UNKNOWN) {
                            null
                        } else {
                            PaymentCashFlowModuleItem(
                                parentId = scrollTargetId,
                                imageUrl = model.imageUrlValue,
                                title = model.titleValue,
                                titleEmphasizeText = model.titleEmphasizeText,
                                titleEmphasizeTextColor = model.titleEmphasizeTextColor,
                                description = model.descriptionText,
                                percentage = model.percentageValue,
                                percentageColor = model.percentageColorValue,
                                endUrl = model.endUrlValue,
                                type = type,
                                traceCode = model.traceCode,
                            )
                        }
                    }
                )
            },
        )
    }
}
