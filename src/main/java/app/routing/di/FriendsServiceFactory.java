/*
 * Supplies the FriendsModule-qualified ApiRoutingSpec from FriendsApiRouting. It needs no
 * dependencies, so one shared factory serves every caller, and get() and provideFriendsService end
 * in the same module call.
 */
package app.routing.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import apiroute2.ApiRoutingSpec;

@DaggerGenerated
@ScopeMetadata(value = "javax.inject.Singleton")
@QualifierMetadata(value = "com.pririnor.payapp.feature.webview.di.FriendsModule")
public final class FriendsServiceFactory implements Factory<ApiRoutingSpec> {
  /**
   * Holder idiom: the JVM creates INSTANCE only when getInstance first touches this class, and
   * class initialization runs once even across threads.
   */
  public static final class InstanceHolder {
    public static final FriendsServiceFactory INSTANCE = new FriendsServiceFactory();
  }

  public static FriendsServiceFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiRoutingSpec provideFriendsService() {
    return Preconditions.checkNotNullFromProvides(FriendsApiRouting.INSTANCE.remitRoutingSpec());
  }

  @Override
  public ApiRoutingSpec get() {
    return provideFriendsService();
  }
}
