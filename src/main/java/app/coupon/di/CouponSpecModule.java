/*
 * Has no members; its annotations alone include CouponNetworkModule and install it into
 * PayAppComponent.
 */
package app.coupon.di;

import app.component.PayAppComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.Module;

@Module(
    includes = CouponNetworkModule.class
)
@InstallIn(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = CouponNetworkModule.class
)
public final class CouponSpecModule {
}
