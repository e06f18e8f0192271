/*
 * Converts an NPay terms response into TransportTermsInfo items tagged with the NPAY origin. map
 * drops terms already agreed, so each item it returns has isAlreadyAgreed false, while mapTerms
 * converts every term and carries its agreed flag through.
 */
package app.ui.mapper

import ai.ezl.card.TransportTermsInfo
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetNPayTransportTermsResult
import com.pririnor.welritec.payments.transport.domain.entity.TransportTermsOrigin

internal object NPayTransportTermsListMapper : OneWayMapper<GetNPayTransportTermsResult, List<TransportTermsInfo>> {

    // Only the terms that are not agreed yet
    override fun map(from: GetNPayTransportTermsResult) =
        from.data.filter { !it.agreed }.map {
            TransportTermsInfo(
                title = it.termsTitle,
                termsDetailUrl = it.url,
                termsCode = it.termsCode,
                isEssential = it.essential,
                isAlreadyAgreed = it.agreed,
                isChecked = false,
                termsOrigin = TransportTermsOrigin.NPAY
            )
        }

    /**
     * Unlike map, this result can hold already agreed terms; for a response of three terms with
     * one agreed, this returns three items and map returns two.
     */
    fun mapTerms(from: GetNPayTransportTermsResult) = from.data.map {
        TransportTermsInfo(
            title = it.termsTitle,
            termsDetailUrl = it.url,
            termsCode = it.termsCode,
            isEssential = it.essential,
            isAlreadyAgreed = it.agreed,
            isChecked = false,
            termsOrigin = TransportTermsOrigin.NPAY
        )
    }
}
