/*
 * Maps a verification API result to a VerificationResult. Only Success carries a txId. Failure and
 * Exception become fixed messages with no detail from the reply, and the exhaustive when means any
 * new result type must be handled here.
 */
package login.verification

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.login.ure.data.remote.dto.VerificationRequestResult

import app.verification.model.VerificationResult

object VerificationResultMapper {
    fun toVerificationResult(apiResult: NidApiResult<VerificationRequestResult>): VerificationResult {
        return when (apiResult) {
            is NidApiResult.Success -> VerificationResult(txId = apiResult.data.txId, errorMessage = null)
            is NidApiResult.Failure -> VerificationResult(txId = null, errorMessage = "Invalid parameters")
            is NidApiResult.Exception -> VerificationResult(txId = null, errorMessage = "Internal server error")
        }
    }
}
