package com.pririnor.payapp.feature.realestate.core.data.remote

import com.pririnor.payapp.feature.realestate.core.domain.exception.RealEstateResponseException
import response.BaseResponse

/** The real-estate API answers "00" when the call succeeded. */
internal fun BaseResponse<*>.isSuccess(): Boolean = code == "00"

/** The result body of the response; a response that carries none throws RealEstateResponseException. */
internal fun <T : Any> BaseResponse<T>.result(): T =
    result ?: throw RealEstateResponseException("result is null.")
