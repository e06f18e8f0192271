package app.coupon.di;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.Module;
import dagger.hilt.components.SingletonComponent;

/**
 * Has no members. Its annotations alone attach CouponRoutingSpec to SingletonComponent.
 */
@Module(
    includes = CouponRoutingSpec.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = CouponRoutingSpec.class
)
public final class CouponRoutingBindingsModule {
}
