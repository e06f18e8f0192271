/*
 * Retrofit GET for interested stocks, decoded into a single response object.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

import retrofit2.http.GET

interface WatchlistApi {
    @GET("stock/my/interested")
    suspend fun fetchInterestedStocks(): NowBriefWatchlistResponse
}
