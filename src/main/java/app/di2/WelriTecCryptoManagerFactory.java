/*
 * Builds a WelriTecPaymentsCryptoManager from a Context and a public-key use case. Each get takes
 * one of each from its two providers and passes them, with the module, to the static
 * provideCryptoManager. That method calls NetworkModule.provideCryptoManager and rejects a null
 * result. The factory keeps no result of its own.
 */
package app.di2;

import android.content.Context;
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager;
import com.pririnor.welritec.payments.core.crypto.usecase.WelriTecPaymentsGetPublicKeyUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for NetworkModule.provideCryptoManager. Unscoped: every get() builds a new crypto
 * manager with the public-key use case of that moment.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WelriTecCryptoManagerFactory implements Factory<WelriTecPaymentsCryptoManager> {

    public final NetworkModule networkModule;

    /**
     * The Context handed to the module's builder method; which context it is depends on the
     * binding behind this provider.
     */
    public final Provider<Context> contextProvider;

    public final Provider<WelriTecPaymentsGetPublicKeyUseCase> useCaseProvider;

    public WelriTecCryptoManagerFactory(NetworkModule networkModuleParam,
            Provider<Context> contextProvider,
            Provider<WelriTecPaymentsGetPublicKeyUseCase> useCaseProvider) {
        this.networkModule = networkModuleParam;
        this.contextProvider = contextProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static WelriTecCryptoManagerFactory create(NetworkModule networkModuleParam,
            Provider<Context> contextProvider,
            Provider<WelriTecPaymentsGetPublicKeyUseCase> useCaseProvider) {
        return new WelriTecCryptoManagerFactory(networkModuleParam, contextProvider, useCaseProvider);
    }

    public static WelriTecPaymentsCryptoManager provideCryptoManager(NetworkModule instance,
            Context context,
            WelriTecPaymentsGetPublicKeyUseCase useCase) {
        // checkNotNullFromProvides turns a null manager into a NullPointerException, so dependents
        // never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideCryptoManager(context, useCase));
    }

    @Override
    public WelriTecPaymentsCryptoManager get() {
        // The Context is fetched before the use case, and both providers are queried again on
        // every call.
        return provideCryptoManager(networkModule, contextProvider.get(), useCaseProvider.get());
    }
}
