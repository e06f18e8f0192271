package com.pririnor.payapp.common.app.scheme;

import app.component.PayAppComponent;

import dk0.h_2;
import fk0.e_2;
import tk0.a_2;

/**
 * Declares no bindings itself and names RoutingModule in both annotations.
 */
@h_2(
    includes = RoutingModule.class
)
@e_2(PayAppComponent.class)
@a_2(
    topLevelClass = RoutingModule.class
)
public final class SchemeBindingModule {
}
