/*
 * Entry point into PayAppComponent that lets singleton-scoped code such as JalsaNoDataModule pull
 * out the qualified ApiRouter and the concrete repository.
 */
package com.pririnor.payapp.feature.jalsano.core.di

import app.component.PayAppComponent
import apiroute2.ApiRouter
import com.pririnor.payapp.feature.jalsano.core.data.JalsaNoRepositoryImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@EntryPoint
@InstallIn(PayAppComponent::class)
interface JalsaNoComponent2 {
    @ApiRoutingQualifier
    fun getApiRouter(): ApiRouter
    
    fun getJalsaNoRepositoryImpl(): JalsaNoRepositoryImpl
}
