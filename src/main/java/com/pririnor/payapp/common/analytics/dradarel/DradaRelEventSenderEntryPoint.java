package com.pririnor.payapp.common.analytics.dradarel;

import fk0.e_2;

/**
 * Declares no members of its own. All accessors come from RepositoryProvider.
 */
@fk0.b_2
@e_2(uk0.a_2.class)
@tk0.a_2(
    topLevelClass = DradaRelEventSender.class
)
public interface DradaRelEventSenderEntryPoint extends DradaRelEventSender.RepositoryProvider {
}
