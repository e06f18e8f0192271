/*
 * Produces an OkHttpClient.Builder by passing five interceptors to
 * NetworkModule.provideOkHttpBuilder. The constructor only stores the module and five providers,
 * and nothing is resolved until get(), which asks each provider once per call and forwards the
 * results to the static provideOkHttpBuilder. This class holds no cached result, so each get()
 * asks the module again; any sharing comes from the caller wrapping it.
 */
package app.di2;

import com.pririnor.welritec.core.retrofit.AcceptLanguageInterceptor;
import com.pririnor.welritec.core.retrofit.AuthorizationInterceptor;
import com.pririnor.welritec.core.retrofit.HeaderInterceptor;
import com.pririnor.welritec.core.retrofit.SdkHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {

    public final NetworkModule networkModule;

    public final Provider<HeaderInterceptor> headerInterceptorProvider;

    public final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

    public final Provider<SdkHeaderInterceptor> sdkHeaderInterceptorProvider;

    public final Provider<AcceptLanguageInterceptor> acceptLanguageInterceptorProvider;

    public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    /**
     * Stores the providers without calling them, so nothing is built until get(), and a provider
     * that throws fails only there.
     */
    public OkHttpBuilderFactory(NetworkModule networkModuleParam,
            Provider<HeaderInterceptor> headerInterceptorProviderParam,
            Provider<AuthorizationInterceptor> authorizationInterceptorProviderParam,
            Provider<SdkHeaderInterceptor> sdkHeaderInterceptorProviderParam,
            Provider<AcceptLanguageInterceptor> acceptLanguageInterceptorProviderParam,
            Provider<HttpLoggingInterceptor> httpLoggingInterceptorProviderParam) {
        this.networkModule = networkModuleParam;
        this.headerInterceptorProvider = headerInterceptorProviderParam;
        this.authorizationInterceptorProvider = authorizationInterceptorProviderParam;
        this.sdkHeaderInterceptorProvider = sdkHeaderInterceptorProviderParam;
        this.acceptLanguageInterceptorProvider = acceptLanguageInterceptorProviderParam;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProviderParam;
    }

    /**
     * Static shorthand for the constructor, taking the arguments in the same order that get()
     * later forwards their values.
     */
    public static OkHttpBuilderFactory provideOkHttpBuilderFactory(
            NetworkModule networkModuleParam,
            Provider<HeaderInterceptor> headerInterceptorProviderParam,
            Provider<AuthorizationInterceptor> authorizationInterceptorProviderParam,
            Provider<SdkHeaderInterceptor> sdkHeaderInterceptorProviderParam,
            Provider<AcceptLanguageInterceptor> acceptLanguageInterceptorProviderParam,
            Provider<HttpLoggingInterceptor> httpLoggingInterceptorProviderParam) {
        return new OkHttpBuilderFactory(networkModuleParam, headerInterceptorProviderParam, authorizationInterceptorProviderParam, sdkHeaderInterceptorProviderParam, acceptLanguageInterceptorProviderParam, httpLoggingInterceptorProviderParam);
    }

    public static OkHttpClient.Builder provideOkHttpBuilder(NetworkModule instance,
            HeaderInterceptor headerInterceptor,
            AuthorizationInterceptor authorizationInterceptor,
            SdkHeaderInterceptor sdkHeaderInterceptor,
            AcceptLanguageInterceptor acceptLanguageInterceptor,
            HttpLoggingInterceptor httpLoggingInterceptor) {
        // Arguments reach the module in the order declared here; a null builder from the module
        // becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpBuilder(headerInterceptor, authorizationInterceptor, sdkHeaderInterceptor, acceptLanguageInterceptor, httpLoggingInterceptor));
    }

    @Override
    public OkHttpClient.Builder get() {
        // Java evaluates these arguments left to right, so the header interceptor provider is
        // asked first and the logging one last, and an exception from one stops the rest. Every
        // call asks all five providers again.
        return provideOkHttpBuilder(networkModule, headerInterceptorProvider.get(), authorizationInterceptorProvider.get(), sdkHeaderInterceptorProvider.get(), acceptLanguageInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
    }
}
