/*
 * Has no members; its annotations alone include ApiRouterModule and install it into
 * PayAppComponent.
 */
package app.coupon.di;

import app.component.PayAppComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.Module;

@Module(
    includes = ApiRouterModule.class
)
@InstallIn(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = ApiRouterModule.class
)
public final class CouponRoutingModule {
}
