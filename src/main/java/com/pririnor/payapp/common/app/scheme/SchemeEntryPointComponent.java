package com.pririnor.payapp.common.app.scheme;

import app.component.PayAppComponent;

import fk0.b_2;
import fk0.e_2;
import tk0.a_2;

/**
 * Adds no members; everything it exposes comes from SchemeSpecProvider.
 */
@b_2
@e_2(PayAppComponent.class)
@a_2(
    topLevelClass = SchemeSpecProvider.class
)
public interface SchemeEntryPointComponent extends SchemeSpecProvider {
}
