/*
 * Hilt entry point on PayAppComponent; its methods are exactly those inherited from
 * GfdRootComponent.
 */
package gfd;

import app.component.PayAppComponent;
import dagger.hilt.InstallIn;

@dagger.hilt.EntryPoint
@InstallIn(PayAppComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = GfdRootComponent.class
)
public interface GfdComponent extends GfdRootComponent {
}
