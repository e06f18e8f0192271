package app.ui.mapper

import ai.ezl.card.TransportTermsInfo
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetNPayTransportTermsResult
import com.pririnor.welritec.payments.transport.domain.entity.TransportTermsOrigin

internal object NPayTransportTermsListMapper : OneWayMapper<GetNPayTransportTermsResult, List<TransportTermsInfo>> {

    // Only the terms that are not agreed yet
    override fun map(from: GetNPayTransportTermsResult) =
        from.dataList.filter { !it.isAgreedValue }.map {
            // Because of the filter, isAgreed is always false here.
            TransportTermsInfo(
                title = it.termsTitleValue,
                url = it.urlValue,
                code = it.termsCodeValue,
                isEssential = it.isEssentialValue,
                isAgreed = it.isAgreedValue,
                isChecked = false,
                origin = TransportTermsOrigin.NPAY
            )
        }

    /**
     * Unlike map, keeps every term, including those already agreed, and carries the server's
     * agreed flag through.
     */
    fun mapTerms(from: GetNPayTransportTermsResult) = from.dataList.map {
        TransportTermsInfo(
            title = it.termsTitleValue,
            url = it.urlValue,
            code = it.termsCodeValue,
            isEssential = it.isEssentialValue,
            isAgreed = it.isAgreedValue,
            isChecked = false,
            origin = TransportTermsOrigin.NPAY
        )
    }
}
