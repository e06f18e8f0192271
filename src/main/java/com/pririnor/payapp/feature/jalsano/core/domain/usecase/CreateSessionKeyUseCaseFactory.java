/*
 * Supplies CreateSessionKeyUseCase objects: the two providers are stored until get(), which reads
 * one DispatcherProvider and one NativeAuthRepository and passes them, in that order, to the use
 * case's constructor through newInstance.
 */
package com.pririnor.payapp.feature.jalsano.core.domain.usecase;

import repository.NativeAuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.di.factory.DispatcherProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreateSessionKeyUseCaseFactory implements Factory<CreateSessionKeyUseCase> {
    /**
     * Despite its name, this provider yields the DispatcherProvider that becomes the constructor's
     * first argument.
     */
    public final Provider<DispatcherProvider> keyGeneratorProvider;
    public final Provider<NativeAuthRepository> jalsaNoRepoProvider;

    public CreateSessionKeyUseCaseFactory(Provider<DispatcherProvider> keyGeneratorProvider, Provider<NativeAuthRepository> jalsaNoRepoProvider) {
        this.keyGeneratorProvider = keyGeneratorProvider;
        this.jalsaNoRepoProvider = jalsaNoRepoProvider;
    }

    public static CreateSessionKeyUseCaseFactory create(Provider<DispatcherProvider> keyGeneratorProvider, Provider<NativeAuthRepository> jalsaNoRepoProvider) {
        return new CreateSessionKeyUseCaseFactory(keyGeneratorProvider, jalsaNoRepoProvider);
    }

    /**
     * This static route takes ready values instead of providers, and get() goes through it so both
     * paths build the use case the same way.
     */
    public static CreateSessionKeyUseCase newInstance(DispatcherProvider keyGenerator, NativeAuthRepository jalsaNoRepository) {
        return new CreateSessionKeyUseCase(keyGenerator, jalsaNoRepository);
    }

    @Override
    public CreateSessionKeyUseCase get() {
        // Each call reads both providers again and constructs a new use case, so nothing is cached
        // here.
        return newInstance(keyGeneratorProvider.get(), jalsaNoRepoProvider.get());
    }
}
