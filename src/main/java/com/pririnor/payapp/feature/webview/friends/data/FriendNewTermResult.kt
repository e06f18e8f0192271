/*
 * Wraps a FriendSubTermResult list; serializing it needs serializable list elements.
 */
package com.pririnor.payapp.feature.webview.friends.data

import friends.model.FriendSubTermResult
import java.io.Serializable

data class FriendNewTermResult(
    val terms: List<FriendSubTermResult>
) : Serializable
