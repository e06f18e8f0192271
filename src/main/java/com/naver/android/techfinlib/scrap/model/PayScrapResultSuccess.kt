/*
 * Successful outcome carrying the request that produced it together with its typed value.
 */
package com.naver.android.techfinlib.scrap.model

data class PayScrapResultSuccess<T>(val payRequest: PayRequest, val value: T) : PayScrapResult<T>()
