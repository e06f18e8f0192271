/*
 * Chooses which WelriTecAuthResult a verification calls for from its authLevel code. Every branch
 * carries sessionKey and fdsUuid through unchanged. The branches differ only in the result type
 * and in whether url and the raw code go with it. It reads only the model built by
 * FdsVerificationMapper and keeps no state.
 */
package mapper

import com.pririnor.welritec.core.support.OneWayMapper
import welritec.payments.model.WelriTecAuthResult
import welritec.payments.model.WelriTecPaymentsFdsVerification

internal object FdsVerificationResultMapper :
    OneWayMapper<WelriTecPaymentsFdsVerification, WelriTecAuthResult> {
    override fun map(from: WelriTecPaymentsFdsVerification): WelriTecAuthResult {
        // Codes are matched exactly. Only level 3 and unknown levels carry the url, and an unknown
        // code is passed on unchanged in Failure.
        return when (from.authLevel) {
            "ATH001" -> WelriTecAuthResult.Success(
                sessionKey = from.sessionKey,
                fdsUuid = from.fdsUuid
            )
            "ATH002" -> WelriTecAuthResult.JalsaNoRequired(
                sessionKey = from.sessionKey,
                fdsUuid = from.fdsUuid
            )
            "ATH003" -> WelriTecAuthResult.ArsAuthRequired(
                url = from.url,
                sessionKey = from.sessionKey,
                fdsUuid = from.fdsUuid
            )
            else -> WelriTecAuthResult.Failure(
                url = from.url,
                authLevel = from.authLevel,
                sessionKey = from.sessionKey,
                fdsUuid = from.fdsUuid
            )
        }
    }
}
