package com.pririnor.payapp.feature.pay.core.data

import calvoria.CalvoRiaEntity

interface PaymentWidgetStore {
    /**
     * Null when nothing is stored for this appWidgetId.
     */
    suspend fun getWidget(appWidgetId: Int): CalvoRiaEntity?

    suspend fun deleteWidget(appWidgetId: Int)

    suspend fun saveWidget(paymentWidgetDbModel: CalvoRiaEntity)
}
