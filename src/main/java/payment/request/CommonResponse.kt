package payment.request

import kotlinx.serialization.Serializable

/** A transit-card service response whose result is the service's raw message text. */
@Serializable
data class CommonResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: String
) : ResponseParser<String>
