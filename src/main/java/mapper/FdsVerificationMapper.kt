/*
 * Copies an FDS verification data model field by field into the WelriTecPaymentsFdsVerification
 * model, with no renaming, defaults or checks. FdsVerificationResultMapper then turns that model
 * into an auth result.
 */
package mapper

import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFdsVerificationData
import welritec.payments.model.WelriTecPaymentsFdsVerification

internal object FdsVerificationMapper :
    OneWayMapper<WelriTecPaymentsFdsVerificationData, WelriTecPaymentsFdsVerification> {
    override fun map(from: WelriTecPaymentsFdsVerificationData): WelriTecPaymentsFdsVerification {
        return WelriTecPaymentsFdsVerification(
            secret = from.secret,
            authLevel = from.authLevel,
            fdsUuid = from.fdsUuid,
            sessionKey = from.sessionKey,
            url = from.url
        )
    }
}
