package com.pririnor.welritec.core.bff.cipher.asymmetric.remote

import retrofit2.http.GET

/**
 * Responses come back unchecked; callers must test code and failCode themselves.
 */
interface BFFPublicKeyApi {

    /**
     * 공개키 획득
     */
    @GET("secure/public-key")
    suspend fun fetchPublicKey(): BFFPublicKeyApiResponse
}
