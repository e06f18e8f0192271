/*
 * Response with no payload; data is typed Void, so only null fits.
 */
package com.naver.android.techfinlib.model

data class DefaultPolicyTermsResponse(
    override val errorCode: String?,
    override val errorMessage: String?,
    override val success: Boolean,
    override val data: Void?
) : BaseCssResponse<Void>
