/*
 * Hilt entry point on PayAppComponent returning the ApiRouter annotated with SchemeEntryPoint.
 */
package com.pririnor.payapp.common.app.scheme

import apiroute2.ApiRouter
import app.component.PayAppComponent
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@EntryPoint
@InstallIn(PayAppComponent::class)
interface SchemeSpecProvider {
    @SchemeEntryPoint
    fun getSchemeSpec(): ApiRouter
}
