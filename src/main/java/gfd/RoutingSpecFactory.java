/*
 * Dagger factory for ApiRoutingSpec with no dependencies, so one stateless factory instance serves
 * every caller. Each get() still calls RoutingSpecModule.provideRoutingSpec anew.
 */
package gfd;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import apiroute2.ApiRoutingSpec;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pririnor.payapp.common.app.banner.gfd.di.GfdModule")
public final class RoutingSpecFactory implements Factory<ApiRoutingSpec> {
  @Override
  public ApiRoutingSpec get() {
    return provideRoutingSpec();
  }

  public static RoutingSpecFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiRoutingSpec provideRoutingSpec() {
    return Preconditions.checkNotNullFromProvides(RoutingSpecModule.INSTANCE.provideRoutingSpec());
  }

  /**
   * The single factory is created once, the first time create() reads INSTANCE, through JVM class
   * initialization of this holder.
   */
  public static final class InstanceHolder {
    public static final RoutingSpecFactory INSTANCE = new RoutingSpecFactory();
  }
}
