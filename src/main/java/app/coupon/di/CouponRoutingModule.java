package app.coupon.di;

import app.component.PayAppComponent;
import codegen.OriginatingElement;
import entrypoint.EntryPointHolder;
import injection.ModuleDeclaration;

/**
 * Has no members. Its annotations alone attach ApiRouterModule to PayAppComponent.
 */
@ModuleDeclaration(
    includes = ApiRouterModule.class
)
@EntryPointHolder(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = ApiRouterModule.class
)
public final class CouponRoutingModule {
}
