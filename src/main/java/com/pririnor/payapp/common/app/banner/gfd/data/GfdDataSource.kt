/*
 * Abstraction that GfdRemoteDataSource implements to supply the segment response model.
 */
package com.pririnor.payapp.common.app.banner.gfd.data

import com.pririnor.payapp.common.app.banner.gfd.data.model.GfdResponseModel

interface GfdDataSource {
    suspend fun getSegment(): GfdResponseModel
}
