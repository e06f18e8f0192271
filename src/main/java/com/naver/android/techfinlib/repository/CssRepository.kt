/*
 * Calls the CSS API for policy-term agreement from suspend functions. Any unsuccessful response
 * becomes an ApiException carrying the server's error code and message, with empty strings when
 * they are null.
 */
package com.naver.android.techfinlib.repository

import com.google.gson.Gson
import com.naver.android.techfinlib.model.AgreePolicyTermsRequest
import com.naver.android.techfinlib.retrofit.api.CssApi
import com.naver.android.techfinlib.retrofit.exception.ApiException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CssRepository @Inject constructor() {
    private val api = CssApi.createApi()

    suspend fun agreePolicyTerms() {
        val response = api.postProvision(Gson().toJsonTree(AgreePolicyTermsRequest()).asJsonObject)
        if (!response.success) {
            throw ApiException(response.errorCode ?: "", response.errorMessage ?: "")
        }
    }

    suspend fun isPolicyTermsAgreed(): Boolean {
        return api.getScrapStatus()
            .run {
                if (!success) {
                    throw ApiException(errorCode ?: "", errorMessage ?: "")
                }
                // A successful response without data is still an error, with a default message
                // when the server sent none.
                data ?: throw ApiException(
                    errorCode ?: "",
                    errorMessage ?: "response data is empty."
                )
            }
    }
}
