package gfd;

import dk0.h_2;

import app.component.PayAppComponent;
import fk0.e_2;

/**
 * Has no members; all it adds lies in its annotations, which name NetworkModule.
 */
@h_2(
    includes = {NetworkModule.class}
)
@e_2(PayAppComponent.class)
@tk0.a_2(
    topLevelClass = NetworkModule.class
)
public final class GfdNetworkModule {
}
