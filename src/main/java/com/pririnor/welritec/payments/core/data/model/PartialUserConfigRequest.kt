/*
 * Wraps one PartialUserConfig so it serializes nested under the partialUserConfig key.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PartialUserConfigRequest(
    val partialUserConfig: PartialUserConfig,
)
