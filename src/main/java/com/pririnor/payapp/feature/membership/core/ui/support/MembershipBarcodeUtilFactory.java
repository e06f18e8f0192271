/*
 * Creates MembershipBarcodeUtil objects from a BarcodeNumberFormatter and a CodeGenerator. The
 * constructor or create stores the two providers. get() asks each provider for a value, the
 * formatter first, and passes both to newInstance, which calls the MembershipBarcodeUtil
 * constructor.
 */
package com.pririnor.payapp.feature.membership.core.ui.support;

import com.pririnor.payapp.common.code.core.BarcodeNumberFormatter;
import com.pririnor.payapp.common.code.core.CodeGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipBarcodeUtilFactory implements Factory<MembershipBarcodeUtil> {
  public final Provider<BarcodeNumberFormatter> barcodeNumberFormatterProvider;

  public final Provider<CodeGenerator> codeGeneratorProvider;

  public MembershipBarcodeUtilFactory(
      Provider<BarcodeNumberFormatter> barcodeNumberFormatterProvider,
      Provider<CodeGenerator> codeGeneratorProvider) {
    this.barcodeNumberFormatterProvider = barcodeNumberFormatterProvider;
    this.codeGeneratorProvider = codeGeneratorProvider;
  }

  /**
   * Each call resolves both providers again and returns a new MembershipBarcodeUtil, because
   * nothing is cached in this factory.
   */
  @Override
  public MembershipBarcodeUtil get() {
    return newInstance(barcodeNumberFormatterProvider.get(), codeGeneratorProvider.get());
  }

  public static MembershipBarcodeUtilFactory create(
      Provider<BarcodeNumberFormatter> barcodeNumberFormatterProvider,
      Provider<CodeGenerator> codeGeneratorProvider) {
    return new MembershipBarcodeUtilFactory(barcodeNumberFormatterProvider, codeGeneratorProvider);
  }

  /**
   * Use this directly when both dependencies are already at hand. The formatter comes first,
   * matching the constructor.
   */
  public static MembershipBarcodeUtil newInstance(BarcodeNumberFormatter barcodeNumberFormatter,
      CodeGenerator codeGenerator) {
    return new MembershipBarcodeUtil(barcodeNumberFormatter, codeGenerator);
  }
}
