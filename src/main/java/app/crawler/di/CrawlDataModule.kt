/*
 * Binds CrawlRemoteDataSource as the CrawlRemoteSource implementation inside PayAppComponent.
 */
package app.crawler.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.feature.lens.core.crawler.data.CrawlRemoteDataSource
import com.pririnor.payapp.feature.lens.core.crawler.data.CrawlRemoteSource
import dispatcher.di.DefaultDispatcher

@dagger.Module
@dagger.hilt.InstallIn(PayAppComponent::class)
abstract class CrawlDataModule {

    /**
     * A Binds method needs no body, so Dagger must be able to build CrawlRemoteDataSource itself;
     * the parameter name plays no part.
     */
    @dagger.Binds
    @ComponentDefinition
    @DefaultDispatcher
    abstract fun provideCrawlDataSource(
        payRemoteDataSource: CrawlRemoteDataSource,
    ): CrawlRemoteSource
}
