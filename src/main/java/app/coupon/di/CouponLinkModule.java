package app.coupon.di;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.Module;
import dagger.hilt.components.SingletonComponent;

/**
 * Has no members. Its annotations alone attach CouponProvidersModule to SingletonComponent.
 */
@Module(
    includes = CouponProvidersModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = CouponProvidersModule.class
)
public final class CouponLinkModule {
}
