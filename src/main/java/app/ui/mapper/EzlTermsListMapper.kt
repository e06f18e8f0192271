/*
 * Turns each agreement entry of a terms response into a TransportTermsInfo tagged with the EZL
 * origin, keeping list order, so an empty list gives an empty result.
 */
package app.ui.mapper

import ai.ezl.card.TransportTermsInfo
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlTermsInfoResponse
import com.pririnor.welritec.payments.transport.domain.entity.TransportTermsOrigin

internal object EzlTermsListMapper : OneWayMapper<GetEzlTermsInfoResponse, List<TransportTermsInfo>> {

    override fun map(from: GetEzlTermsInfoResponse) = from.zalbenixAgreeDataList.map {
        // Essential only when chkYn is exactly "Y"; every item starts neither agreed nor checked.
        TransportTermsInfo(
            title = it.contentTitle,
            termsDetailUrl = it.linkUrl,
            termsCode = it.contentSeq,
            isEssential = it.chkYn == "Y",
            isAlreadyAgreed = false,
            isChecked = false,
            termsOrigin = TransportTermsOrigin.EZL
        )
    }
}
