/*
 * Supplies the ApiRoutingSpec for bill validation, taken from
 * BillValidationRouting.INSTANCE.billValidationSpec(). The factory has no dependencies and no
 * state.
 */
package app.validator;

import apiroute2.ApiRoutingSpec;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.feature.lens.core.validator.di.MpmModule")
@ScopeMetadata("javax.inject.Singleton")
public final class RoutingSpecFactory implements Factory<ApiRoutingSpec> {
  @Override
  public ApiRoutingSpec get() {
    return provideRoutingSpec();
  }

  public static RoutingSpecFactory create() {
    // Returns the same factory object on every call. The JVM creates Holder.INSTANCE only once,
    // the first time Holder is initialized.
    return Holder.INSTANCE;
  }

  public static ApiRoutingSpec provideRoutingSpec() {
    // A null spec fails here with a NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(BillValidationRouting.INSTANCE.billValidationSpec());
  }

  // Holds the single shared factory instance.
  public static final class Holder {
    public static final RoutingSpecFactory INSTANCE = new RoutingSpecFactory();
  }
}
