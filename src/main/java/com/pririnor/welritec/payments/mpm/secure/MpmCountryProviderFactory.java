package com.pririnor.welritec.payments.mpm.secure;

import android.content.Context;

import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsTrackingInfoProvider;
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsCountryProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider2;

import app.telephony.sim.SimSubscriptionProvider;

/**
 * The qualifier metadata names ApplicationContext, so the Context dependency must come from a
 * binding with that qualifier. An unqualified Context binding does not satisfy it.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("com.pririnor.welritec.payments.core.di.ApplicationContext")
public final class MpmCountryProviderFactory implements Factory<MpmCountryProvider> {
    public final Provider2<Context> contextProvider;
    public final Provider2<WelriTecPaymentsCountryProvider> countryProvider;
    public final Provider2<SimSubscriptionProvider> simSubscriptionProvider;
    public final Provider2<WelriTecPaymentsFdsTrackingInfoProvider> fdsTrackingInfoProvider;

    public MpmCountryProviderFactory(Provider2<Context> contextProvider, Provider2<WelriTecPaymentsCountryProvider> countryProvider, Provider2<SimSubscriptionProvider> simSubscriptionProvider, Provider2<WelriTecPaymentsFdsTrackingInfoProvider> fdsTrackingInfoProvider) {
        this.contextProvider = contextProvider;
        this.countryProvider = countryProvider;
        this.simSubscriptionProvider = simSubscriptionProvider;
        this.fdsTrackingInfoProvider = fdsTrackingInfoProvider;
    }

    /**
     * Four providers are read per call, in field order: context, country, SIM subscription, then
     * FDS tracking info. An exception from one of them leaves the later ones unread.
     */
    @Override
    public MpmCountryProvider get() {
        return newInstance(this.contextProvider.get(), this.countryProvider.get(), this.simSubscriptionProvider.get(), this.fdsTrackingInfoProvider.get());
    }

    public static MpmCountryProviderFactory create(Provider2<Context> provider, Provider2<WelriTecPaymentsCountryProvider> provider2, Provider2<SimSubscriptionProvider> provider3, Provider2<WelriTecPaymentsFdsTrackingInfoProvider> provider4) {
        return new MpmCountryProviderFactory(provider, provider2, provider3, provider4);
    }

    /**
     * The four parameters pass through to the MpmCountryProvider constructor by position, so their
     * order must match it.
     */
    public static MpmCountryProvider newInstance(Context context, WelriTecPaymentsCountryProvider welriTecPaymentsCountryProvider, SimSubscriptionProvider simSubscriptionProvider, WelriTecPaymentsFdsTrackingInfoProvider welriTecPaymentsFdsTrackingInfoProvider) {
        return new MpmCountryProvider(context, welriTecPaymentsCountryProvider, simSubscriptionProvider, welriTecPaymentsFdsTrackingInfoProvider);
    }
}
