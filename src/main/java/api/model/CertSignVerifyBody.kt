package api.model

/**
 * Request body carrying one cert string, which can never be null.
 */
data class CertSignVerifyBody(
    @ss.c_2("cert") val cert: String
)
