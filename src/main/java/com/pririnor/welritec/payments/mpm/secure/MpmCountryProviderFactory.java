/*
 * Produces MpmCountryProvider objects for Dagger from four providers: an Android Context, a
 * payments country provider, a SIM subscription provider and a
 * WelriTecPaymentsFdsTrackingInfoProvider. get resolves all four in constructor order and hands
 * them to newInstance, which calls the MpmCountryProvider constructor. Every get therefore builds
 * a new instance, while the providers decide whether their own values are shared.
 */
package com.pririnor.welritec.payments.mpm.secure;

import android.content.Context;

import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsTrackingInfoProvider;
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsCountryProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

import app.telephony.sim.SimSubscriptionProvider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("com.pririnor.welritec.payments.core.di.ApplicationContext")
public final class MpmCountryProviderFactory implements Factory<MpmCountryProvider> {
    public final Provider<Context> contextProvider;
    public final Provider<WelriTecPaymentsCountryProvider> countryProvider;
    public final Provider<SimSubscriptionProvider> simSubscriptionProvider;
    public final Provider<WelriTecPaymentsFdsTrackingInfoProvider> fdsTrackingInfoProvider;

    public MpmCountryProviderFactory(Provider<Context> contextProvider, Provider<WelriTecPaymentsCountryProvider> countryProvider, Provider<SimSubscriptionProvider> simSubscriptionProvider, Provider<WelriTecPaymentsFdsTrackingInfoProvider> fdsTrackingInfoProvider) {
        this.contextProvider = contextProvider;
        this.countryProvider = countryProvider;
        this.simSubscriptionProvider = simSubscriptionProvider;
        this.fdsTrackingInfoProvider = fdsTrackingInfoProvider;
    }

    @Override
    public MpmCountryProvider get() {
        // Arguments are evaluated left to right, so the context is resolved first and the tracking
        // info provider last; a failure in one leaves the later providers uncalled.
        return newInstance(this.contextProvider.get(), this.countryProvider.get(), this.simSubscriptionProvider.get(), this.fdsTrackingInfoProvider.get());
    }

    public static MpmCountryProviderFactory create(Provider<Context> provider, Provider<WelriTecPaymentsCountryProvider> provider2, Provider<SimSubscriptionProvider> provider3, Provider<WelriTecPaymentsFdsTrackingInfoProvider> provider4) {
        return new MpmCountryProviderFactory(provider, provider2, provider3, provider4);
    }

    public static MpmCountryProvider newInstance(Context context, WelriTecPaymentsCountryProvider welriTecPaymentsCountryProvider, SimSubscriptionProvider simSubscriptionProvider, WelriTecPaymentsFdsTrackingInfoProvider welriTecPaymentsFdsTrackingInfoProvider) {
        return new MpmCountryProvider(context, welriTecPaymentsCountryProvider, simSubscriptionProvider, welriTecPaymentsFdsTrackingInfoProvider);
    }
}
