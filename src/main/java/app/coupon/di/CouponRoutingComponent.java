package app.coupon.di;

import app.component.PayAppComponent;
import codegen.OriginatingElement;
import entrypoint.EntryPointHolder;
import entrypoint.EntryPointMarker;

/**
 * Adds nothing to CouponComponent. It only marks it as an entry point on PayAppComponent.
 */
@EntryPointMarker
@EntryPointHolder(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = CouponComponent.class
)
public interface CouponRoutingComponent extends CouponComponent {
}
