package app.validator

import apiroute2.ApiRouterFacade
import com.pririnor.payapp.feature.lens.core.validator.repository.MpmValidationRepository
import datalayer.DataLayerManager
import di.Module
import di.Provides
import entrypoint.EntryPointAccessors
import entrypoint.EntryPointHolder
import scope.SingletonScope

@Module
@EntryPointHolder(SingletonScope::class)
object ValidatorProvider {

    @Provides
    @ApiRouterQualifier
    fun provideApiRouting(
        dataLayerManager: DataLayerManager,
    ): ApiRouterFacade {
        val component = dataLayerManager.getUserComponent()
        return ApiRouterFacade(
            EntryPointAccessors.fromComponent(
                component,
                ValidatorComponent::class.java,
            ).getApiRouter2()
        )
    }

    @Provides
    fun provideValidationRepository(
        dataLayerManager: DataLayerManager,
    ): MpmValidationRepository {
        return EntryPointAccessors.fromComponent(
            dataLayerManager.getUserComponent(),
            ValidatorComponent::class.java,
        ).getValidationRepository()
    }

}
