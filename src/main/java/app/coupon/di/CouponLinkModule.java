package app.coupon.di;

import codegen.OriginatingElement;
import entrypoint.EntryPointHolder;
import injection.ModuleDeclaration;
import scope.SingletonScope;

/**
 * Has no members. Its annotations alone attach CouponProvidersModule to SingletonScope.
 */
@ModuleDeclaration(
    includes = CouponProvidersModule.class
)
@EntryPointHolder(SingletonScope.class)
@OriginatingElement(
    topLevelClass = CouponProvidersModule.class
)
public final class CouponLinkModule {
}
