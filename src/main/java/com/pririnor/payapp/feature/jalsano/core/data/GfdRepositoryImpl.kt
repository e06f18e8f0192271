/*
 * Serves BannerRepository.getSeg by fetching a segment from the injected GfdDataSource and turning
 * it into a GfdResponse with GfdResponseMapper.reverse.
 */
package com.pririnor.payapp.feature.jalsano.core.data

import app.component.ComponentDefinition
import com.pririnor.payapp.common.app.banner.gfd.data.GfdDataSource
import com.pririnor.payapp.common.app.banner.gfd.domain.GfdResponse
import mapper.GfdResponseMapper
import dispatcher.di.DefaultDispatcher
import javax.inject.Inject
import repository.BannerRepository

@ComponentDefinition
internal class GfdRepositoryImpl @Inject constructor(
    @DefaultDispatcher private val remoteDataSource: GfdDataSource,
) : BannerRepository {
    override suspend fun getSeg(): GfdResponse {
        // Nothing here catches exceptions, so any failure thrown by getSegment reaches the caller
        // unchanged.
        val response = remoteDataSource.getSegment()
        return GfdResponseMapper.reverse(response)
    }
}
