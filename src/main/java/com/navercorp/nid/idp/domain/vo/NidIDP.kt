/*
 * Value object bundling an identity provider's type, name and rounded-button icon values.
 */
package com.navercorp.nid.idp.domain.vo

import androidx.annotation.Keep

@Keep
data class NidIDP(
    val type: NidIDPType,
    val name: String,
    val iconResourceIdForRoundedButton: Int,
    val iconDescription: Int,
)
