/*
 * Supplies a Retrofit to Dagger: get() fetches a base Retrofit.Builder from its provider and lets
 * CrawlNetworkModule.provideRetrofit build from it, rejecting a null result. Its product is the
 * type CrawlServiceFactory's provider yields, and its metadata names the same module qualifier and
 * data-layer scope.
 */
package app.crawler.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.feature.lens.core.crawler.di.CrawlModule")
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class RetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
    public final Provider<retrofit2.Retrofit.Builder> baseRetrofitBuilderProvider;

    public RetrofitFactory(Provider<retrofit2.Retrofit.Builder> baseRetrofitBuilderProvider) {
        this.baseRetrofitBuilderProvider = baseRetrofitBuilderProvider;
    }

    public static RetrofitFactory create(Provider<retrofit2.Retrofit.Builder> baseRetrofitBuilderProvider) {
        return new RetrofitFactory(baseRetrofitBuilderProvider);
    }

    public static retrofit2.Retrofit provideRetrofit(retrofit2.Retrofit.Builder baseRetrofitBuilder) {
        return Preconditions.checkNotNullFromProvides(CrawlNetworkModule.INSTANCE.provideRetrofit(baseRetrofitBuilder));
    }

    @Override
    public retrofit2.Retrofit get() {
        // Nothing is cached, so each call builds a new Retrofit from a freshly obtained builder.
        return provideRetrofit(baseRetrofitBuilderProvider.get());
    }
}
