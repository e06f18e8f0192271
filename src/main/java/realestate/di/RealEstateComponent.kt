package realestate.di

import apiroute2.ApiRouter
import app.component.PayAppComponent
import com.pririnor.payapp.feature.realestate.core.data.RealEstateRepositoryImpl
import entrypoint.EntryPointHolder
import entrypoint.EntryPointMarker
import app.validator.ApiRouterQualifier

/**
 * Lets code outside injection fetch these bindings from PayAppComponent.
 */
@EntryPointMarker
@EntryPointHolder(PayAppComponent::class)
interface RealEstateComponent{
    /**
     * The qualifier on the getter must match the qualified ApiRouter binding.
     */
    @get:ApiRouterQualifier
    val dataSource: ApiRouter
    val repository: RealEstateRepositoryImpl
}
