package app.crawler.di

import com.pririnor.payapp.feature.lens.core.crawler.CrawlRepository
import datalayer.DataLayerManager

@dk0.h_2
@fk0.e_2(uk0.a_2::class)
object CrawlModule {

    @dk0.i_2
    fun provideCrawlRepository(
        dataLayerManager: DataLayerManager
    ): CrawlRepository {
        // Each call asks dataLayerManager for the user component again, then takes the repository
        // it exposes.
        return fk0.c_2.a(dataLayerManager.getUserComponent(), CrawlComponent::class.java).crawlRepository()
    }
}
