/*
 * Wires DradaRelEventSender into the dependency graph. create() keeps an AppCoroutineScope
 * provider and a ClickLogApi provider, and get() draws one value from each and passes them to
 * newInstance(). newInstance() calls the constructor, so a caller that already holds both values
 * can skip the providers.
 */
package com.pririnor.welritec.core.analytics.dradarel;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.tracking.clicklog.ClickLogApi;
import dagger.internal.Provider;
import app.scope.AppCoroutineScope;

/**
 * Builds a DradaRelEventSender from the two providers. get() makes a new sender on every call. The
 * Singleton scope named below is not applied by this class.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DradaRelEventSenderFactory implements Factory<DradaRelEventSender> {
    /**
     * Asked first in get(). Its value becomes the sender's first constructor argument.
     */
    public final Provider<AppCoroutineScope> primaryProvider;
    public final Provider<ClickLogApi> secondaryProvider;

    public DradaRelEventSenderFactory(Provider<AppCoroutineScope> primaryProvider, Provider<ClickLogApi> secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public static DradaRelEventSenderFactory create(Provider<AppCoroutineScope> primaryProvider, Provider<ClickLogApi> secondaryProvider) {
        return new DradaRelEventSenderFactory(primaryProvider, secondaryProvider);
    }

    public static DradaRelEventSender newInstance(AppCoroutineScope scope, ClickLogApi clickLogApi) {
        return new DradaRelEventSender(scope, clickLogApi);
    }

    @Override
    public DradaRelEventSender get() {
        // Java evaluates arguments left to right, so the scope is fetched before the ClickLogApi.
        // If either provider throws, no sender is constructed.
        return newInstance(this.primaryProvider.get(), this.secondaryProvider.get());
    }
}
