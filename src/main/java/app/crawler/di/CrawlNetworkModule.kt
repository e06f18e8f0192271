/*
 * Builds a separate Retrofit from the shared builder, tagged with CrawlRetrofit, and creates
 * CrawlApi from it within PayAppComponent.
 */
package app.crawler.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import retrofit2.Retrofit

@dagger.Module
@dagger.hilt.InstallIn(PayAppComponent::class)
object CrawlNetworkModule {

    /**
     * Takes the CrawlRetrofit instance rather than an untagged Retrofit, so CrawlApi uses the
     * instance built below.
     */
    @dagger.Provides
    @ComponentDefinition
    fun provideCrawlApi(
        @CrawlRetrofit retrofit: Retrofit
    ): CrawlApi = retrofit.create(CrawlApi::class.java)

    // Placeholder base URL; each request passes its own URL.
    @dagger.Provides
    @CrawlRetrofit
    @ComponentDefinition
    fun provideRetrofit(
        baseRetrofitBuilder: Retrofit.Builder,
    ): Retrofit = baseRetrofitBuilder
        .baseUrl("http://www.abc.com")
        .build()
}
