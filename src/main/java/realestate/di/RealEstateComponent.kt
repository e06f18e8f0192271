/*
 * Hilt entry point on PayAppComponent that exposes the qualified ApiRouter and
 * RealEstateRepositoryImpl to code outside injection; RealEstateModule reads both through
 * EntryPoints.get.
 */
package realestate.di

import apiroute2.ApiRouter
import app.component.PayAppComponent
import com.pririnor.payapp.feature.realestate.core.data.RealEstateRepositoryImpl
import dagger.hilt.InstallIn
import dagger.hilt.EntryPoint
import app.validator.ApiRouterQualifier

@EntryPoint
@InstallIn(PayAppComponent::class)
interface RealEstateComponent{
    @get:ApiRouterQualifier
    val dataSource: ApiRouter
    val realEstateRepository: RealEstateRepositoryImpl
}
