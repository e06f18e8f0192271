/*
 * Yields PostOverseasMpmPaymentUseCase objects for Dagger, built from a dispatcher and the payment
 * repository. Both arrive wrapped in providers, which get unwraps in order, dispatcher then
 * repository, before newInstance runs the constructor.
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
public final class PostOverseasMpmPaymentUseCaseFactory implements Factory<PostOverseasMpmPaymentUseCase> {
    /**
     * Resolved on every get call, not once at construction.
     */
    public final Provider<DispatcherProvider> dispatcher;
    public final Provider<MpmPaymentRepository> repository;

    public PostOverseasMpmPaymentUseCaseFactory(Provider<DispatcherProvider> dispatcher, Provider<MpmPaymentRepository> repository) {
        this.dispatcher = dispatcher;
        this.repository = repository;
    }

    /**
     * Each call returns a new use case because newInstance always uses new; a failure inside
     * either provider propagates out of this method before any construction.
     */
    @Override
    public PostOverseasMpmPaymentUseCase get() {
        return newInstance(this.dispatcher.get(), this.repository.get());
    }

    public static PostOverseasMpmPaymentUseCaseFactory create(Provider<DispatcherProvider> provider, Provider<MpmPaymentRepository> provider2) {
        return new PostOverseasMpmPaymentUseCaseFactory(provider, provider2);
    }

    public static PostOverseasMpmPaymentUseCase newInstance(DispatcherProvider dispatcherProvider, MpmPaymentRepository mpmPaymentRepository) {
        return new PostOverseasMpmPaymentUseCase(dispatcherProvider, mpmPaymentRepository);
    }
}
