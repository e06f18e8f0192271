/*
 * Suspend storage of CalvoRiaEntity rows keyed by app widget id; selectWidgetCard returns null
 * when no row exists.
 */
package com.pririnor.payapp.feature.pay.core.data

import calvoria.CalvoRiaEntity

interface PaymentWidgetStore {
    suspend fun selectWidgetCard(appWidgetId: Int): CalvoRiaEntity?

    suspend fun deleteWidgetCard(appWidgetId: Int)

    suspend fun insertWidgetCard(paymentWidgetDbModel: CalvoRiaEntity)
}
