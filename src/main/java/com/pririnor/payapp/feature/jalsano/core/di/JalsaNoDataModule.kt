/*
 * Bridges the singleton graph to the user-level PayAppComponent. Each provider looks up the
 * JalsaNoComponent2 entry point on dataLayerManager.userComponent and hands out an object built
 * there.
 */
package com.pririnor.payapp.feature.jalsano.core.di

import apiroute2.ApiRouterFacade
import datalayer.DataLayerManager
import dagger.Module
import dagger.Provides
import repository.NativeAuthRepository
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object JalsaNoDataModule {
    @Provides
    @ApiRoutingQualifier
    fun provideApiRouteResolver(dataLayerManager: DataLayerManager): ApiRouterFacade {
        // Neither provider is scoped, so each injection repeats this lookup against whatever
        // userComponent is current at that moment.
        val jalsaNoComponent = EntryPoints.get(dataLayerManager.userComponent, JalsaNoComponent2::class.java)
        return ApiRouterFacade(jalsaNoComponent.getApiRouter())
    }
    
    @Provides
    fun provideJalsaNoRepository(dataLayerManager: DataLayerManager): NativeAuthRepository {
        return EntryPoints.get(dataLayerManager.userComponent, JalsaNoComponent2::class.java)
            .getJalsaNoRepositoryImpl()
    }
}
