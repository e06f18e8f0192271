package com.pririnor.welritec.core.retrofit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.v_2;

import provider.Provider2;

/**
 * get() asks the provider for a Context on every call and returns a new interceptor each time.
 * Nothing is cached between calls.
 */
@e_2
@v_2
@ScopeMetadata
public final class AcceptLanguageInterceptorFactory implements Factory<AcceptLanguageInterceptor> {

    public final Provider2<Context> contextProvider;

    public AcceptLanguageInterceptorFactory(Provider2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AcceptLanguageInterceptorFactory create(Provider2<Context> contextProvider) {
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
