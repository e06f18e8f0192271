/*
 * Converts PaymentWidgetCard objects for one app widget to and from CalvoRiaEntity rows held by a
 * PaymentWidgetStore, keyed by the app widget id. Each operation makes a single store call and
 * copies the fields one by one.
 */
package com.pririnor.payapp.feature.pay.core.data

import javax.inject.Inject
import app.payment.model.PaymentWidgetCard
import calvoria.CalvoRiaEntity

class CalvoRiaRepositoryImpl @Inject constructor(
    private val calvoRiaDataSource: PaymentWidgetStore,
) : PaymentWidgetCardStore {
    /**
     * The card's cardId is stored in the entity's cid2 field and getCard reads it back from there,
     * so both mappings must change together when a field is added.
     */
    override suspend fun updateCard(appWidgetId: Int, paymentWidgetCard: PaymentWidgetCard) {
        calvoRiaDataSource.insertWidgetCard(
            CalvoRiaEntity(
                widgetId = appWidgetId,
                cid2 = paymentWidgetCard.cardId,
                isPointCard = paymentWidgetCard.isPointCard,
                imageUri = paymentWidgetCard.imageUri,
                description = paymentWidgetCard.description,
                title = paymentWidgetCard.title,
                companyName = paymentWidgetCard.companyName,
                transparencyLevel = paymentWidgetCard.transparencyLevel,
                theme = paymentWidgetCard.theme,
            ),
        )
    }

    override suspend fun deleteCard(appWidgetId: Int) {
        calvoRiaDataSource.deleteWidgetCard(appWidgetId)
    }

    /**
     * Returns null without building a card when the store has no row for this widget id.
     */
    override suspend fun getCard(appWidgetId: Int): PaymentWidgetCard? {
        return calvoRiaDataSource.selectWidgetCard(appWidgetId)?.let {
            PaymentWidgetCard(
                cardId = it.cid2,
                isPointCard = it.isPointCard,
                imageUri = it.imageUri,
                description = it.description,
                title = it.title,
                companyName = it.companyName,
                transparencyLevel = it.transparencyLevel,
                theme = it.theme,
            )
        }
    }
}
