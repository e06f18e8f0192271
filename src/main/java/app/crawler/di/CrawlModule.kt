/*
 * Lets singleton-scoped code get the crawl repository, which lives in the per-user
 * PayAppComponent.
 */
package app.crawler.di

import com.pririnor.payapp.feature.lens.core.crawler.CrawlRepository
import datalayer.DataLayerManager

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object CrawlModule {

    @dagger.Provides
    fun provideCrawlRepository(
        dataLayerManager: DataLayerManager
    ): CrawlRepository {
        // Unscoped, so every injection looks up the current user component again and gets that
        // component's repository.
        return dagger.hilt.EntryPoints.get(dataLayerManager.userComponent, CrawlComponent::class.java).crawlRepository()
    }
}
