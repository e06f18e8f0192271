/*
 * Exposes one fixed VerificationMode, QUIET, as a shared constant.
 */
package window.verification

import androidx.window.core.VerificationMode

object VerificationModeHolder {
    val verificationMode: VerificationMode = VerificationMode.QUIET
}
