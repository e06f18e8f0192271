/*
 * Gson request body holding a single certificate string under the JSON key cert.
 */
package api.model

data class CertSignVerifyBody(
    @com.google.gson.annotations.SerializedName("cert") val cert: String
)
