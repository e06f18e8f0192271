/*
 * Exposes DradaRelEventSender.RepositoryProvider from the singleton component, so code that is not
 * built by injection can reach its dependencies through Hilt entry points.
 */
package com.pririnor.payapp.common.analytics.dradarel;

import dagger.hilt.InstallIn;

@dagger.hilt.EntryPoint
@InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DradaRelEventSender.class
)
public interface DradaRelEventSenderEntryPoint extends DradaRelEventSender.RepositoryProvider {
}
