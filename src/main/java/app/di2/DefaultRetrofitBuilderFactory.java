/*
 * Adapts NetworkModule's Retrofit-builder method to Dagger's Factory interface. The constructor
 * and create both store the module and two providers. Each get pulls one OkHttpClient.Builder and
 * one Json from those providers and hands them to the static provideRetrofitBuilder, which
 * forwards them to the module and rejects a null result.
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
 * Factory for NetworkModule.provideRetrofitBuilder. Unscoped: every get() builds a new
 * Retrofit.Builder over a client built from the shared OkHttpClient.Builder.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultRetrofitBuilderFactory implements Factory<Retrofit.Builder> {

    public final NetworkModule networkModule;

    public final Provider<OkHttpClient.Builder> httpClientProvider;

    public final Provider<Json> jsonSerializerProvider;

    public DefaultRetrofitBuilderFactory(NetworkModule networkModuleParam,
            Provider<OkHttpClient.Builder> httpClientProvider,
            Provider<Json> jsonSerializerProvider) {
        this.networkModule = networkModuleParam;
        this.httpClientProvider = httpClientProvider;
        this.jsonSerializerProvider = jsonSerializerProvider;
    }

    public static DefaultRetrofitBuilderFactory create(NetworkModule networkModuleParam,
            Provider<OkHttpClient.Builder> httpClientProvider,
            Provider<Json> jsonSerializerProvider) {
        return new DefaultRetrofitBuilderFactory(networkModuleParam, httpClientProvider, jsonSerializerProvider);
    }

    public static Retrofit.Builder provideRetrofitBuilder(NetworkModule instance,
            OkHttpClient.Builder httpClient,
            Json jsonSerializer) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers of get never receive null from this binding.
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(httpClient, jsonSerializer));
    }

    @Override
    public Retrofit.Builder get() {
        // Both providers are asked again on every call, so whether the client builder and Json are
        // shared depends only on how those providers are scoped.
        return provideRetrofitBuilder(networkModule, httpClientProvider.get(), jsonSerializerProvider.get());
    }
}
