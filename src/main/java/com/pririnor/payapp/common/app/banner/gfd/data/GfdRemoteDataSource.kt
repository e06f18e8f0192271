/*
 * Wraps GfdApi so callers only receive responses that report data.
 */
package com.pririnor.payapp.common.app.banner.gfd.data

import app.component.ComponentDefinition
import com.pririnor.payapp.common.app.banner.gfd.data.model.GfdResponseModel
import com.pririnor.payapp.common.app.banner.gfd.domain.exception.GfdApiException
import javax.inject.Inject

@ComponentDefinition
class GfdRemoteDataSource @Inject constructor(
    private val gfdApi: GfdApi
) : GfdDataSource {
    override suspend fun getSegment(): GfdResponseModel {
        // Without data, throws GfdApiException carrying the response message, or Unknown when
        // message is null.
        return gfdApi.fetchSeg().let { response ->
            if (response.hasData()) response else throw GfdApiException(
                response.message ?: "Unknown"
            )
        }
    }
}
