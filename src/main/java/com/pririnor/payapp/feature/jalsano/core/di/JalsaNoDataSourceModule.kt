/*
 * Binds JalsaNoRemoteDataSource as the JalsaNoDataSource implementation inside PayAppComponent
 * under the DefaultDispatcher qualifier. Only injection points that carry that qualifier receive
 * this binding.
 */
package com.pririnor.payapp.feature.jalsano.core.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.feature.jalsano.core.data.JalsaNoDataSource
import com.pririnor.payapp.feature.jalsano.core.data.JalsaNoRemoteDataSource
import dispatcher.di.DefaultDispatcher
import dagger.Module
import dagger.Binds
import dagger.hilt.InstallIn

@InstallIn(PayAppComponent::class)
@Module
abstract class JalsaNoDataSourceModule {
    @ComponentDefinition
    @Binds
    @DefaultDispatcher
    abstract fun bindJalsaNoDataSource(
        jalsaNoRemoteDataSource: JalsaNoRemoteDataSource
    ): JalsaNoDataSource
}
