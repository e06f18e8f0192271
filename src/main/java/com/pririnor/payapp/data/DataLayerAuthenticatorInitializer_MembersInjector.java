/*
 * Sets the dataLayerAuthenticator field on an already built DataLayerAuthenticatorInitializer,
 * using a value from the Provider given at construction. injectMembers takes one value per call
 * and hands it to the static setter. A component can also call that setter directly with a value
 * it already has.
 */
package com.pririnor.payapp.data;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * DataLayerAuthenticatorInitializer 필드 주입을 위한 MembersInjector
 */
@DaggerGenerated
@QualifierMetadata
public final class DataLayerAuthenticatorInitializer_MembersInjector implements MembersInjector<DataLayerAuthenticatorInitializer> {
    /**
     * Asked once for each injectMembers call; whether it returns the same DataLayerAuthenticator
     * every time is decided by the provider, not by this class.
     */
    public final Provider<DataLayerAuthenticator> dataLayerAuthenticatorProvider;

    public DataLayerAuthenticatorInitializer_MembersInjector(Provider<DataLayerAuthenticator> dataLayerAuthenticatorProvider) {
        this.dataLayerAuthenticatorProvider = dataLayerAuthenticatorProvider;
    }

    public static MembersInjector<DataLayerAuthenticatorInitializer> create(
            Provider<DataLayerAuthenticator> dataLayerAuthenticatorProvider) {
        return new DataLayerAuthenticatorInitializer_MembersInjector(dataLayerAuthenticatorProvider);
    }

    @Override
    public void injectMembers(DataLayerAuthenticatorInitializer instance) {
        injectDataLayerAuthenticator(instance, dataLayerAuthenticatorProvider.get());
    }

    @InjectedFieldSignature("com.pririnor.payapp.data.DataLayerAuthenticatorInitializer.dataLayerAuthenticator")
    public static void injectDataLayerAuthenticator(DataLayerAuthenticatorInitializer instance,
                                                    DataLayerAuthenticator dataLayerAuthenticator) {
        // A plain field write, so the target field must not be private; a second call simply
        // overwrites the earlier value.
        instance.dataLayerAuthenticator = dataLayerAuthenticator;
    }
}
