/*
 * Chooses which point-drawing button state a payment result screen shows. The companion factories
 * map a pay method service, a receipt or an event page URL to one of four states, and only the
 * drawable state carries display texts.
 */
package com.pririnor.payapp.feature.pay.ui

import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import app.payment.model.PaymentReceipt

sealed class PointDrawingState {
    /**
     * Carries the base and emphasized strings shown when a point drawing is offered.
     */
    data class PointDrawingPossible(
        val baseText: String,
        val emphasizeText: String,
    ) : PointDrawingState()
    object ConfirmButtonType : PointDrawingState()
    object PointResultButtonType : PointDrawingState()
    object HiddenButtonType : PointDrawingState()

    companion object {
        fun createPointDrawing(
            payMethodService: PayMethodService,
            receipt: PaymentReceipt,
            randomPointDrawText: String,
            randomPointDrawEmphasizeText: String,
            multiplePointDrawText: String,
            multiplePointDrawEmphasizeText: String,
        ): PointDrawingState {
            // Any service outside the five listed yields HiddenButtonType without reading the
            // receipt.
            return when (payMethodService) {
                PayMethodService.NAVER_PAY,
                PayMethodService.MST,
                PayMethodService.ALIPAY,
                PayMethodService.UNIONPAY,
                PayMethodService.GLN -> {
                    // For supported services, a drawable receipt uses the multiple-point texts
                    // when isDefaultPointMultiple is false and the random-point texts when it is
                    // true.
                    if(receipt.isPointDrawingPossible) {
                        PointDrawingPossible(
                            baseText = if (!receipt.isDefaultPointMultiple) multiplePointDrawText else randomPointDrawText,
                            emphasizeText = if (!receipt.isDefaultPointMultiple) multiplePointDrawEmphasizeText else randomPointDrawEmphasizeText,
                        )
                    } else {
                        // This condition reduces to a positive amount together with either no
                        // offline campaign or an empty eventPageUrl; for example, amount 1000 with
                        // an offline campaign and a non-empty URL yields PointResultButtonType.
                        if (receipt.amountLong > 0 && (!receipt.offlineCampaign || (receipt.offlineCampaign && receipt.eventPageUrl.isEmpty()))) {
                            ConfirmButtonType
                        } else {
                            PointResultButtonType
                        }
                    }
                }
                else -> HiddenButtonType
            }
        }

        /**
         * A non-empty event page URL gives the result button, and an empty one gives the confirm
         * button.
         */
        fun createForEventPage(
            eventPageUrl: String
        ): PointDrawingState {
            return if (eventPageUrl.isNotEmpty()) {
                PointResultButtonType
            } else {
                ConfirmButtonType
            }
        }

        /**
         * Applies the same receipt rules as the supported-service branch of createPointDrawing but
         * skips the service check, so it never yields HiddenButtonType.
         */
        fun createForReceipt(
            receipt: PaymentReceipt,
            randomPointDrawText: String,
            randomPointDrawEmphasizeText: String,
            multiplePointDrawText: String,
            multiplePointDrawEmphasizeText: String,
        ): PointDrawingState {
            return if (receipt.isPointDrawingPossible) {
                PointDrawingPossible(
                    baseText = if (!receipt.isDefaultPointMultiple) multiplePointDrawText else randomPointDrawText,
                    emphasizeText = if (!receipt.isDefaultPointMultiple) multiplePointDrawEmphasizeText else randomPointDrawEmphasizeText,
                )
            } else {
                if (receipt.amountLong > 0 && (!receipt.offlineCampaign || (receipt.offlineCampaign && receipt.eventPageUrl.isEmpty()))) {
                    ConfirmButtonType
                } else {
                    PointResultButtonType
                }
            }
        }
    }
}
