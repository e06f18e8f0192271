/*
 * Supplies a CrawlRepository to Dagger by fetching a DataLayerManager from its provider on each
 * get() and passing it to CrawlModule.provideCrawlRepository, with nothing cached between calls.
 * Unlike the crawl service and Retrofit factories, its qualifier and scope metadata are empty.
 */
package app.crawler.di;

import datalayer.DataLayerManager;
import com.pririnor.payapp.feature.lens.core.crawler.CrawlRepository;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CrawlerFactory implements dagger.internal.Factory<CrawlRepository> {
    public final Provider<DataLayerManager> dataLayerManagerProvider;

    public CrawlerFactory(Provider<DataLayerManager> dataLayerManagerProvider) {
        this.dataLayerManagerProvider = dataLayerManagerProvider;
    }

    public static CrawlerFactory create(Provider<DataLayerManager> dataLayerManagerProvider) {
        return new CrawlerFactory(dataLayerManagerProvider);
    }

    public static CrawlRepository provideCrawler(DataLayerManager dataLayerManager) {
        // A null from the module becomes an immediate exception here rather than a null
        // dependency.
        return Preconditions.checkNotNullFromProvides(CrawlModule.INSTANCE.provideCrawlRepository(dataLayerManager));
    }

    @Override
    public CrawlRepository get() {
        return provideCrawler(dataLayerManagerProvider.get());
    }
}
