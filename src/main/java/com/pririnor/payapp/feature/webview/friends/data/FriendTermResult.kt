/*
 * Groups a guide string with an ordered list of FriendTermDetail entries.
 */
package com.pririnor.payapp.feature.webview.friends.data

import java.io.Serializable

data class FriendTermResult(
    val guide: String,
    val details: List<FriendTermDetail>
) : Serializable
