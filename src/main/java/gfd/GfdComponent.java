package gfd;

import app.component.PayAppComponent;
import fk0.e_2;

/**
 * Declares nothing beyond GfdRootComponent; its annotations carry the rest.
 */
@fk0.b_2
@e_2(PayAppComponent.class)
@tk0.a_2(
    topLevelClass = GfdRootComponent.class
)
public interface GfdComponent extends GfdRootComponent {
}
