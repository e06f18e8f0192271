/*
 * Builds PostMpmPointDrawUseCase objects for a Dagger component from a dispatcher and a payment
 * repository, both held as providers. The component calls create once with both providers and then
 * calls get for each request. get resolves both providers and hands them to newInstance, which
 * calls the constructor. Nothing is cached here, so every get yields a new use case.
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
public final class PostMpmPointDrawUseCaseFactory implements Factory<PostMpmPointDrawUseCase> {
    /**
     * Holds the provider rather than the dispatcher itself, so resolution waits until get runs.
     */
    public final Provider<DispatcherProvider> dispatcher;
    public final Provider<MpmPaymentRepository> repository;

    public PostMpmPointDrawUseCaseFactory(Provider<DispatcherProvider> dispatcher, Provider<MpmPaymentRepository> repository) {
        this.dispatcher = dispatcher;
        this.repository = repository;
    }

    @Override
    public PostMpmPointDrawUseCase get() {
        return newInstance(this.dispatcher.get(), this.repository.get());
    }

    public static PostMpmPointDrawUseCaseFactory create(Provider<DispatcherProvider> provider, Provider<MpmPaymentRepository> provider2) {
        return new PostMpmPointDrawUseCaseFactory(provider, provider2);
    }

    public static PostMpmPointDrawUseCase newInstance(DispatcherProvider dispatcherProvider, MpmPaymentRepository mpmPaymentRepository) {
        return new PostMpmPointDrawUseCase(dispatcherProvider, mpmPaymentRepository);
    }
}
