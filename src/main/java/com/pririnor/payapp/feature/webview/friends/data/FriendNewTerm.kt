/*
 * Serializable code-and-message envelope around a non-null FriendNewTermResult.
 */
package com.pririnor.payapp.feature.webview.friends.data

import java.io.Serializable

data class FriendNewTerm(
    val code: String,
    val msg: String,
    val resultData: FriendNewTermResult
) : Serializable
