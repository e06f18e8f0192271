/*
 * Copies the web socket URL and event name from the data-layer async module session model into a
 * new payment-model session info. The conversion only goes one way.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentCashFlowModuleSessionInfo
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.AsyncModuleSessionInfoModel

internal object AsyncModuleSessionInfoMapper : OneWayMapper<AsyncModuleSessionInfoModel, PaymentCashFlowModuleSessionInfo> {
    override fun map(from: AsyncModuleSessionInfoModel): PaymentCashFlowModuleSessionInfo {
        return PaymentCashFlowModuleSessionInfo(
            webSocketUrl = from.webSocketUrl,
            eventName = from.eventName
        )
    }
}
