/*
 * Dagger factory that builds WelriTecAlipayClient. get() takes a Context and an AlipayClientSource
 * from its providers and passes both, through the static provideAlipayClient, to
 * AlipayModule.INSTANCE.provideAlipayClient. ApplicationContext is the only qualifier listed for
 * this binding.
 */
package mpm.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.pririnor.welritec.payments.mpm.alipay.AlipayClientSource;
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayClient;
import dagger.internal.Provider;

/**
 * Builds WelriTecAlipayClient from a Context and an AlipayClientSource. That source is of the type
 * AlipayPaymentFactory builds from the decoder and OAuth service, so those bindings must resolve
 * before this one.
 */
@DaggerGenerated
@QualifierMetadata("com.pririnor.welritec.payments.core.di.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationContextFactory implements Factory<WelriTecAlipayClient> {

    public final Provider<Context> contextProvider;

    public final Provider<AlipayClientSource> alipayPaymentProvider;

    public ApplicationContextFactory(Provider<Context> contextProvider, Provider<AlipayClientSource> alipayPaymentProvider) {

        this.contextProvider = contextProvider;
        this.alipayPaymentProvider = alipayPaymentProvider;
    }

    public static ApplicationContextFactory create(Provider<Context> contextProvider, Provider<AlipayClientSource> alipayPaymentProvider) {

        return new ApplicationContextFactory(contextProvider, alipayPaymentProvider);
    }

    public static WelriTecAlipayClient provideAlipayClient(Context context, AlipayClientSource alipayPayment) {

        // The module's result goes through checkNotNullFromProvides, which throws
        // NullPointerException on null, so a client returned here is never null.
        return Preconditions.checkNotNullFromProvides(AlipayModule.INSTANCE.provideAlipayClient(context, alipayPayment));
    }

    @Override
    public WelriTecAlipayClient get() {

        // contextProvider is read before alipayPaymentProvider, and both only when get() runs, so
        // constructing this factory does not yet resolve the decoder, OAuth service or client
        // source.
        return provideAlipayClient(contextProvider.get(), alipayPaymentProvider.get());
    }
}
