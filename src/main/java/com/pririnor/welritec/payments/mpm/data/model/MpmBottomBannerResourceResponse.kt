/*
 * Models the bottom banner resource reply as a PayResponse, exposing code, message and a typed
 * result.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills in any key absent from the payload.
 */
@Serializable
internal data class MpmBottomBannerResourceResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: MpmBottomBannerResourceResult = MpmBottomBannerResourceResult(),
) : PayResponse<MpmBottomBannerResourceResult>
