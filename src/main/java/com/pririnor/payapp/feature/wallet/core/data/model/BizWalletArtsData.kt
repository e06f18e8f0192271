/*
 * Holds one page of art content with its paging counts; the defaults let missing JSON keys decode
 * as an empty list or zero.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BizWalletArtsData(val content: List<BizWalletArtContentData> = emptyList(), val numberOfElements: Int = 0, val size: Int = 0, val number: Int = 0, val totalPages: Int = 0, val totalElements: Int = 0)
