/*
 * Creates TechfinConfigurator objects from three providers: a Context qualified as the application
 * context, an AppCoroutineScope and a DataLayerManager. get() reads each provider once and
 * forwards the values, in constructor order, to newInstance. The singleton scope appears only as
 * metadata; this class keeps no instance, so each get() builds a new TechfinConfigurator.
 */
package com.pririnor.payapp.feature.asset.dev;

import android.content.Context;

import coroutine.AppCoroutineScope;
import datalayer.DataLayerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * TechfinConfigurator 생성을 위한 Factory
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class TechfinConfigurator_Factory implements Factory<TechfinConfigurator> {

    /**
     * Supplies the application-level Context named in the qualifier metadata, not an activity
     * context.
     */
    public final Provider<Context> contextProvider;
    /**
     * Holds the AppCoroutineScope provider, whose value becomes the second constructor argument.
     */
    public final Provider<AppCoroutineScope> sessionApiProvider;
    public final Provider<DataLayerManager> storageProvider;

    public TechfinConfigurator_Factory(
            Provider<Context> contextProvider,
            Provider<AppCoroutineScope> sessionApiProvider,
            Provider<DataLayerManager> storageProvider) {
        this.contextProvider = contextProvider;
        this.sessionApiProvider = sessionApiProvider;
        this.storageProvider = storageProvider;
    }

    public static TechfinConfigurator_Factory create(
            Provider<Context> contextProvider,
            Provider<AppCoroutineScope> sessionApiProvider,
            Provider<DataLayerManager> storageProvider) {
        return new TechfinConfigurator_Factory(
                contextProvider,
                sessionApiProvider,
                storageProvider);
    }

    public static TechfinConfigurator newInstance(
            Context context,
            AppCoroutineScope sessionApi,
            DataLayerManager dataLayerManager) {
        return new TechfinConfigurator(
                context,
                sessionApi,
                dataLayerManager);
    }

    @Override
    public TechfinConfigurator get() {
        // Arguments are evaluated left to right, so the context is produced first, then the scope,
        // then the DataLayerManager.
        return newInstance(
                contextProvider.get(),
                sessionApiProvider.get(),
                storageProvider.get());
    }
}
