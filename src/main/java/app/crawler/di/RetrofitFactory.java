package app.crawler.di;

import dagger.internal.r_2;
import dagger.internal.s_2;
import dagger.internal.v_2;
import dagger.internal.w_2;

/**
 * Turns a Retrofit.Builder into a Retrofit through CrawlNetworkModule.
 */
@dagger.internal.e_2
@v_2("com.pririnor.payapp.feature.lens.core.crawler.di.CrawlModule")
@w_2("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class RetrofitFactory implements dagger.internal.h_2<retrofit2.Retrofit> {
    public final s_2<retrofit2.Retrofit.Builder> baseRetrofitBuilderProvider;

    public RetrofitFactory(s_2<retrofit2.Retrofit.Builder> baseRetrofitBuilderProvider) {
        this.baseRetrofitBuilderProvider = baseRetrofitBuilderProvider;
    }

    public static RetrofitFactory create(s_2<retrofit2.Retrofit.Builder> baseRetrofitBuilderProvider) {
        return new RetrofitFactory(baseRetrofitBuilderProvider);
    }

    /**
     * This is static, so a caller that already holds a builder can get a Retrofit without creating
     * a factory.
     */
    public static retrofit2.Retrofit provideRetrofit(retrofit2.Retrofit.Builder baseRetrofitBuilder) {
        return r_2.f(CrawlNetworkModule.INSTANCE.provideRetrofit(baseRetrofitBuilder));
    }

    @Override
    public retrofit2.Retrofit get() {
        // Fetches a builder from the provider each time, then builds the Retrofit from it.
        return provideRetrofit(baseRetrofitBuilderProvider.get());
    }
}
