package app.routing2;

import appscope.AppSingletonComponent;
import componentannotation.InstallInComponent;
import moduleannotation.ModuleDefinition;
import originannotation.OriginatingTopLevel;

/**
 * Empty holder; only its annotations tie CouponFragmentComponent to AppSingletonComponent.
 */
@InstallInComponent(AppSingletonComponent.class)
@ModuleDefinition(includes = {CouponFragmentComponent.class})
@OriginatingTopLevel(topLevelClass = CouponFragmentComponent.class)
public final class RoutingSpecModule {
}
