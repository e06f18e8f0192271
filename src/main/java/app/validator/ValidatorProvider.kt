/*
 * Bridges the component held in dataLayerManager.userComponent into SingletonComponent by fetching
 * bindings through the ValidatorComponent entry point. Neither provider is scoped, so every
 * injection repeats the lookup against whichever component is current at that moment.
 */
package app.validator

import apiroute2.ApiRouterFacade
import com.pririnor.payapp.feature.lens.core.validator.repository.MpmValidationRepository
import datalayer.DataLayerManager
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ValidatorProvider {

    @Provides
    @ApiRouterQualifier
    fun provideApiRouting(
        dataLayerManager: DataLayerManager,
    ): ApiRouterFacade {
        // userComponent must have ValidatorComponent installed, or EntryPoints.get fails.
        val component = dataLayerManager.userComponent
        // Builds a new facade on each call. It shares ApiRouterQualifier with the ApiRouter
        // binding, but it is a different type, so the two do not clash.
        return ApiRouterFacade(
            EntryPoints.get(
                component,
                ValidatorComponent::class.java,
            ).getApiRouter2()
        )
    }

    @Provides
    fun provideValidationRepository(
        dataLayerManager: DataLayerManager,
    ): MpmValidationRepository {
        return EntryPoints.get(
            dataLayerManager.userComponent,
            ValidatorComponent::class.java,
        ).getValidationRepository()
    }

}
