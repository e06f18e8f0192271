/*
 * Serializable holder for a service name plus button label and URL, each defaulting to empty when
 * absent.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ActiveSubscription(
    val serviceName: String = "",
    val buttonLabel: String = "",
    val buttonUrl: String = "",
)
