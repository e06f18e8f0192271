/*
 * Builds CodeGenerator instances that take a DispatcherProvider. get() pulls a value from the
 * stored Provider and hands it to newInstance(), which calls the constructor.
 */
package com.pririnor.payapp.common.code.core;

import app.di.factory.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CodeGeneratorFactory implements Factory<CodeGenerator> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public CodeGeneratorFactory(Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CodeGenerator get() {
    return newInstance(dispatcherProvider.get());
  }

  /**
   * This factory holds a provider, unlike the stateless ones, so create() returns a new factory
   * each time rather than a shared instance.
   */
  public static CodeGeneratorFactory create(Provider<DispatcherProvider> dispatcherProvider) {
    return new CodeGeneratorFactory(dispatcherProvider);
  }

  public static CodeGenerator newInstance(DispatcherProvider dispatcherProvider) {
    return new CodeGenerator(dispatcherProvider);
  }
}
