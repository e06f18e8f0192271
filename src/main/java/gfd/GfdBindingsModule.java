package gfd;

import dk0.h_2;

import fk0.e_2;

/**
 * Has no members; all it adds lies in its annotations, which name DataLayerModule.
 */
@h_2(
    includes = {DataLayerModule.class}
)
@e_2(uk0.a_2.class)
@tk0.a_2(
    topLevelClass = DataLayerModule.class
)
public final class GfdBindingsModule {
}
