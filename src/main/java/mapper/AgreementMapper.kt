package mapper

import agreement.ThirdPartyAgreementInfo
import com.pririnor.payapp.core.support.OneWayMapper
import outcome.AgreementOutcome

/**
 * The member source's outcome to the agreement info the screens read: the next URL is the
 * agreement URL.
 */
object AgreementMapper : OneWayMapper<AgreementOutcome, ThirdPartyAgreementInfo> {
    override fun map(from: AgreementOutcome): ThirdPartyAgreementInfo = ThirdPartyAgreementInfo(
        agreed = from.agreed,
        agreementUrl = from.nextUrl,
    )
}
