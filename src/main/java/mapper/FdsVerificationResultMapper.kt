package mapper

import com.pririnor.welritec.core.support.OneWayMapper
import welritec.payments.model.WelriTecAuthResult
import welritec.payments.model.WelriTecPaymentsFdsVerification

internal object FdsVerificationResultMapper :
    OneWayMapper<WelriTecPaymentsFdsVerification, WelriTecAuthResult> {
    override fun map(from: WelriTecPaymentsFdsVerification): WelriTecAuthResult {
        // Codes are matched exactly. Only level 3 and unknown levels carry the url, and an unknown
        // code is passed on unchanged in OtherAuthLevel.
        return when (from.authLevel) {
            "ATH001" -> WelriTecAuthResult.AuthLevel1(
                fdsSessionKey = from.sessionKey,
                fdsUuid = from.fdsUuid
            )
            "ATH002" -> WelriTecAuthResult.AuthLevel2(
                fdsSessionKey = from.sessionKey,
                fdsUuid = from.fdsUuid
            )
            "ATH003" -> WelriTecAuthResult.AuthLevel3(
                url = from.url,
                fdsSessionKey = from.sessionKey,
                fdsUuid = from.fdsUuid
            )
            else -> WelriTecAuthResult.OtherAuthLevel(
                url = from.url,
                authLevel = from.authLevel,
                fdsSessionKey = from.sessionKey,
                fdsUuid = from.fdsUuid
            )
        }
    }
}
