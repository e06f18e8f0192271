/*
 * Produces AcceptLanguageInterceptor objects from a Context provider. get() asks the provider for
 * a Context at call time and hands it to newInstance(), which runs the constructor, so each get()
 * yields a separate interceptor.
 */
package com.pririnor.welritec.core.retrofit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AcceptLanguageInterceptorFactory implements Factory<AcceptLanguageInterceptor> {

    /**
     * Queried once per get() and never at construction, so the provider decides which Context each
     * interceptor receives.
     */
    public final Provider<Context> contextProvider;

    public AcceptLanguageInterceptorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AcceptLanguageInterceptorFactory create(Provider<Context> contextProvider) {
        return new AcceptLanguageInterceptorFactory(contextProvider);
    }

    public static AcceptLanguageInterceptor newInstance(Context context) {
        return new AcceptLanguageInterceptor(context);
    }

    @Override
    public AcceptLanguageInterceptor get() {
        return newInstance(contextProvider.get());
    }
}
