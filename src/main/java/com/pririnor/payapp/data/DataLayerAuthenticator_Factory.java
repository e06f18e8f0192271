/*
 * Builds DataLayerAuthenticator objects from four providers: an AppCoroutineScope, an AuthSession,
 * a PayUserStatusFetcher and a DataLayerManager. get() asks each provider for a value and passes
 * the values, in constructor order, to newInstance, which calls the constructor. The static create
 * and newInstance let a component make the factory or the object directly. The singleton scope is
 * recorded only as metadata, so every get() makes a new object, and any sharing of one instance
 * has to come from whatever wraps this factory.
 */
package com.pririnor.payapp.data;

import com.pririnor.payapp.core.auth.AuthSession;

import coroutine.AppCoroutineScope;
import datalayer.DataLayerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.payauth.PayUserStatusFetcher;

/**
 * DataLayerAuthenticator 생성을 위한 Factory
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataLayerAuthenticator_Factory implements Factory<DataLayerAuthenticator> {

    /**
     * Holds the AppCoroutineScope provider; networkClientProvider below holds the
     * PayUserStatusFetcher provider and tokenStoreProvider the DataLayerManager provider, so go by
     * the types.
     */
    public final Provider<AppCoroutineScope> apiClientProvider;
    public final Provider<AuthSession> authSessionProvider;
    public final Provider<PayUserStatusFetcher> networkClientProvider;
    public final Provider<DataLayerManager> tokenStoreProvider;

    public DataLayerAuthenticator_Factory(
            Provider<AppCoroutineScope> apiClientProvider,
            Provider<AuthSession> authSessionProvider,
            Provider<PayUserStatusFetcher> networkClientProvider,
            Provider<DataLayerManager> tokenStoreProvider) {
        this.apiClientProvider = apiClientProvider;
        this.authSessionProvider = authSessionProvider;
        this.networkClientProvider = networkClientProvider;
        this.tokenStoreProvider = tokenStoreProvider;
    }

    public static DataLayerAuthenticator_Factory create(
            Provider<AppCoroutineScope> apiClientProvider,
            Provider<AuthSession> authSessionProvider,
            Provider<PayUserStatusFetcher> networkClientProvider,
            Provider<DataLayerManager> tokenStoreProvider) {
        return new DataLayerAuthenticator_Factory(
                apiClientProvider,
                authSessionProvider,
                networkClientProvider,
                tokenStoreProvider);
    }

    public static DataLayerAuthenticator newInstance(
            AppCoroutineScope userStatusApiClient,
            AuthSession authSession,
            PayUserStatusFetcher networkClient,
            DataLayerManager dataLayerManager) {
        return new DataLayerAuthenticator(
                userStatusApiClient,
                authSession,
                networkClient,
                dataLayerManager);
    }

    @Override
    public DataLayerAuthenticator get() {
        // Java evaluates arguments left to right, so the four values are produced in this order on
        // every call.
        return newInstance(
                apiClientProvider.get(),
                authSessionProvider.get(),
                networkClientProvider.get(),
                tokenStoreProvider.get());
    }
}
