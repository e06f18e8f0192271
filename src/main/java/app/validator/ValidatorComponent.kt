/*
 * Entry point into PayAppComponent. ValidatorProvider uses it to pull the qualified router and the
 * concrete repository out of the user component, so SingletonComponent bindings can reach them.
 */
package app.validator

import app.component.PayAppComponent
import apiroute2.ApiRouter
import com.pririnor.payapp.feature.lens.core.validator.repository.MpmValidationRepositoryImpl
import dagger.hilt.InstallIn
import dagger.hilt.EntryPoint

@EntryPoint
@InstallIn(PayAppComponent::class)
interface ValidatorComponent {
    @ApiRouterQualifier
    fun getApiRouter2(): ApiRouter

    fun getValidationRepository(): MpmValidationRepositoryImpl
}
