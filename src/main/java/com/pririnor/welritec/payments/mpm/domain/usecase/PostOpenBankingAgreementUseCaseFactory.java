/*
 * Creates PostOpenBankingAgreementUseCase objects on demand for a Dagger component, using a
 * dispatcher provider and a payment repository provider. get asks both providers for values on
 * every call and then builds a new use case through newInstance. Whether those values are shared
 * across calls depends on the providers' own bindings, since this factory stores no result.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOpenBankingAgreementUseCaseFactory implements Factory<PostOpenBankingAgreementUseCase> {
    public final Provider<DispatcherProvider> dispatcher;
    public final Provider<MpmPaymentRepository> repository;

    public PostOpenBankingAgreementUseCaseFactory(Provider<DispatcherProvider> dispatcher, Provider<MpmPaymentRepository> repository) {
        this.dispatcher = dispatcher;
        this.repository = repository;
    }

    @Override
    public PostOpenBankingAgreementUseCase get() {
        return newInstance(this.dispatcher.get(), this.repository.get());
    }

    /**
     * Static entry point that builds the factory; it only wraps the two providers.
     */
    public static PostOpenBankingAgreementUseCaseFactory create(Provider<DispatcherProvider> provider, Provider<MpmPaymentRepository> provider2) {
        return new PostOpenBankingAgreementUseCaseFactory(provider, provider2);
    }

    public static PostOpenBankingAgreementUseCase newInstance(DispatcherProvider dispatcherProvider, MpmPaymentRepository mpmPaymentRepository) {
        return new PostOpenBankingAgreementUseCase(dispatcherProvider, mpmPaymentRepository);
    }
}
