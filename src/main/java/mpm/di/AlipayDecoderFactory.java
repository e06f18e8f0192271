/*
 * Dagger factory that supplies WelriTecAlipayDecoder by passing a DecodeAlipayCodeValueUseCase to
 * AlipayModule.INSTANCE.provideAlipayDecoder. get() and the static provideAlipayDecoder share that
 * path, so code already holding a use case can call the static method without a provider.
 */
package mpm.di;

import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder;
import com.pririnor.welritec.payments.mpm.domain.usecase.DecodeAlipayCodeValueUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AlipayDecoderFactory implements Factory<WelriTecAlipayDecoder> {

    public final Provider<DecodeAlipayCodeValueUseCase> useCaseProvider;

    public AlipayDecoderFactory(Provider<DecodeAlipayCodeValueUseCase> useCaseProvider) {

        this.useCaseProvider = useCaseProvider;
    }

    public static AlipayDecoderFactory create(Provider<DecodeAlipayCodeValueUseCase> useCaseProvider) {

        return new AlipayDecoderFactory(useCaseProvider);
    }

    public static WelriTecAlipayDecoder provideAlipayDecoder(DecodeAlipayCodeValueUseCase useCase) {

        // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
        // path never hands out a null decoder.
        return Preconditions.checkNotNullFromProvides(AlipayModule.INSTANCE.provideAlipayDecoder(useCase));
    }

    @Override
    public WelriTecAlipayDecoder get() {

        // No result is kept in this class; each call fetches the use case and asks the module
        // again.
        return provideAlipayDecoder(useCaseProvider.get());
    }
}
