/*
 * Converts each fee item into an EzlFeeInfo one to one, keeping list order, copying the three
 * codes and turning both fee values into Int; an empty list gives an empty list.
 */
package app.ui.mapper

import ai.ezl.card.EzlFeeInfo
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlFeeInfoItem

object FeeInfoListMapper :
    OneWayMapper<List<GetEzlFeeInfoItem>, List<EzlFeeInfo>> {
    override fun map(from: List<GetEzlFeeInfoItem>): List<EzlFeeInfo> =
        from.map { item ->
            EzlFeeInfo(
                merchantCode = item.merchantCode,
                cardCorpKey = item.cardCorpKey,
                paymentMethodCode = item.paymentMethodCode,
                prepaidFee = item.prepaidFee.toInt(),
                autoChargeFee = item.autoChargeFee.toInt()
            )
        }
}
