/*
 * Hilt module in PayAppComponent that binds two implementations of CommonPayDataSource, told apart
 * by qualifiers: the local source under IoDispatcher and the remote source under
 * DefaultDispatcher.
 */
package app.pay.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.core.pay.data.CommonPayDataSource
import com.pririnor.payapp.core.pay.data.CommonPayLocalDataSource
import com.pririnor.payapp.core.pay.data.CommonPayRemoteDataSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dispatcher.di.DefaultDispatcher
import dispatcher.di.IoDispatcher

@Module
@InstallIn(PayAppComponent::class)
internal abstract class CommonPayModule {

    @ComponentDefinition
    @IoDispatcher
    @Binds
    abstract fun bindLocalDataSource(commonPayLocalDataSource: CommonPayLocalDataSource): CommonPayDataSource

    @ComponentDefinition
    @DefaultDispatcher
    @Binds
    abstract fun bindRemoteDataSource(commonPayRemoteDataSource: CommonPayRemoteDataSource): CommonPayDataSource
}
