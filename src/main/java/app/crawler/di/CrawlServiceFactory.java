package app.crawler.di;

import dagger.internal.r_2;
import dagger.internal.s_2;
import dagger.internal.v_2;
import dagger.internal.w_2;

/**
 * Builds a CrawlApi from the Retrofit instance through CrawlNetworkModule.
 */
@dagger.internal.e_2
@v_2("com.pririnor.payapp.feature.lens.core.crawler.di.CrawlModule")
@w_2("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class CrawlServiceFactory implements dagger.internal.h_2<CrawlApi> {
    public final s_2<retrofit2.Retrofit> retrofitProvider;

    public CrawlServiceFactory(s_2<retrofit2.Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static CrawlServiceFactory create(s_2<retrofit2.Retrofit> retrofitProvider) {
        return new CrawlServiceFactory(retrofitProvider);
    }

    /**
     * This is static, so a caller that already holds a Retrofit can get the API without a factory
     * instance.
     */
    public static CrawlApi provideCrawlService(retrofit2.Retrofit retrofit) {
        return r_2.f(CrawlNetworkModule.INSTANCE.provideCrawlApi(retrofit));
    }

    @Override
    public CrawlApi get() {
        // Asks the provider for a Retrofit on every call.
        return provideCrawlService(retrofitProvider.get());
    }
}
