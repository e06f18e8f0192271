/*
 * Turns the qualified ApiRouter into a Retrofit instance for bill validation, then creates
 * MpmBillValidationApi from that instance. Data moves from router to base URL to Retrofit to API
 * proxy, all inside PayAppComponent.
 */
package app.validator

import app.component.ComponentDefinition
import app.component.PayAppComponent
import apiroute2.ApiRouter
import com.pririnor.payapp.feature.lens.core.validator.repository.MpmBillValidationApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import retrofit2.Retrofit

@Module
@InstallIn(PayAppComponent::class)
object ValidatorNetworkModule {
    @Provides
    @RetrofitQualifier
    @ComponentDefinition
    fun provideRetrofit(
        baseRetrofitBuilder: Retrofit.Builder,
        @ApiRouterQualifier apiRouter: ApiRouter,
    ): Retrofit {
        // Retrofit's baseUrl throws IllegalArgumentException if the string built here is not an
        // http(s) URL or its path does not end in "/".
        val kind = apiRouter.buildUrl(
            "",
            "bill-validation",
        )
        return baseRetrofitBuilder.baseUrl(kind).build()
    }

    @Provides
    @ComponentDefinition
    fun provideValidationApi(
        @RetrofitQualifier retrofit: Retrofit
    ): MpmBillValidationApi {
        return retrofit.create(MpmBillValidationApi::class.java)
    }
}
