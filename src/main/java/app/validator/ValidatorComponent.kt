package app.validator

import app.component.PayAppComponent
import apiroute2.ApiRouter
import com.pririnor.payapp.feature.lens.core.validator.repository.MpmValidationRepositoryImpl
import entrypoint.EntryPointHolder
import entrypoint.EntryPointMarker

@EntryPointMarker
@EntryPointHolder(PayAppComponent::class)
interface ValidatorComponent {
    @ApiRouterQualifier
    fun getApiRouter2(): ApiRouter

    fun getValidationRepository(): MpmValidationRepositoryImpl
}
