package app.crawler.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import retrofit2.Retrofit

@dk0.h_2
@fk0.e_2(PayAppComponent::class)
object CrawlNetworkModule {

    @dk0.i_2
    @ComponentDefinition
    fun provideCrawlApi(
        @CrawlRetrofit retrofit: Retrofit
    ): CrawlApi = retrofit.create(CrawlApi::class.java)

    // Placeholder base URL; each request passes its own URL.
    @dk0.i_2
    @CrawlRetrofit
    @ComponentDefinition
    fun provideRetrofit(
        baseRetrofitBuilder: Retrofit.Builder,
    ): Retrofit = baseRetrofitBuilder
        .baseUrl("http://www.abc.com")
        .build()
}
