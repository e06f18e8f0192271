/*
 * Supplies GetEzlAgreementTermsUseCase objects to a Dagger graph from one TransportRepository
 * provider. The graph calls create once to keep the provider, and each later get builds an
 * instance through newInstance.
 */
package com.pririnor.welritec.payments.transport.domain.usecase;

import com.pririnor.welritec.payments.transport.data.TransportRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EzlTransportServiceFactory implements Factory<GetEzlAgreementTermsUseCase> {
  public final Provider<TransportRepository> dataProvider;

  public EzlTransportServiceFactory(Provider<TransportRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public GetEzlAgreementTermsUseCase get() {
    // The repository is looked up at call time, and a new use case is built on every call; whether
    // the repository itself is shared depends only on the provider that was passed in.
    return newInstance(dataProvider.get());
  }

  public static EzlTransportServiceFactory create(Provider<TransportRepository> dataProvider) {
    return new EzlTransportServiceFactory(dataProvider);
  }

  public static GetEzlAgreementTermsUseCase newInstance(TransportRepository data) {
    return new GetEzlAgreementTermsUseCase(data);
  }
}
