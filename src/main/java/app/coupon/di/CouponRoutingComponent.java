/*
 * Exposes CouponComponent's members as a Hilt entry point installed in PayAppComponent; it
 * declares nothing of its own.
 */
package app.coupon.di;

import app.component.PayAppComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.hilt.EntryPoint;

@EntryPoint
@InstallIn(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = CouponComponent.class
)
public interface CouponRoutingComponent extends CouponComponent {
}
