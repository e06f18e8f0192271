package realestate.di

import apiroute2.ApiRouterFacade
import datalayer.DataLayerManager
import velsatro.data.VelsaTroDataSource
import entrypoint.EntryPointAccessors
import entrypoint.EntryPointHolder
import inject.DiModule
import inject.DiProvides
import app.validator.ApiRouterQualifier
import scope.SingletonScope

@DiModule
@EntryPointHolder(SingletonScope::class)
object RealEstateModule {

    /**
     * Each call looks up the component from dataLayerManager and wraps its router in a new facade.
     */
    @DiProvides
    @ApiRouterQualifier
    fun provideRealEstateDataSource(
        dataLayerManager: DataLayerManager
    ): ApiRouterFacade =
        ApiRouterFacade(EntryPointAccessors.get(dataLayerManager.getComponent(), RealEstateComponent::class.java).dataSource)

    /**
     * Reuses the component's repository instance rather than constructing one here.
     */
    @DiProvides
    fun provideRealEstateRepository(
        dataLayerManager: DataLayerManager
    ): VelsaTroDataSource =
        EntryPointAccessors.get(dataLayerManager.getComponent(), RealEstateComponent::class.java).repository

}
