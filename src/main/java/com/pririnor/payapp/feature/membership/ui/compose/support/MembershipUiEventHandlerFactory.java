/*
 * Supplies MembershipUiEventHandler instances to Dagger from one stateless factory object that
 * every caller shares. get does no caching of its own for the Singleton scope in its metadata, and
 * builds a new handler with the no-argument constructor on every call.
 */
package com.pririnor.payapp.feature.membership.ui.compose.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MembershipUiEventHandlerFactory implements Factory<MembershipUiEventHandler> {
  @Override
  public MembershipUiEventHandler get() {
    // Calls the static method, so Dagger's factory path and direct static callers build the
    // handler the same way.
    return provideMembershipUiEventHandler();
  }

  public static MembershipUiEventHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MembershipUiEventHandler provideMembershipUiEventHandler() {
    return new MembershipUiEventHandler();
  }

  // Holds the single shared factory instance.
  public static final class InstanceHolder {
    public static final MembershipUiEventHandlerFactory INSTANCE = new MembershipUiEventHandlerFactory();
  }
}
