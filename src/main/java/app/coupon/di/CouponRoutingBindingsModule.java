package app.coupon.di;

import codegen.OriginatingElement;
import entrypoint.EntryPointHolder;
import injection.ModuleDeclaration;
import scope.SingletonScope;

/**
 * Has no members. Its annotations alone attach CouponRoutingSpec to SingletonScope.
 */
@ModuleDeclaration(
    includes = CouponRoutingSpec.class
)
@EntryPointHolder(SingletonScope.class)
@OriginatingElement(
    topLevelClass = CouponRoutingSpec.class
)
public final class CouponRoutingBindingsModule {
}
