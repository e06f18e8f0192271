/*
 * Has the same shape as the default Retrofit-builder factory, but forwards to
 * NetworkModule.provideRetrofitBuilderWithTimeout. It carries the LongTimeoutApi qualifier, so it
 * fills injection points that ask for a Retrofit.Builder marked with that qualifier, not the
 * unqualified one. Each get draws an OkHttpClient.Builder and a Json from its providers and passes
 * them through the static method, which rejects a null result.
 */
package app.di2;

import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for NetworkModule.provideRetrofitBuilderWithTimeout. Unscoped: every get() builds a new
 * Retrofit.Builder whose client reads for up to 80 seconds.
 */
@DaggerGenerated
@QualifierMetadata("app.di2.LongTimeoutApi")
@ScopeMetadata
public final class LongTimeoutRetrofitBuilderFactory implements Factory<Retrofit.Builder> {

    public final NetworkModule networkModule;

    public final Provider<OkHttpClient.Builder> httpClientProvider;

    public final Provider<Json> jsonSerializerProvider;

    public LongTimeoutRetrofitBuilderFactory(NetworkModule networkModuleParam,
            Provider<OkHttpClient.Builder> httpClientProvider,
            Provider<Json> jsonSerializerProvider) {
        this.networkModule = networkModuleParam;
        this.httpClientProvider = httpClientProvider;
        this.jsonSerializerProvider = jsonSerializerProvider;
    }

    public static LongTimeoutRetrofitBuilderFactory create(NetworkModule networkModuleParam,
            Provider<OkHttpClient.Builder> httpClientProvider,
            Provider<Json> jsonSerializerProvider) {
        return new LongTimeoutRetrofitBuilderFactory(networkModuleParam, httpClientProvider, jsonSerializerProvider);
    }

    public static Retrofit.Builder provideRetrofitBuilderWithTimeout(NetworkModule instance,
            OkHttpClient.Builder httpClient,
            Json jsonSerializer) {
        // Any timeout setup lives in the module method. This line only forwards the arguments and
        // turns a null return into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilderWithTimeout(httpClient, jsonSerializer));
    }

    @Override
    public Retrofit.Builder get() {
        // The providers are read in parameter order, client builder first, on every call.
        return provideRetrofitBuilderWithTimeout(networkModule, httpClientProvider.get(), jsonSerializerProvider.get());
    }
}
