/*
 * Retrofit service with one suspending GET to seg returning GfdResponseModel.
 */
package com.pririnor.payapp.common.app.banner.gfd.data

import com.pririnor.payapp.common.app.banner.gfd.data.model.GfdResponseModel
import retrofit2.http.GET

interface GfdApi {
    @GET("seg")
    suspend fun fetchSeg(): GfdResponseModel
}
