/*
 * Turns server-sent payment history action buttons into UI models. A button whose confirm block is
 * present becomes an action gated behind a confirm dialog, and any other button becomes an
 * immediate action. In both cases the action is resolved from the same type, URL and payload
 * fields. Button and dialog option colors are parsed from color strings with parseColorInt.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import com.pririnor.payapp.common.extension.parseColorInt
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistoryActionButtonConfirmOptionModel
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistoryActionButtonModel
import app.payment.model.PaymentHistoryActionButtonConfirmUiModel
import app.payment.model.PaymentHistoryActionButtonDisplayLabel
import app.payment.model.PaymentHistoryActionButtonUiModel
import app.payment.model.PaymentHistoryActionButtonUiModel.PaymentHistoryAction

internal object PaymentHistoryActionButtonUiModelMapper :
    OneWayMapper<List<PaymentHistoryActionButtonModel>, List<PaymentHistoryActionButtonUiModel>> {

    override fun map(from: List<PaymentHistoryActionButtonModel>): List<PaymentHistoryActionButtonUiModel> {
        // Maps one to one and keeps the input order.
        return from.map { toUiModel(from = it) }
    }

    /**
     * A null model yields PaymentHistoryActionButtonUiModel.DEFAULT instead of null, so callers
     * always get a button model.
     */
    fun toUiModel(from: PaymentHistoryActionButtonModel?): PaymentHistoryActionButtonUiModel {
        return from?.let {
            PaymentHistoryActionButtonUiModel(
                actionType = if (from.confirm != null) {
                    PaymentHistoryActionButtonUiModel.ButtonActionType.AfterConfirm(
                        title = from.confirm.title,
                        message = from.confirm.message,
                        negativeButton = findConfirmOption(
                            options = from.confirm.options,
                            targetType = "CANCEL",
                        ),
                        positiveButton = findConfirmOption(
                            options = from.confirm.options,
                            targetType = "CONFIRM",
                        ),
                        action = toActionUiModel(
                            actionType = from.actionType,
                            actionUrl = from.actionUrl,
                            actionPayload = from.actionPayload,
                        ),
                    )
                } else {
                    PaymentHistoryActionButtonUiModel.ButtonActionType.Immediate(
                        action = toActionUiModel(
                            actionType = from.actionType,
                            actionUrl = from.actionUrl,
                            actionPayload = from.actionPayload,
                        ),
                    )
                },
                backgroundColor = parseColorInt(from.display.bgColor),
                labelElement = from.display.label.map {
                    // Each display label becomes one label element, in the order the server sent
                    // them.
                    PaymentHistoryActionButtonDisplayLabel(
                        prefixIconUrl = it.prefixIconUrl,
                        text = it.text,
                    )
                },
                traceCode = from.traceCode,
            )
        } ?: PaymentHistoryActionButtonUiModel.DEFAULT
    }

    /**
     * OPEN_WEB uses only the URL, and CALL_API uses the URL and the payload. Any other type
     * string, matched exactly, gives Unknown, so the payload matters only for CALL_API.
     */
    private fun toActionUiModel(
        actionType: String,
        actionUrl: String,
        actionPayload: String,
    ): PaymentHistoryAction {
        return when (actionType) {
            "OPEN_WEB" -> {
                PaymentHistoryAction.OpenWeb(
                    url = actionUrl,
                )
            }

            "CALL_API" -> {
                PaymentHistoryAction.CallApi(
                    url = actionUrl,
                    payload = actionPayload,
                )
            }

            else -> {
                PaymentHistoryAction.Unknown
            }
        }
    }

    /**
     * Returns the first option whose type equals targetType, or null when none matches, so a
     * dialog may lack either button; later options with the same type are ignored.
     */
    private fun findConfirmOption(
        options: List<PaymentHistoryActionButtonConfirmOptionModel>,
        targetType: String,
    ) = options.find { it.type == targetType }?.let {
        PaymentHistoryActionButtonConfirmUiModel(
            type = it.type,
            label = it.label,
            textColor = parseColorInt(it.textColor),
            bgColor = parseColorInt(it.bgColor),
            traceCode = it.traceCode,
        )
    }
}
