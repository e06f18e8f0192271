package com.pririnor.welritec.core.analytics.dradarel;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.v_2;

import app.tracking.clicklog.ClickLogApi;
import provider.Provider2;
import app.scope.AppCoroutineScope;

/**
 * Builds a DradaRelEventSender from the two providers. get() makes a new sender on every call. The
 * Singleton scope named below is not applied by this class.
 */
@e_2
@v_2
@ScopeMetadata("javax.inject.Singleton")
public final class DradaRelEventSenderFactory implements Factory<DradaRelEventSender> {
    public final Provider2<AppCoroutineScope> primaryProvider;
    public final Provider2<ClickLogApi> secondaryProvider;

    public DradaRelEventSenderFactory(Provider2<AppCoroutineScope> primaryProvider, Provider2<ClickLogApi> secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public static DradaRelEventSenderFactory create(Provider2<AppCoroutineScope> primaryProvider, Provider2<ClickLogApi> secondaryProvider) {
        return new DradaRelEventSenderFactory(primaryProvider, secondaryProvider);
    }

    public static DradaRelEventSender newInstance(AppCoroutineScope scope, ClickLogApi clickLogApi) {
        return new DradaRelEventSender(scope, clickLogApi);
    }

    @Override
    public DradaRelEventSender get() {
        // Java evaluates arguments left to right, so the scope is obtained before the click-log
        // API.
        return newInstance(this.primaryProvider.get(), this.secondaryProvider.get());
    }
}
