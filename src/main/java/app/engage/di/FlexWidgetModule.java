/*
 * Hilt module with no bindings of its own that only includes AppLogger in PayAppComponent.
 */
package app.engage.di;

import app.component.PayAppComponent;

import dagger.Module;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = {
        AppLogger.class
})
@InstallIn(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = AppLogger.class
)
public final class FlexWidgetModule {
}
