package app.coupon.di;

import app.component.PayAppComponent;
import codegen.OriginatingElement;
import entrypoint.EntryPointHolder;
import injection.ModuleDeclaration;

/**
 * Has no members. Its annotations alone attach CouponNetworkModule to PayAppComponent.
 */
@ModuleDeclaration(
    includes = CouponNetworkModule.class
)
@EntryPointHolder(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = CouponNetworkModule.class
)
public final class CouponSpecModule {
}
