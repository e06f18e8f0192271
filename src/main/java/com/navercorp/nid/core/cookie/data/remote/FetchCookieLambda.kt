/*
 * Sends a key through lcsApi.sendClientName, with a null key sent as an empty string.
 */
package com.navercorp.nid.core.cookie.data.remote

import app.cookie.CookieRemoteSource

private suspend fun CookieRemoteSource.fetchClientName(key: String?) =
    lcsApi.sendClientName(key.orEmpty())
