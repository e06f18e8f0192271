/*
 * Supplies a Boolean through Dagger's Factory interface under Hilt's view model key set qualifier.
 * A single shared instance is reached through getInstance.
 */
package com.pririnor.payapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MainViewModelKeySetProvider implements Factory<Boolean> {
    public static MainViewModelKeySetProvider getInstance() {
        return MainViewModelKeySetProvider.InstanceHolder.INSTANCE;
    }

    // Asks MainViewModelModule.MainViewModelFlagModule.enabled() on every call, so get never
    // caches the answer.
    public static boolean isKeySetEnabled() {
        return MainViewModelModule.MainViewModelFlagModule.enabled();
    }

    @Override
    public Boolean get() {
        return isKeySetEnabled();
    }

    // Creates the shared instance lazily, the first time getInstance touches this holder class.
    public static final class InstanceHolder {
        public static final MainViewModelKeySetProvider INSTANCE = new MainViewModelKeySetProvider();
    }
}
