package com.pririnor.payapp.feature.membership.core.data.remote.dto

import kotlinx.serialization.Serializable
import network.ApiResponse
import version.VersionCheck

@Serializable
data class MembershipPointResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: MembershipPointDto = MembershipPointDto.EMPTY,
) : ApiResponse<MembershipPointDto>,
    VersionCheck.Checkable {
    /**
     * Only the exact code string "50" counts; the empty default never does.
     */
    override fun isVersionCodeError(): Boolean = code == "50"
}
