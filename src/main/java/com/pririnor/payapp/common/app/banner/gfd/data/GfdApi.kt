package com.pririnor.payapp.common.app.banner.gfd.data

import com.pririnor.payapp.common.app.banner.gfd.data.model.GfdResponseModel
import gv0.f_2

/**
 * Remote endpoint for the segment response that GfdRemoteDataSource validates.
 */
interface GfdApi {
    @f_2("seg")
    suspend fun fetchSeg(): GfdResponseModel
}
