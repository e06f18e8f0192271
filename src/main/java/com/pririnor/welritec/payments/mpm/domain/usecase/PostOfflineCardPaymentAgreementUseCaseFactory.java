/*
 * Produces PostOfflineCardPaymentAgreementUseCase objects for Dagger from two providers, one for a
 * dispatcher and one for the payment repository. The providers are kept as public final fields.
 * get pulls a value from each and forwards them to newInstance, which invokes the constructor, so
 * the factory keeps no state beyond the two providers.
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
public final class PostOfflineCardPaymentAgreementUseCaseFactory implements Factory<PostOfflineCardPaymentAgreementUseCase> {
    public final Provider<DispatcherProvider> dispatcher;
    public final Provider<MpmPaymentRepository> repository;

    /**
     * Stores the providers as given; a null one fails only later, when get calls it.
     */
    public PostOfflineCardPaymentAgreementUseCaseFactory(Provider<DispatcherProvider> dispatcher, Provider<MpmPaymentRepository> repository) {
        this.dispatcher = dispatcher;
        this.repository = repository;
    }

    @Override
    public PostOfflineCardPaymentAgreementUseCase get() {
        return newInstance(this.dispatcher.get(), this.repository.get());
    }

    public static PostOfflineCardPaymentAgreementUseCaseFactory create(Provider<DispatcherProvider> provider, Provider<MpmPaymentRepository> provider2) {
        return new PostOfflineCardPaymentAgreementUseCaseFactory(provider, provider2);
    }

    public static PostOfflineCardPaymentAgreementUseCase newInstance(DispatcherProvider dispatcherProvider, MpmPaymentRepository mpmPaymentRepository) {
        return new PostOfflineCardPaymentAgreementUseCase(dispatcherProvider, mpmPaymentRepository);
    }
}
