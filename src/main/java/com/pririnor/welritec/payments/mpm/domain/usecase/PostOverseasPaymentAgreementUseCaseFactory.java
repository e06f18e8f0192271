/*
 * Builds PostOverseasPaymentAgreementUseCase objects for a Dagger component from a dispatcher
 * provider and a payment repository provider. create wraps the two providers in a new factory. get
 * then resolves each provider per call and passes the results to newInstance, so the two-argument
 * constructor of the use case is the only place they are consumed.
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
public final class PostOverseasPaymentAgreementUseCaseFactory implements Factory<PostOverseasPaymentAgreementUseCase> {
    public final Provider<DispatcherProvider> dispatcher;
    public final Provider<MpmPaymentRepository> repository;

    /**
     * Keeps the provider order of create, dispatcher first and repository second; swapping them
     * would not compile because their generic types differ.
     */
    public PostOverseasPaymentAgreementUseCaseFactory(Provider<DispatcherProvider> dispatcher, Provider<MpmPaymentRepository> repository) {
        this.dispatcher = dispatcher;
        this.repository = repository;
    }

    @Override
    public PostOverseasPaymentAgreementUseCase get() {
        return newInstance(this.dispatcher.get(), this.repository.get());
    }

    public static PostOverseasPaymentAgreementUseCaseFactory create(Provider<DispatcherProvider> provider, Provider<MpmPaymentRepository> provider2) {
        return new PostOverseasPaymentAgreementUseCaseFactory(provider, provider2);
    }

    public static PostOverseasPaymentAgreementUseCase newInstance(DispatcherProvider dispatcherProvider, MpmPaymentRepository mpmPaymentRepository) {
        return new PostOverseasPaymentAgreementUseCase(dispatcherProvider, mpmPaymentRepository);
    }
}
