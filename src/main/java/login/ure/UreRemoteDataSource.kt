/*
 * Runs the session check by passing the caller's cookie, user agent, session key, level, svc and
 * body unchanged to the ure endpoint. The call is wrapped by handleApi, and
 * VerificationResultMapper turns that wrapped result into the VerificationResult that is returned.
 */
package login.ure

import app.session3.SessionApi
import app.verification.model.VerificationResult
import com.navercorp.nid.base.network.response.handleApi
import login.verification.VerificationResultMapper
import nid.ure.api.UreApi
import okhttp3.RequestBody

internal class UreRemoteDataSource(internal val api: UreApi) : SessionApi {
    override suspend fun getSessionInfo(
        cookie: String,
        userAgent: String,
        sessionKey: String,
        level: String,
        svc: String,
        requestBody: RequestBody
    ): VerificationResult {
        val result = handleApi {
            api.checkUre(
                cookie = cookie,
                userAgent = userAgent,
                sessionKey = sessionKey,
                level = level,
                svc = svc,
                requestBody = requestBody
            )
        }
        // The mapper gets the handleApi wrapper, not the raw endpoint response.
        return VerificationResultMapper.toVerificationResult(result)
    }
}
