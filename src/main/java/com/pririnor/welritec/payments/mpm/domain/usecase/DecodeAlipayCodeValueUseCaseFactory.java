/*
 * Creates DecodeAlipayCodeValueUseCase instances for Dagger by pairing a DispatcherProvider with
 * an MpmPaymentRepository. Both are read from providers inside get() and passed through
 * newInstance to the use case constructor. No scope is recorded, so each get() yields a new use
 * case, and the repository it receives is whatever its own provider returns.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DecodeAlipayCodeValueUseCaseFactory implements Factory<DecodeAlipayCodeValueUseCase> {
    public final dagger.internal.Provider<DispatcherProvider> dispatcherProvider;

    // Typed to the MpmPaymentRepository interface, so the graph's binding decides the concrete
    // repository.
    public final dagger.internal.Provider<MpmPaymentRepository> repositoryProvider;

    public DecodeAlipayCodeValueUseCaseFactory(dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
                                               dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DecodeAlipayCodeValueUseCase get() {
        // The dispatcher comes first and the repository second, matching the constructor's
        // parameter order.
        return newInstance(dispatcherProvider.get(), repositoryProvider.get());
    }

    public static DecodeAlipayCodeValueUseCaseFactory create(
            dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
            dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
        return new DecodeAlipayCodeValueUseCaseFactory(dispatcherProvider, repositoryProvider);
    }

    // Builds the use case straight from supplied values, bypassing both providers.
    public static DecodeAlipayCodeValueUseCase newInstance(DispatcherProvider dispatcherProvider,
                                                           MpmPaymentRepository repository) {
        return new DecodeAlipayCodeValueUseCase(dispatcherProvider, repository);
    }
}
