/*
 * Supplies PostMpmReceiptUseCase instances to a Dagger component by pairing a dispatcher provider
 * with a payment repository provider. The static create builds the factory once. Each later get
 * resolves the dispatcher first and the repository second, since Java evaluates arguments left to
 * right, then passes both to newInstance.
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
public final class PostMpmReceiptUseCaseFactory implements Factory<PostMpmReceiptUseCase> {
    public final Provider<DispatcherProvider> dispatcher;
    public final Provider<MpmPaymentRepository> repository;

    public PostMpmReceiptUseCaseFactory(Provider<DispatcherProvider> dispatcher, Provider<MpmPaymentRepository> repository) {
        this.dispatcher = dispatcher;
        this.repository = repository;
    }

    @Override
    public PostMpmReceiptUseCase get() {
        return newInstance(this.dispatcher.get(), this.repository.get());
    }

    public static PostMpmReceiptUseCaseFactory create(Provider<DispatcherProvider> provider, Provider<MpmPaymentRepository> provider2) {
        return new PostMpmReceiptUseCaseFactory(provider, provider2);
    }

    /**
     * Can be called with dependencies that are already resolved, skipping the providers; each call
     * runs the constructor once.
     */
    public static PostMpmReceiptUseCase newInstance(DispatcherProvider dispatcherProvider, MpmPaymentRepository mpmPaymentRepository) {
        return new PostMpmReceiptUseCase(dispatcherProvider, mpmPaymentRepository);
    }
}
