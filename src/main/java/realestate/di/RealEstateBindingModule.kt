/*
 * Tells Hilt to satisfy RealEstateRepository in PayAppComponent with the injected
 * RealEstateRemoteDateSource instance, without writing a provider.
 */
package realestate.di

import app.component.ComponentDefinition
import com.pririnor.payapp.feature.realestate.core.data.RealEstateRepository
import com.pririnor.payapp.feature.realestate.core.data.remote.RealEstateRemoteDateSource
import dispatcher.di.DefaultDispatcher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import app.component.PayAppComponent

@Module
@InstallIn(PayAppComponent::class)
abstract class RealEstateBindingModule {
    @ComponentDefinition
    @Binds
    @DefaultDispatcher
    abstract fun bindRealEstateDataSource(
        realEstateRemoteDataSource: RealEstateRemoteDateSource
    ): RealEstateRepository
}
