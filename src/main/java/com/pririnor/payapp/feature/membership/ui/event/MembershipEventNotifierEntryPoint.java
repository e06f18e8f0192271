/*
 * Installs the accessors of MembershipEventNotifier.MembershipEntryPoint in the application-wide
 * singleton component, so code that is not injected can read them from that component.
 */
package com.pririnor.payapp.feature.membership.ui.event;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MembershipEventNotifier.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
public abstract interface MembershipEventNotifierEntryPoint extends MembershipEventNotifier.MembershipEntryPoint {
}
