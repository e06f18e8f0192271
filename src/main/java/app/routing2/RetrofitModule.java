package app.routing2;

import app.component.PayAppComponent;
import componentannotation.InstallInComponent;
import moduleannotation.ModuleDefinition;
import originannotation.OriginatingTopLevel;

/**
 * Empty holder; only its annotations tie Creative to PayAppComponent.
 */
@InstallInComponent(PayAppComponent.class)
@ModuleDefinition(includes = {Creative.class})
@OriginatingTopLevel(topLevelClass = Creative.class)
public final class RetrofitModule {
}
