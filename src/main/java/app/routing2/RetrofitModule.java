/*
 * Holds no bindings itself; its includes list installs Creative's bindings into PayAppComponent.
 */
package app.routing2;

import app.component.PayAppComponent;
import dagger.hilt.InstallIn;
import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(PayAppComponent.class)
@Module(includes = {Creative.class})
@OriginatingElement(topLevelClass = Creative.class)
public final class RetrofitModule {
}
