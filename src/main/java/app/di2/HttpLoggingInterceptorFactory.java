/*
 * Adapts NetworkModule's logging-interceptor method to Dagger's Factory interface. The factory
 * holds only the module, and get forwards to the static provideLoggingInterceptor, which calls the
 * module and rejects a null result.
 */
package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for NetworkModule.provideLoggingInterceptor. Unscoped: every get() builds a new logging
 * interceptor (level NONE, Cookie redacted).
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {

    public final NetworkModule networkModule;

    public HttpLoggingInterceptorFactory(NetworkModule networkModuleParam) {
        this.networkModule = networkModuleParam;
    }

    public static HttpLoggingInterceptorFactory create(NetworkModule networkModuleParam) {
        return new HttpLoggingInterceptorFactory(networkModuleParam);
    }

    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
        // A null from the module ends in a NullPointerException here, rather than a null binding
        // handed to dependents.
        return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
    }

    @Override
    public HttpLoggingInterceptor get() {
        // Nothing is cached here: each call runs the module method again.
        return provideLoggingInterceptor(networkModule);
    }
}
