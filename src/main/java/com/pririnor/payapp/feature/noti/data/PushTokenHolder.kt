/*
 * Holds the latest push token in one process-wide, in-memory field.
 */
package com.pririnor.payapp.feature.noti.data

internal object PushTokenHolder {
    var pushToken: String? = null

    fun saveToken(token: String) {
        pushToken = token
    }

    fun getToken(): String? {
        return pushToken
    }
}
