/*
 * Serializable partner event record with times, link and acquirers as plain values, each
 * defaulting to empty when absent.
 */
package com.pririnor.payapp.core.pay.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PartnerEventDetails (
    val eventStartsAt: String = "",
    val eventEndsAt: String = "",
    val eventUrl: String = "",
    val localAcquirers: List<LocalAcquirer> = emptyList()
)
