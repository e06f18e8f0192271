/*
 * Four result variants, each carrying sessionKey and fdsUuid, so callers can branch exhaustively
 * with when; ArsAuthRequired and Failure add a url, and Failure also adds authLevel.
 */
package welritec.payments.model

sealed class WelriTecAuthResult {
    /**
     * Abstract here, so both keys can be read without first narrowing the variant.
     */
    abstract val sessionKey: String

    abstract val fdsUuid: String

    data class Success(
        override val sessionKey: String,
        override val fdsUuid: String
    ) : WelriTecAuthResult()

    data class ArsAuthRequired(
        val url: String,
        override val sessionKey: String,
        override val fdsUuid: String
    ) : WelriTecAuthResult()

    data class Failure(
        val url: String,
        val authLevel: String,
        override val sessionKey: String,
        override val fdsUuid: String
    ) : WelriTecAuthResult()

    data class JalsaNoRequired(
        override val sessionKey: String,
        override val fdsUuid: String
    ) : WelriTecAuthResult()
}
