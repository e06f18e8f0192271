/*
 * Supplies UriHostParser instances, which need no dependencies, through a stateless factory.
 * create() returns one shared factory from InstanceHolder, while get() and newInstance() build a
 * new parser on every call.
 */
package com.pririnor.welritec.payments.ruleset.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelriTecPaymentsRulesFilterHelperFactory implements Factory<UriHostParser> {
  @Override
  public UriHostParser get() {
    return newInstance();
  }

  public static WelriTecPaymentsRulesFilterHelperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static UriHostParser newInstance() {
    return new UriHostParser();
  }

  /** Holds the shared factory instance. */
  public static final class InstanceHolder {
    /**
     * The JVM initializes this field once, when InstanceHolder is first used, so every create()
     * call returns the same factory object.
     */
    public static final WelriTecPaymentsRulesFilterHelperFactory INSTANCE = new WelriTecPaymentsRulesFilterHelperFactory();

    public static WelriTecPaymentsRulesFilterHelperFactory getInstance() {
      return INSTANCE;
    }
  }
}
