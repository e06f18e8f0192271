/*
 * Builds WelriTecPaymentsRulesFilter objects by wiring together a TLV parser, a RulesProvider, a
 * QrHostParser, a WelriTecApiPhase and a GetOverseasQrCodeValidationUseCase. create() keeps the
 * five providers. get() resolves each one and forwards them to newInstance, which calls the
 * constructor in the same order. A new filter is built on every get(), and no provider is read
 * before that call.
 */
package com.pririnor.welritec.payments.ruleset.filter;

import com.pririnor.welritec.core.support.WelriTecApiPhase;
import com.pririnor.welritec.payments.ruleset.domain.usecase.GetOverseasQrCodeValidationUseCase;
import com.pririnor.welritec.payments.ruleset.tlv.WelriTecPaymentsTlvParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelriTecPaymentsRulesFilterFactory implements Factory<WelriTecPaymentsRulesFilter> {
  /**
   * Supplies the WelriTecPaymentsTlvParser, which is the first constructor argument.
   */
  public final Provider<WelriTecPaymentsTlvParser> tlvParserProvider;

  /**
   * Supplies the RulesProvider, which is passed second.
   */
  public final Provider<RulesProvider> rulesDataSourceProvider;

  /**
   * Supplies the QrHostParser, which is passed third. The component decides which implementation
   * is bound.
   */
  public final Provider<QrHostParser> helperProvider;

  /**
   * Supplies the WelriTecApiPhase, which is passed fourth.
   */
  public final Provider<WelriTecApiPhase> phaseProvider;

  /**
   * Supplies the GetOverseasQrCodeValidationUseCase, which is the last argument.
   */
  public final Provider<GetOverseasQrCodeValidationUseCase> validationUseCaseProvider;

  public WelriTecPaymentsRulesFilterFactory(
          Provider<WelriTecPaymentsTlvParser> tlvParserProvider,
          Provider<RulesProvider> rulesDataSourceProvider,
          Provider<QrHostParser> helperProvider,
          Provider<WelriTecApiPhase> phaseProvider,
          Provider<GetOverseasQrCodeValidationUseCase> validationUseCaseProvider) {
    this.tlvParserProvider = tlvParserProvider;
    this.rulesDataSourceProvider = rulesDataSourceProvider;
    this.helperProvider = helperProvider;
    this.phaseProvider = phaseProvider;
    this.validationUseCaseProvider = validationUseCaseProvider;
  }

  @Override
  public WelriTecPaymentsRulesFilter get() {
    // The providers are read in field order, and that order also fixes the constructor argument
    // order. All five types differ, so a misordered argument fails to compile.
    return newInstance(tlvParserProvider.get(),
            rulesDataSourceProvider.get(),
            helperProvider.get(),
            phaseProvider.get(), validationUseCaseProvider.get());
  }

  public static WelriTecPaymentsRulesFilterFactory create(
          Provider<WelriTecPaymentsTlvParser> tlvParserProvider,
          Provider<RulesProvider> rulesDataSourceProvider,
          Provider<QrHostParser> helperProvider,
          Provider<WelriTecApiPhase> phaseProvider,
          Provider<GetOverseasQrCodeValidationUseCase> validationUseCaseProvider) {
    return new WelriTecPaymentsRulesFilterFactory(
            tlvParserProvider, rulesDataSourceProvider, helperProvider, phaseProvider, validationUseCaseProvider);
  }

  /**
   * Builds the filter directly from ready instances, without providers. The arguments follow the
   * constructor's order.
   */
  public static WelriTecPaymentsRulesFilter newInstance(
      WelriTecPaymentsTlvParser tlvParserProvider,
      RulesProvider rulesDataSourceProvider,
      QrHostParser helperProvider,
      WelriTecApiPhase phaseProvider,
      GetOverseasQrCodeValidationUseCase validationUseCaseProvider) {
    return new WelriTecPaymentsRulesFilter(tlvParserProvider, rulesDataSourceProvider, helperProvider, phaseProvider, validationUseCaseProvider);
  }
}
