package app.engage.di;

import app.component.PayAppComponent;

import inject.Module;

import install.EntryPointHolder;

import origin.OriginatingElement;

/**
 * Declares no bindings of its own; includes AppLogger's into PayAppComponent.
 */
@Module(
    includes = {
        AppLogger.class
})
@EntryPointHolder(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = AppLogger.class
)
public final class FlexWidgetModule {
}
