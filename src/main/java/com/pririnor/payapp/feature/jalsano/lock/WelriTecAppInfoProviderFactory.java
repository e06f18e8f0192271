package com.pririnor.payapp.feature.jalsano.lock;

import authapi.NativeAuthApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import welritec.AppInfoSource;

/**
 * Builds an AuthInfoProvider. The binding is unscoped, so each get() gives a new one. The field
 * jalsaNoRepoProvider supplies a NativeAuthApi, not a repository; newInstance shows the actual
 * type.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WelriTecAppInfoProviderFactory implements Factory<AuthInfoProvider> {
    public final Provider<AppInfoSource> appInfoProvider;
    public final Provider<NativeAuthApi> jalsaNoRepoProvider;

    public WelriTecAppInfoProviderFactory(Provider<AppInfoSource> appInfoProvider, Provider<NativeAuthApi> jalsaNoRepoProvider) {
        this.appInfoProvider = appInfoProvider;
        this.jalsaNoRepoProvider = jalsaNoRepoProvider;
    }

    public static WelriTecAppInfoProviderFactory create(Provider<AppInfoSource> appInfoProvider, Provider<NativeAuthApi> jalsaNoRepoProvider) {
        return new WelriTecAppInfoProviderFactory(appInfoProvider, jalsaNoRepoProvider);
    }

    public static AuthInfoProvider newInstance(AppInfoSource appInfoSource, NativeAuthApi jalsaNoApi) {
        return new AuthInfoProvider(appInfoSource, jalsaNoApi);
    }

    @Override
    public AuthInfoProvider get() {
        return newInstance(appInfoProvider.get(), jalsaNoRepoProvider.get());
    }
}
