/*
 * Carries the single nudge-target flag, which is null when the key is absent or holds JSON null.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PasskeyEligibilityResponse(
    @Json(name = "isPasskeyNudgeTarget") val isPasskeyNudgeTarget: Boolean?
)
