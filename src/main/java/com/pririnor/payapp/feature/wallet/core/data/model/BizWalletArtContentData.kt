/*
 * Holds one biz wallet art entry, and every field defaults to empty so absent keys still decode.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
public data class BizWalletArtContentData(
    val artType: String = "",
    val artName: String = "",
    val status: String = "",
    val imageUrl: String = "",
    val endUrl: String = "",
)
