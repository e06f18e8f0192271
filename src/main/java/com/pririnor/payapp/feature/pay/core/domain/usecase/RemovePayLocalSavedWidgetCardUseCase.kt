/*
 * Deletes the widget card identified by the Int parameter from PaymentWidgetCardStore, switching
 * to the I/O dispatcher so the store access stays off the caller's thread. It suspends until
 * deleteCard has returned.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.pay.core.data.PaymentWidgetCardStore
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RemovePayLocalSavedWidgetCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val calvoRiaRepository: PaymentWidgetCardStore
) : UnitUseCase<Int> {
    override suspend fun execute(param: Int) {
        withContext(dispatcherProvider.ioDispatcher) {
            calvoRiaRepository.deleteCard(param)
        }
    }
}
