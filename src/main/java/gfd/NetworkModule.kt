package gfd

import apiroute2.ApiRouter
import com.pririnor.payapp.common.app.banner.gfd.data.GfdApi
import retrofit2.Retrofit

/**
 * The GFD Retrofit, based at the URL the GFD router gives, and the GfdApi made from it.
 */
object NetworkModule {
    fun provideRetrofit(baseRetrofitBuilder: Retrofit.Builder, apiRouter: ApiRouter): Retrofit =
        baseRetrofitBuilder
            .baseUrl(apiRouter.buildUrl(RoutingSpecModule.KIND, RoutingSpecModule.KIND))
            .build()

    fun provideGfdApi(retrofit: Retrofit): GfdApi = retrofit.create(GfdApi::class.java)
}
