/*
 * Declares one suspending session lookup that takes string parameters and a request body and
 * returns a VerificationResult.
 */
package app.session3

import okhttp3.RequestBody
import app.verification.model.VerificationResult

interface SessionApi {

	suspend fun getSessionInfo(
		cookie: String,
		userAgent: String,
		sessionKey: String,
		level: String,
		svc: String,
		requestBody: RequestBody
	): VerificationResult

}
