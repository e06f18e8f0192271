package app.ui.mapper

import ai.ezl.card.TransportTermsInfo
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlTermsInfoResponse
import com.pririnor.welritec.payments.transport.domain.entity.TransportTermsOrigin

internal object EzlTermsListMapper : OneWayMapper<GetEzlTermsInfoResponse, List<TransportTermsInfo>> {

    /**
     * Every term starts unagreed and unchecked, whatever the server says. The user must agree
     * again in the UI.
     */
    override fun map(from: GetEzlTermsInfoResponse) = from.termsList.map {
        TransportTermsInfo(
            title = it.termsTitle,
            url = it.termsUrl,
            code = it.termsCode,
            isEssential = it.isAgreed == "Y",
            isAgreed = false,
            isChecked = false,
            origin = TransportTermsOrigin.EZL
        )
    }
}
