/*
 * Holds an RSA public key read from JSON, where any of the three fields may be missing, and turns
 * it into an RsaPublicKey.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.RsaPublicKey

@JsonClass(generateAdapter = true)
data class RSAKey(
    @Json(name = "nvalue") val nvalue: String?,
    @Json(name = "evalue") val evalue: String?,
    @Json(name = "keyname") val keyName: String?,
) {
    /**
     * Only null triggers the fixed built-in values, so a field absent from the response still
     * yields a complete key, while an empty string is passed through unchanged.
     */
    fun toRsaPublicKey(): RsaPublicKey =
        RsaPublicKey(
            nvalue ?: "BC8472497A3BC0D444B5D94AAB2F5B24DC438046FB25887A8ECED791BC61D550376A91AFAB74DF32946869BC667EB951188AB6AB9F243856C7359D50D57B66D1D9A201AC30854709C884D84A6D39AC709EF5D9848620B3B601000A4578C5490664D714AD4A723A1F4AD6A4DCB57AA8D34AB8F1B62DE78E0F5B2CF58ED496C395",
            evalue ?: "10001",
            keyName ?: "100007220",
        )
}
