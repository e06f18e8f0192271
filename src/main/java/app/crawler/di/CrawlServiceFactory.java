/*
 * Supplies a CrawlApi to Dagger: get() takes a Retrofit from the injected provider and hands it to
 * CrawlNetworkModule.provideCrawlApi. Nothing is cached, so each call asks the module again. The
 * static create and provideCrawlService let callers use this wiring without holding a factory
 * instance.
 */
package app.crawler.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.feature.lens.core.crawler.di.CrawlModule")
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class CrawlServiceFactory implements dagger.internal.Factory<CrawlApi> {
    public final Provider<retrofit2.Retrofit> retrofitProvider;

    public CrawlServiceFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static CrawlServiceFactory create(Provider<retrofit2.Retrofit> retrofitProvider) {
        return new CrawlServiceFactory(retrofitProvider);
    }

    public static CrawlApi provideCrawlService(retrofit2.Retrofit retrofit) {
        // Throws if the module returns null, so a null CrawlApi is never handed out.
        return Preconditions.checkNotNullFromProvides(CrawlNetworkModule.INSTANCE.provideCrawlApi(retrofit));
    }

    @Override
    public CrawlApi get() {
        return provideCrawlService(retrofitProvider.get());
    }
}
