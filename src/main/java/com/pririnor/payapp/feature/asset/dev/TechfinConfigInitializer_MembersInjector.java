/*
 * Assigns the techfinConfigurator field on an existing TechfinConfigInitializer. injectMembers
 * fetches one TechfinConfigurator from the provider given at construction and passes it to the
 * static setter, which a component may also call directly.
 */
package com.pririnor.payapp.feature.asset.dev;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * TechfinConfigInitializer 필드 주입을 위한 MembersInjector
 */
@DaggerGenerated
@QualifierMetadata
public final class TechfinConfigInitializer_MembersInjector implements MembersInjector<TechfinConfigInitializer> {
    public final Provider<TechfinConfigurator> techfinConfiguratorProvider;

    public TechfinConfigInitializer_MembersInjector(Provider<TechfinConfigurator> techfinConfiguratorProvider) {
        this.techfinConfiguratorProvider = techfinConfiguratorProvider;
    }

    public static MembersInjector<TechfinConfigInitializer> create(
            Provider<TechfinConfigurator> techfinConfiguratorProvider) {
        return new TechfinConfigInitializer_MembersInjector(techfinConfiguratorProvider);
    }

    @Override
    public void injectMembers(TechfinConfigInitializer instance) {
        // The provider is looked up on every call, so calling injectMembers twice replaces the
        // field with whatever the provider returns the second time.
        injectTechfinConfigurator(instance, techfinConfiguratorProvider.get());
    }

    @InjectedFieldSignature("com.pririnor.payapp.feature.asset.dev.TechfinConfigInitializer.techfinConfigurator")
    public static void injectTechfinConfigurator(TechfinConfigInitializer instance,
                                                 TechfinConfigurator techfinConfigurator) {
        // A direct field write, so the field in TechfinConfigInitializer has to stay visible to
        // this package.
        instance.techfinConfigurator = techfinConfigurator;
    }
}
