/*
 * Carries a nullable Boolean payload with a success flag, error code and error message, as
 * BaseCssResponse requires.
 */
package com.naver.android.techfinlib.model

data class PolicyTermsStatusResponse(
    override val errorCode: String?,
    override val errorMessage: String?,
    override val success: Boolean,
    override val data: Boolean?

): BaseCssResponse<Boolean>
