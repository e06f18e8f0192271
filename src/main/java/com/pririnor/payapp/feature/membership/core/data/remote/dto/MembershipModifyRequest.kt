/*
 * Request body listing partner entries for a membership change.
 */
package com.pririnor.payapp.feature.membership.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MembershipModifyRequest(
    val partnerList: List<Partner>,
) {
    /**
     * Unless set, isDelete is true and userOrder is null.
     */
    @Serializable
    data class Partner(
        val partnerCode: String,
        val partnerTypeCode: String,
        val userOrder: Int? = null,
        val isDelete: Boolean = true,
    )
}
