/*
 * Dagger factory for WelriTecAlipayOAuthService. get() pulls a PostAlipayAuthCodeUseCase from
 * useCaseProvider and hands it to the static provideAlipayOAuthService, which calls
 * AlipayModule.INSTANCE and returns its result; create only wraps the constructor.
 */
package mpm.di;

import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayOAuthService;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayAuthCodeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

/**
 * Wraps PostAlipayAuthCodeUseCase into WelriTecAlipayOAuthService, one of the three inputs to
 * AlipayPaymentFactory. With no qualifier listed, the use case binding is unqualified.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AlipayOAuthServiceFactory implements Factory<WelriTecAlipayOAuthService> {

    public final Provider<PostAlipayAuthCodeUseCase> useCaseProvider;

    public AlipayOAuthServiceFactory(Provider<PostAlipayAuthCodeUseCase> useCaseProvider) {

        this.useCaseProvider = useCaseProvider;
    }

    public static AlipayOAuthServiceFactory create(Provider<PostAlipayAuthCodeUseCase> useCaseProvider) {

        return new AlipayOAuthServiceFactory(useCaseProvider);
    }

    public static WelriTecAlipayOAuthService provideAlipayOAuthService(PostAlipayAuthCodeUseCase useCase) {

        // A null from the module makes checkNotNullFromProvides throw NullPointerException instead
        // of passing null on to the payment factory that consumes this service.
        return Preconditions.checkNotNullFromProvides(AlipayModule.INSTANCE.provideAlipayOAuthService(useCase));
    }

    @Override
    public WelriTecAlipayOAuthService get() {

        // The use case is fetched from useCaseProvider only when get() runs, not when the factory
        // is constructed.
        return provideAlipayOAuthService(useCaseProvider.get());
    }
}
