/*
 * Pairs a code and message with a FriendTermResult of guide and details.
 */
package com.pririnor.payapp.feature.webview.friends.data

import java.io.Serializable

data class FriendTerm(
    val code: String,
    val msg: String,
    val resultData: FriendTermResult
) : Serializable
