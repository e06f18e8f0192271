/*
 * Failed outcome pairing the request with its error; the `Nothing` type argument lets it stand in
 * for any PayScrapResult<T>.
 */
package com.naver.android.techfinlib.scrap.model

data class PayScrapResultFail(val payRequest: PayRequest, val throwable: Throwable) : PayScrapResult<Nothing>()
