/*
 * Bundles a friend key, share key and message into one immutable, Java-serializable value.
 */
package com.pririnor.payapp.feature.webview.friends.model.share

import java.io.Serializable

data class SendShareRequest(
    val friendKey: String,
    val shareKey: String,
    val message: String,
) : Serializable
