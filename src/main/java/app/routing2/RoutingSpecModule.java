/*
 * No bindings of its own; the includes list installs CouponFragmentComponent's bindings into
 * AppSingletonComponent, the same component DataLayerModule targets.
 */
package app.routing2;

import appscope.AppSingletonComponent;
import dagger.hilt.InstallIn;
import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(AppSingletonComponent.class)
@Module(includes = {CouponFragmentComponent.class})
@OriginatingElement(topLevelClass = CouponFragmentComponent.class)
public final class RoutingSpecModule {
}
