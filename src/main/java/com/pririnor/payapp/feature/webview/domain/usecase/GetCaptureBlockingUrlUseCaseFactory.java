/*
 * Assembles GetCaptureBlockingUrlUseCase objects for Dagger from two providers, one for
 * DispatcherProvider and one for WebViewRepository. create and the constructor only store the
 * providers; the dependencies are resolved later, inside get, which fetches both and passes them
 * to newInstance. The empty scope metadata marks the use case as unscoped, and because this class
 * keeps no result, each get builds a separate use case.
 */
package com.pririnor.payapp.feature.webview.domain.usecase;

import app.di.factory.DispatcherProvider;
import com.pririnor.payapp.feature.webview.domain.repository.WebViewRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetCaptureBlockingUrlUseCaseFactory implements Factory<GetCaptureBlockingUrlUseCase> {
  /**
   * Supplies the dispatchers handed to the use case as its first constructor argument.
   */
  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<WebViewRepository> repositoryProvider;

  public GetCaptureBlockingUrlUseCaseFactory(Provider<DispatcherProvider> dispatchersProvider,
      Provider<WebViewRepository> repositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetCaptureBlockingUrlUseCaseFactory create(
      Provider<DispatcherProvider> dispatchersProvider, Provider<WebViewRepository> repositoryProvider) {
    return new GetCaptureBlockingUrlUseCaseFactory(dispatchersProvider, repositoryProvider);
  }

  public static GetCaptureBlockingUrlUseCase newInstance(DispatcherProvider dispatchers,
      WebViewRepository repository) {
    return new GetCaptureBlockingUrlUseCase(dispatchers, repository);
  }

  @Override
  public GetCaptureBlockingUrlUseCase get() {
    // Java evaluates the two get calls left to right, so the dispatchers are resolved before the
    // repository, and an exception from either aborts construction.
    return newInstance(dispatchersProvider.get(), repositoryProvider.get());
  }
}
