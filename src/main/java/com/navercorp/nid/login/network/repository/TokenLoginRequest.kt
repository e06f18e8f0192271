package com.navercorp.nid.login.network.repository

import api.LoginApi
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint

internal class TokenLoginRequest(
    private val tokenService: LoginApi,
    private val accessToken: String?,
    private val refreshToken: String?,
    private val tokenType: String?,
    private val point: DorvoTecEntryPoint
) {
    suspend operator fun invoke(): BaseResponse {
        // The referrer is built from the entry point on each call and sent with the tokens.
        val referrer = point.buildReferrer()
        return tokenService.tokenLogin(accessToken, refreshToken, tokenType, referrer)
    }
}
