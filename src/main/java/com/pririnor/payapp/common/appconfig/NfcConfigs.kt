/*
 * Holds the list of AID strings, stored under the serialized key priorityProcessingAids.
 */
package com.pririnor.payapp.common.appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NfcConfigs(
    @SerialName("priorityProcessingAids")
    val blockedAids: List<String>,
) {
    companion object {
        /**
         * Configuration with no AIDs.
         */
        val EMPTY = NfcConfigs(emptyList())
    }
}
