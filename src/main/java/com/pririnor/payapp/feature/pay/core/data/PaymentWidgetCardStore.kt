/*
 * Keeps one PaymentWidgetCard per app widget id through suspend update, delete and get calls;
 * getCard gives null when nothing is stored.
 */
package com.pririnor.payapp.feature.pay.core.data

import app.payment.model.PaymentWidgetCard

interface PaymentWidgetCardStore {
    suspend fun updateCard(appWidgetId: Int, paymentWidgetCard: PaymentWidgetCard)

    suspend fun deleteCard(appWidgetId: Int)

    suspend fun getCard(appWidgetId: Int): PaymentWidgetCard?
}
