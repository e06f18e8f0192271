/*
 * Converts a cash-flow module data-update result into the payment model's MyDataUpdateInfo by
 * copying reqId and updateId unchanged, with no validation or defaulting.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.MyDataUpdateInfo
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.CashFlowModuleMyDataUpdateResult

object CashFlowModuleMyDataUpdateResultMapper : OneWayMapper<CashFlowModuleMyDataUpdateResult, MyDataUpdateInfo> {
    override fun map(from: CashFlowModuleMyDataUpdateResult): MyDataUpdateInfo {
        return MyDataUpdateInfo(
            reqId = from.reqId,
            updateId = from.updateId,
        )
    }
}
