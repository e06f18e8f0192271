package realestate.di

import app.component.ComponentDefinition
import com.pririnor.payapp.feature.realestate.core.data.RealEstateRepository
import com.pririnor.payapp.feature.realestate.core.data.remote.RealEstateRemoteDateSource
import dispatcher.di.DefaultDispatcher
import inject.DiBinds
import inject.DiModule
import entrypoint.EntryPointHolder
import app.component.PayAppComponent

@DiModule
@EntryPointHolder(PayAppComponent::class)
abstract class RealEstateBindingModule {
    /**
     * Requests for RealEstateRepository qualified with DefaultDispatcher resolve to the remote
     * data source; injection points must carry the same qualifier.
     */
    @ComponentDefinition
    @DiBinds
    @DefaultDispatcher
    abstract fun bindRealEstateDataSource(
        realEstateRemoteDataSource: RealEstateRemoteDateSource
    ): RealEstateRepository
}
