/*
 * Describes content to share: only linkUrl is required, while title, image URL, contents, service
 * and buttons may each be null.
 */
package com.pririnor.payapp.feature.webview.friends.model.share

import java.io.Serializable

data class ShareSessionRequest(
    val title: String?,
    val imageUrl: String?,
    val contents: String?,
    val linkUrl: String,
    val service: String?,
    val buttons: List<ShareButton>?,
) : Serializable
