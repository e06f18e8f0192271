/*
 * Describes one term entry: title and content, each with bold and large flags.
 */
package com.pririnor.payapp.feature.webview.friends.data

import java.io.Serializable

data class FriendTermDetail(
    val title: String,
    val content: String,
    val isBoldTitle: Boolean,
    val isLargeTitle: Boolean,
    val isBoldContent: Boolean,
    val isLargeContent: Boolean
) : Serializable
