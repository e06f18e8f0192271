/*
 * Forwards token deletion straight to the API and returns its result unchanged, with no dispatcher
 * switch.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi

suspend fun deleteToken(
    service: LoginApi,
    clientId: String,
    clientSecret: String,
    manMadeKey: String
) = service.deleteToken(clientId, clientSecret, manMadeKey)
