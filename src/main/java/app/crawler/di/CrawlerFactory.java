package app.crawler.di;

import datalayer.DataLayerManager;
import com.pririnor.payapp.feature.lens.core.crawler.CrawlRepository;
import dagger.internal.r_2;
import dagger.internal.s_2;
import dagger.internal.v_2;
import dagger.internal.w_2;

/**
 * Supplies a CrawlRepository by handing a DataLayerManager from the provider to CrawlModule.
 */
@dagger.internal.e_2
@v_2
@w_2
public final class CrawlerFactory implements dagger.internal.h_2<CrawlRepository> {
    public final s_2<DataLayerManager> dataLayerManagerProvider;

    public CrawlerFactory(s_2<DataLayerManager> dataLayerManagerProvider) {
        this.dataLayerManagerProvider = dataLayerManagerProvider;
    }

    public static CrawlerFactory create(s_2<DataLayerManager> dataLayerManagerProvider) {
        return new CrawlerFactory(dataLayerManagerProvider);
    }

    /**
     * This is static, so a caller that already holds a DataLayerManager can get a repository
     * without a factory.
     */
    public static CrawlRepository provideCrawler(DataLayerManager dataLayerManager) {
        return r_2.f(CrawlModule.INSTANCE.provideCrawlRepository(dataLayerManager));
    }

    @Override
    public CrawlRepository get() {
        // The dependency is resolved on every call, not at construction.
        return provideCrawler(dataLayerManagerProvider.get());
    }
}
