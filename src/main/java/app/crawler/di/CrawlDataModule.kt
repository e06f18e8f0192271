package app.crawler.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.feature.lens.core.crawler.data.CrawlRemoteDataSource
import com.pririnor.payapp.feature.lens.core.crawler.data.CrawlRemoteSource
import dispatcher.di.DefaultDispatcher

@dk0.h_2
@fk0.e_2(PayAppComponent::class)
abstract class CrawlDataModule {

    /**
     * Abstract with no body: it only declares that the CrawlRemoteDataSource given here serves as
     * CrawlRemoteSource.
     */
    @dk0.a_2
    @ComponentDefinition
    @DefaultDispatcher
    abstract fun provideCrawlDataSource(
        payRemoteDataSource: CrawlRemoteDataSource,
    ): CrawlRemoteSource
}
