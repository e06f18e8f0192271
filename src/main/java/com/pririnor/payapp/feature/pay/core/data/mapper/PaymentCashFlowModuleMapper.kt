/*
 * Turns a cash-flow module model into a payment-history CashFlowModule item. map delegates to
 * mapWithIndex at index 0, which derives one scroll target shared by the module and its children.
 * A module with no items becomes a Loading state carrying mapped session info. Otherwise it
 * becomes Success: each item's type string resolves to a known enum, and items whose type is not
 * recognised are dropped.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentCashFlowModuleItem
import app.payment.model.PaymentHistoryItem
import app.payment.model.PayResultState
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.PaymentCashFlowModuleModel
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentCashFlowModuleItemType

object PaymentCashFlowModuleMapper : OneWayMapper<PaymentCashFlowModuleModel, PaymentHistoryItem.CashFlowModule> {
    override fun map(from: PaymentCashFlowModuleModel): PaymentHistoryItem.CashFlowModule {
        // Uses index 0; call mapWithIndex directly when the module sits at any other position.
        return mapWithIndex(from, index = 0)
    }

    /**
     * The module id is moduleId, and its scroll target is moduleType plus index. Every child item
     * gets the module's scroll target, so items can be traced back to this module.
     */
    fun mapWithIndex(from: PaymentCashFlowModuleModel, index: Int): PaymentHistoryItem.CashFlowModule {
        val scrollTargetId = PaymentHistoryItem.formatIndexed(from.moduleType, index)
        return PaymentHistoryItem.CashFlowModule(
            id = from.moduleId,
            scrollTargetId = scrollTargetId,
            state = if (from.items.isEmpty()) {
                // Only an empty item list gives Loading. sessionInfo goes through
                // AsyncModuleSessionInfoMapper, and expanseLabel and endUrl are not carried in
                // this state.
                PayResultState.Loading(AsyncModuleSessionInfoMapper.map(from.sessionInfo))
            } else {
                // A non-empty list whose items all have unrecognised types still lands here as
                // Success with an empty items list. For example, items typed "month_comparison"
                // and "OTHER" both fail the exact match and yield zero items.
                PayResultState.Success(
                    expanseLabel = from.expanseLabel,
                    endUrl = from.endUrl,
                    items = from.items.mapNotNull { model ->
                        val type = when (model.itemType) {
                            // Matching is by exact, case-sensitive enum name. Any other string
                            // maps to UNKNOWN.
                            PaymentCashFlowModuleItemType.MONTH_COMPARISON.name -> PaymentCashFlowModuleItemType.MONTH_COMPARISON
                            PaymentCashFlowModuleItemType.CATEGORY_COMPARISON.name -> PaymentCashFlowModuleItemType.CATEGORY_COMPARISON
                            PaymentCashFlowModuleItemType.EXPLICIT_CONSENT_DATA_LOAD.name -> PaymentCashFlowModuleItemType.EXPLICIT_CONSENT_DATA_LOAD
                            else -> PaymentCashFlowModuleItemType.UNKNOWN
                        }
                        // mapNotNull drops UNKNOWN items, so the recognised items keep their input
                        // order and the result may be shorter than from.items.
                        if (type == PaymentCashFlowModuleItemType.UNKNOWN) {
                            null
                        } else {
                            // Item fields are copied as is; only scrollTargetId comes from the
                            // module, and itemType comes from the resolved enum.
                            PaymentCashFlowModuleItem(
                                scrollTargetId = scrollTargetId,
                                imageUrl = model.imageUrl,
                                title = model.title,
                                titleEmphasizeText = model.titleEmphasizeText,
                                titleEmphasizeTextColor = model.titleEmphasizeTextColor,
                                description = model.description,
                                percentage = model.percentage,
                                percentageColor = model.percentageColor,
                                endUrl = model.endUrl,
                                itemType = type,
                                traceCode = model.traceCode,
                            )
                        }
                    }
                )
            },
        )
    }
}
