/*
 * Creates AuthInfoProvider objects from a DeviceInfo2 and an AppInfo2. get() reads both providers
 * and passes the values, in that order, to the constructor through newInstance.
 */
package com.pririnor.payapp.feature.jalsano.lock;

import app.http3.DeviceInfo2;
import app.info.AppInfo2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds an AuthInfoProvider. The binding is unscoped, so each get() gives a new one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WelriTecAppInfoProviderFactory implements Factory<AuthInfoProvider> {
    /**
     * Although named appInfoProvider, this supplies the DeviceInfo2, the constructor's first
     * argument; jalsaNoRepoProvider below supplies the AppInfo2.
     */
    public final Provider<DeviceInfo2> appInfoProvider;
    public final Provider<AppInfo2> jalsaNoRepoProvider;

    public WelriTecAppInfoProviderFactory(Provider<DeviceInfo2> appInfoProvider, Provider<AppInfo2> jalsaNoRepoProvider) {
        this.appInfoProvider = appInfoProvider;
        this.jalsaNoRepoProvider = jalsaNoRepoProvider;
    }

    public static WelriTecAppInfoProviderFactory create(Provider<DeviceInfo2> appInfoProvider, Provider<AppInfo2> jalsaNoRepoProvider) {
        return new WelriTecAppInfoProviderFactory(appInfoProvider, jalsaNoRepoProvider);
    }

    /**
     * This static route takes ready values, and get() uses it so both paths construct the object
     * the same way.
     */
    public static AuthInfoProvider newInstance(DeviceInfo2 appInfoSource, AppInfo2 jalsaNoApi) {
        return new AuthInfoProvider(appInfoSource, jalsaNoApi);
    }

    @Override
    public AuthInfoProvider get() {
        return newInstance(appInfoProvider.get(), jalsaNoRepoProvider.get());
    }
}
