/*
 * Builds MpmPhoneNumberChecker objects for Dagger from three providers: the SIM subscription
 * provider, the payments crypto manager and the phone-number check use case. The component creates
 * the factory once with create and calls get for each request. get resolves the three providers in
 * that order and forwards them to newInstance, which runs the constructor and returns a new
 * checker each time.
 */
package com.pririnor.welritec.payments.mpm.secure;

import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsCheckPhoneNumberUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

import app.telephony.sim.SimSubscriptionProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MpmPhoneNumberCheckerFactory implements Factory<MpmPhoneNumberChecker> {
    /**
     * The three providers are public and final; they are read only inside get and are never
     * replaced after construction.
     */
    public final Provider<SimSubscriptionProvider> simSubscriptionProvider;
    public final Provider<WelriTecPaymentsCryptoManager> cryptoManagerProvider;
    public final Provider<WelriTecPaymentsCheckPhoneNumberUseCase> checkPhoneNumberUseCaseProvider;

    public MpmPhoneNumberCheckerFactory(Provider<SimSubscriptionProvider> simSubscriptionProvider, Provider<WelriTecPaymentsCryptoManager> cryptoManagerProvider, Provider<WelriTecPaymentsCheckPhoneNumberUseCase> checkPhoneNumberUseCaseProvider) {
        this.simSubscriptionProvider = simSubscriptionProvider;
        this.cryptoManagerProvider = cryptoManagerProvider;
        this.checkPhoneNumberUseCaseProvider = checkPhoneNumberUseCaseProvider;
    }

    @Override
    public MpmPhoneNumberChecker get() {
        return newInstance(this.simSubscriptionProvider.get(), this.cryptoManagerProvider.get(), this.checkPhoneNumberUseCaseProvider.get());
    }

    public static MpmPhoneNumberCheckerFactory create(Provider<SimSubscriptionProvider> provider, Provider<WelriTecPaymentsCryptoManager> provider2, Provider<WelriTecPaymentsCheckPhoneNumberUseCase> provider3) {
        return new MpmPhoneNumberCheckerFactory(provider, provider2, provider3);
    }

    /**
     * Usable without providers when the three dependencies are already at hand; the parameters
     * follow the same order as the constructor it calls.
     */
    public static MpmPhoneNumberChecker newInstance(SimSubscriptionProvider simSubscriptionProvider, WelriTecPaymentsCryptoManager welriTecPaymentsCryptoManager, WelriTecPaymentsCheckPhoneNumberUseCase welriTecPaymentsCheckPhoneNumberUseCase) {
        return new MpmPhoneNumberChecker(simSubscriptionProvider, welriTecPaymentsCryptoManager, welriTecPaymentsCheckPhoneNumberUseCase);
    }
}
