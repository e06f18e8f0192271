/*
 * Empty module that brings ActivityModule's bindings into ActivityComponent, recorded as
 * originating from ActivityModule.
 */
package di.hilt;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module(
   includes = {ActivityModule.class}
)
@InstallIn(ActivityComponent.class)
@OriginatingElement(
   topLevelClass = ActivityModule.class
)
public final class AppHiltModule {
}
