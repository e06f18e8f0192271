/*
 * Supplies PostOverseasMpmPrePaymentUseCase objects through Dagger from a dispatcher provider and
 * a payment repository provider. The factory is made once via create, and every get resolves both
 * providers and builds a fresh use case with newInstance.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

/**
 * The scope metadata names no scope, which matches get caching nothing between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOverseasMpmPrePaymentUseCaseFactory implements Factory<PostOverseasMpmPrePaymentUseCase> {
    public final Provider<DispatcherProvider> dispatcher;
    public final Provider<MpmPaymentRepository> repository;

    public PostOverseasMpmPrePaymentUseCaseFactory(Provider<DispatcherProvider> dispatcher, Provider<MpmPaymentRepository> repository) {
        this.dispatcher = dispatcher;
        this.repository = repository;
    }

    @Override
    public PostOverseasMpmPrePaymentUseCase get() {
        return newInstance(this.dispatcher.get(), this.repository.get());
    }

    public static PostOverseasMpmPrePaymentUseCaseFactory create(Provider<DispatcherProvider> provider, Provider<MpmPaymentRepository> provider2) {
        return new PostOverseasMpmPrePaymentUseCaseFactory(provider, provider2);
    }

    /**
     * Takes the dependencies already resolved, so callers holding the objects can build a use case
     * without wrapping them in providers.
     */
    public static PostOverseasMpmPrePaymentUseCase newInstance(DispatcherProvider dispatcherProvider, MpmPaymentRepository mpmPaymentRepository) {
        return new PostOverseasMpmPrePaymentUseCase(dispatcherProvider, mpmPaymentRepository);
    }
}
