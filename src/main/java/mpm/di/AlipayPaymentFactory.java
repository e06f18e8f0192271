/*
 * Dagger factory that assembles AlipayClientSource from three inputs: the API phase, the OAuth
 * service of AlipayOAuthServiceFactory and the decoder of AlipayDecoderFactory. get() resolves
 * each provider and passes the results to the static provideAlipayPayment, which calls
 * AlipayModule.INSTANCE.provideAlipayDependency and rejects a null result. The type it yields is
 * the input that ApplicationContextFactory needs.
 */
package mpm.di;

import com.pririnor.welritec.core.support.WelriTecApiPhase;
import com.pririnor.welritec.payments.mpm.alipay.AlipayClientSource;
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder;
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayOAuthService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AlipayPaymentFactory implements Factory<AlipayClientSource> {

    public final Provider<WelriTecApiPhase> phaseProvider;

    public final Provider<WelriTecAlipayOAuthService> oAuthServiceProvider;

    public final Provider<WelriTecAlipayDecoder> decoderProvider;

    /**
     * Parameter order is phase, OAuth service, decoder, the same order that provideAlipayPayment
     * and the module method take.
     */
    public AlipayPaymentFactory(Provider<WelriTecApiPhase> phaseProvider, Provider<WelriTecAlipayOAuthService> oAuthServiceProvider, Provider<WelriTecAlipayDecoder> decoderProvider) {

        this.phaseProvider = phaseProvider;
        this.oAuthServiceProvider = oAuthServiceProvider;
        this.decoderProvider = decoderProvider;
    }

    public static AlipayPaymentFactory create(Provider<WelriTecApiPhase> phaseProvider, Provider<WelriTecAlipayOAuthService> oAuthServiceProvider, Provider<WelriTecAlipayDecoder> decoderProvider) {

        return new AlipayPaymentFactory(phaseProvider, oAuthServiceProvider, decoderProvider);
    }

    public static AlipayClientSource provideAlipayPayment(WelriTecApiPhase phase, WelriTecAlipayOAuthService oAuthService, WelriTecAlipayDecoder decoder) {

        return Preconditions.checkNotNullFromProvides(AlipayModule.INSTANCE.provideAlipayDependency(phase, oAuthService, decoder));
    }

    @Override
    public AlipayClientSource get() {

        // Java evaluates the three get() calls left to right, so the phase is resolved first; if a
        // provider throws, the later providers are not called and no client source is built.
        return provideAlipayPayment(phaseProvider.get(), oAuthServiceProvider.get(), decoderProvider.get());
    }
}
