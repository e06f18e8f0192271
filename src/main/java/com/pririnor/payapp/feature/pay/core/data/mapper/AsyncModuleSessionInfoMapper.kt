package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentCashFlowModuleSessionInfo
import com.pririnor.payapp.core.support.Mapper2
import com.pririnor.payapp.feature.pay.core.data.model.AsyncModuleSessionInfoModel

internal object AsyncModuleSessionInfoMapper : Mapper2<AsyncModuleSessionInfoModel, PaymentCashFlowModuleSessionInfo> {
    /**
     * Straight field copy with no checks, so blank or missing values reach the session info as
     * they are.
     */
    override fun map(from: AsyncModuleSessionInfoModel): PaymentCashFlowModuleSessionInfo {
        return PaymentCashFlowModuleSessionInfo(
            webSocketUrlValue = from.webSocketUrlValue,
            eventNameValue = from.eventNameValue
        )
    }
}
