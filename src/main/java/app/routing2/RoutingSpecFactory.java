/*
 * Supplies an ApiRoutingSpec that needs no inputs. provideRoutingSpec() asks
 * CouponFragmentComponent.INSTANCE for it and throws a NullPointerException if that call returns
 * null.
 */
package app.routing2;

import apiroute2.ApiRoutingSpec;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pririnor.payapp.common.analytics.dradarel.di.DradaRelModule")
@DaggerGenerated
public final class RoutingSpecFactory implements Factory<ApiRoutingSpec> {
  @Override
  public ApiRoutingSpec get() {
    return provideRoutingSpec();
  }

  public static RoutingSpecFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiRoutingSpec provideRoutingSpec() {
    return Preconditions.checkNotNullFromProvides(CouponFragmentComponent.INSTANCE.provideRoutingSpec());
  }

  /**
   * The holder's INSTANCE is created when this class is first touched, so create() always returns
   * the same factory object.
   */
  public static final class InstanceHolder {
    public static final RoutingSpecFactory INSTANCE = new RoutingSpecFactory();
  }
}
