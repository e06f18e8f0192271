/*
 * Serializable response to a session-key update, with a code, a message and a result that defaults
 * when absent.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateSessionKeyResponse(
    override val code: String,
    override val message: String,
    val result: UpdateSessionKeyModel = UpdateSessionKeyModel()
) : JalsaNoResponse {
    /**
     * This getter has no backing field, so kotlinx.serialization never writes it, and any code
     * other than "00" reads as failure.
     */
    override val success: Boolean
        get() = "00" == code
}
