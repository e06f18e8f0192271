/*
 * Asks the passkey repository whether a passkey action is available right after account creation
 * or after sign-in, passing the action name "join" or "login". It logs the call and the
 * eligibility that comes back. Both suspending methods return the repository's result unchanged.
 */
package app.passkey.usecase

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import passkey.PasskeyApi
import passkey2.PasskeyEligibility

class GetPasskeyEligibility(
    private val repository: PasskeyApi,
) {

    suspend fun getPasskeyEligibilityAfterJoin(): PasskeyEligibility {
        NidNelo.info(TAG, "afterJoin()")
        return repository.requestPasskeyAction(action = "join").also {
            // trimIndent drops the blank first and last lines and the shared 12-space indent, so
            // the log entry is two unindented lines.
            NidNelo.info(TAG, "\n            afterJoin()\n            passkeyEligibility: $it\n        ".trimIndent())
        }
    }

    suspend fun getPasskeyEligibilityAfterLogin(): PasskeyEligibility {
        NidNelo.info(TAG, "afterLogin()")
        return repository.requestPasskeyAction(action = "login").also {
            NidNelo.info(TAG, "\n            afterLogin()\n            passkeyEligibility: $it\n        ".trimIndent())
        }
    }

    companion object {
        private const val TAG = "GetPasskeyEligibility"
    }
}
