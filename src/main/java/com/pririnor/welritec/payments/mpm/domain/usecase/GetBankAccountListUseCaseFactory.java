/*
 * Produces GetBankAccountListUseCase objects: get() obtains a dispatcher provider and a payment
 * repository from the two stored providers and passes them to newInstance, which calls the use
 * case constructor. With no scope recorded, repeated get() calls return distinct use case objects.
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
public final class GetBankAccountListUseCaseFactory implements Factory<GetBankAccountListUseCase> {
    // Stored unchanged by the constructor and read only when get() runs.
    public final dagger.internal.Provider<DispatcherProvider> dispatcherProvider;

    public final dagger.internal.Provider<MpmPaymentRepository> repositoryProvider;

    public GetBankAccountListUseCaseFactory(dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
                                            dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetBankAccountListUseCase get() {
        // If the dispatcher provider throws, the repository provider is never asked and no use
        // case is built.
        return newInstance(dispatcherProvider.get(), repositoryProvider.get());
    }

    public static GetBankAccountListUseCaseFactory create(
            dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
            dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
        return new GetBankAccountListUseCaseFactory(dispatcherProvider, repositoryProvider);
    }

    // A static path for building the use case from values already in hand; it performs no null
    // checks.
    public static GetBankAccountListUseCase newInstance(DispatcherProvider dispatcherProvider,
                                                        MpmPaymentRepository repository) {
        return new GetBankAccountListUseCase(dispatcherProvider, repository);
    }
}
