/*
 * Supplies WelriTecPaymentsTlvParser instances, which take no dependencies. create() hands out one
 * shared factory from InstanceHolder, and get() and newInstance() create a new parser on each
 * call.
 */
package com.pririnor.welritec.payments.ruleset.tlv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelriTecPaymentsTlvParserFactory implements Factory<WelriTecPaymentsTlvParser> {
  @Override
  public WelriTecPaymentsTlvParser get() {
    return newInstance();
  }

  public static WelriTecPaymentsTlvParserFactory create() {
    return InstanceHolder.getInstance();
  }

  public static WelriTecPaymentsTlvParser newInstance() {
    return new WelriTecPaymentsTlvParser();
  }

  /** Holds the shared factory instance. */
  public static final class InstanceHolder {
    /**
     * Class initialization of InstanceHolder creates this field exactly once, so all callers of
     * create() share one factory.
     */
    public static final WelriTecPaymentsTlvParserFactory INSTANCE = new WelriTecPaymentsTlvParserFactory();

    public static WelriTecPaymentsTlvParserFactory getInstance() {
      return INSTANCE;
    }
  }
}
