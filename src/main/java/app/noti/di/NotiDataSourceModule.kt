/*
 * Binds NaverNotiRemoteDataSource as the NotiApiContract inside PayAppComponent. Code that asks
 * for the contract with the same DefaultDispatcher and ComponentDefinition annotations receives
 * the remote data source.
 */
package app.noti.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.feature.noti.data.NaverNotiRemoteDataSource
import com.pririnor.payapp.feature.noti.data.NotiApiContract
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dispatcher.di.DefaultDispatcher

@Module
@InstallIn(PayAppComponent::class)
abstract class NotiDataSourceModule {
    @Binds
    @DefaultDispatcher
    @ComponentDefinition
    abstract fun bindNotiDataSource(naverNotiRemoteDataSource: NaverNotiRemoteDataSource): NotiApiContract
}
