/*
 * Wraps one flag for whether the account is a passkey nudge target; isEligible returns that same
 * flag.
 */
package passkey2

data class PasskeyEligibility(
    val isPasskeyNudgeTarget: Boolean
) {
    fun isEligible(): Boolean = isPasskeyNudgeTarget

    override fun toString(): String = "PasskeyEligibility(isPasskeyNudgeTarget=$isPasskeyNudgeTarget)"
}
